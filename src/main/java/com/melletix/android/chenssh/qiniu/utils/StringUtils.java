package com.melletix.android.chenssh.qiniu.utils;

/**
 * String helpers of the upload client.
 */
public final class StringUtils {

    /** Joins the items with the separator: {"a", "b"} and ";" give "a;b"; null gives "". */
    public static String join(String[] array, String sep) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(sep);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }
}
