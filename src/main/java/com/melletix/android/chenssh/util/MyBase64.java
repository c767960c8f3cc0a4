/*
 * Standard Base64 encoder and decoder using the alphabet A–Z, a–z, 0–9, '+', '/' with '=' padding,
 * working on byte and char arrays. The String overloads convert with the platform default charset.
 * A static block fills the 64-entry encode table and a 128-entry reverse table before any call,
 * and both directions work in groups of three bytes to four characters.
 */
package com.melletix.android.chenssh.util;

public class MyBase64
{
    private static char[] ECMAP = new char[64];
    private static byte[] DCMAP;
    private MyBase64()
    {

    }
    static
    {
        int c = 0;
        for (char ch='A'; ch<='Z'; ch++) ECMAP[c++] = ch;
        for (char ch='a'; ch<='z'; ch++) ECMAP[c++] = ch;
        for (char ch='0'; ch<='9'; ch++) ECMAP[c++] = ch;
        ECMAP[c++] = '+';
        ECMAP[c++] = '/';
        // The reverse table covers ASCII only; entries left at -1 mark characters outside the
        // alphabet, which decode rejects.
        DCMAP = new byte[128];
        for (int i=0; i<DCMAP.length; i++)
            DCMAP[i] = -1;
        for (int i=0; i<64; i++)
            DCMAP[ECMAP[i]] = (byte) i;
    }

    public static String encode(String str) {
        return new String(encode(str.getBytes()));
    }
    public static char[] encode(byte[] in)
    {
        int iLen = in.length;
        // oDataLen counts output characters that carry data and oLen is the padded length; for 4
        // input bytes oDataLen = 18/3 = 6 and oLen = 8, so positions 6 and 7 become '='.
        int oDataLen = (iLen * 4 + 2) / 3;
        int oLen = ((iLen + 2) / 3) * 4;
        char[] out = new char[oLen];
        for (int ip = 0, op = 0; ip < iLen; op++)
        {
            int i0 = in[ip++] & 0xff;
            // Missing trailing bytes count as 0, so the last group can always be split into four
            // sextets.
            int i1 = ip < iLen ? in[ip++] & 0xff : 0;
            int i2 = ip < iLen ? in[ip++] & 0xff : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[op++] = ECMAP[o0];
            out[op++] = ECMAP[o1];
            // The position check against oDataLen writes '=' in place of sextets that only hold
            // the zero filler.
            out[op] = op < oDataLen ? ECMAP[o2] : '=';
            out[++op] = op < oDataLen ? ECMAP[o3] : '=';
        }
        return out;
    }
    public static String decode(String str) {
        return new String(decode(str.toCharArray()));
    }
    public static byte[] decode(char[] in)
    {
        int iLen = in.length;
        if (iLen % 4 != 0)
        {
            throw new IllegalArgumentException ("error length.");
        }
        // Trailing '=' are stripped before sizing the output, so "QQ==" leaves iLen 2 and oLen 6/4
        // = 1.
        while (iLen > 0 && in[iLen-1] == '=')
            iLen--;
        int oLen = (iLen * 3) / 4;
        byte[] out = new byte[oLen];
        for (int ip = 0, op = 0; ip < iLen; )
        {
            int i0 = in[ip++];
            int i1 = in[ip++];
            // Absent third and fourth characters are read as 'A' (value 0) so the bit arithmetic
            // stays uniform; the op<oLen checks below drop the bytes they would yield.
            int i2 = ip < iLen ? in[ip++] : 'A';
            int i3 = ip < iLen ? in[ip++] : 'A';
            // Characters above 127 are rejected before they are used as an index into the
            // 128-entry reverse table.
            if (i0 >127 || i1 > 127 || i2 >127 || i3 >127)
            {
                throw new IllegalArgumentException ("Illegal char");
            }
            int b0 = DCMAP[i0];
            int b1 = DCMAP[i1];
            int b2 = DCMAP[i2];
            int b3 = DCMAP[i3];
            if (b0 <0 || b1 <0 || b2 <0 || b3 <0)
            {
                throw new IllegalArgumentException ("Illegal char");
            }
            int o0 = ( b0 <<2) | (b1>>>4);
            int o1 = ((b1 & 0xf)<<4) | (b2>>>2);
            int o2 = ((b2 & 3)<<6) | b3;
            out[op++] = (byte)o0;
            if (op<oLen) out[op++] = (byte)o1;
            if (op<oLen) out[op++] = (byte)o2;
        }
        return out;
    }
}
