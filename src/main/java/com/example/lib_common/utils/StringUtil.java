/*
 * Small string helpers: lenient integer parsing that truncates at the first dot, a truncating
 * string variant, and checks for CJK ideographs or ASCII spaces.
 */
package com.example.lib_common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Null or empty gives 0; "12.7" gives 12 and "-3.9" gives -3, while ".5" splits to an empty
     * first part and "." splits to an empty array, and both fall to the catch and give 0.
     */
    public static int toInt(String str){
        if(str==null||str.isEmpty()){
            return 0;
        }
        try {
        if(str.contains(".")){
            String[] vs = str.split("\\.");
            String newStr = vs[0];
            return Integer.parseInt(newStr);
        }else
        return Integer.parseInt(str);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Same truncation as toInt without parsing, so "abc.d" gives "abc"; nothing is caught here, so
     * for "." the empty split array makes vs[0] throw.
     */
    public static String toIntStr(String str){
        if(str==null||str.isEmpty()){
            return "";
        }
        if(str.contains(".")){
            String[] vs = str.split("\\.");
            String newStr = vs[0];
            return newStr;
        }else
            return str;
    }

    public static boolean isContainsChinese(String str) {
        if (str == null)
            return false;

        // Matches one character in U+4E00 to U+9FA5, the main CJK Unified Ideographs block; the
        // pattern is recompiled on each call.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }

        return false;
    }

    /**
     * Checks only the ASCII space character, not tabs or other whitespace; str must not be null.
     */
    public static boolean isContainsSpace(String str){
        if (str.contains(" ")){
            return true;
        }else {
            return false;
        }
    }

}
