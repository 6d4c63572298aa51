/*
 * Converts Chinese text to toneless lower-case pinyin with pinyin4j, one char at a time, and
 * copies through anything it cannot convert.
 */
package com.example.lib_common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    /**
     * Full pinyin of the Chinese characters in inputString, lower case and without tones, e.g.
     * "海尔" gives "haier"; every other character is kept as it is. Null gives "".
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 comes out as nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyin = null;
            // Only U+4E00 to U+9FA5 is looked up; letters, digits, punctuation and ideographs
            // outside that range are appended unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A character with several readings yields several strings and only the first is kept;
            // a null or empty result, or a format exception, falls back to the character itself.
            if (pinyin != null && pinyin.length > 0) output.append(pinyin[0]);
            else output.append(c);
        }
        return output.toString();
    }
}
