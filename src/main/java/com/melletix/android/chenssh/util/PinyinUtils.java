/*
 * Converts Chinese text to toneless lower-case pinyin one character at a time through pinyin4j,
 * copying any character pinyin4j has no reading for.
 */
package com.melletix.android.chenssh.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, used to match a typed filter against city names.
 */
public class PinyinUtils {

    /** Full pinyin in lower case without tones, e.g. "万州" gives "wanzhou"; other characters stay. */
    public static String getPingYin(String inputString) {
        // Lower case, no tone numbers, and ü written as "v", e.g. 绿 gives "lv".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for a character that isn't Chinese and several readings
                // for a character that has them.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                // Only the first reading is kept; letters, digits and spaces fall to the else
                // branch and are copied unchanged, and an empty input gives "".
                output.append(pinyin[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }
}
