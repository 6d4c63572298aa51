package com.example.lib_common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /** MD5 of the text's UTF-8 bytes as 32 upper-case hex digits. */
    public static String parseStrToMd5U32(String text) {
        return parseStrToMd5L32(text).toUpperCase();
    }

    /** MD5 of the text's UTF-8 bytes as 32 lower-case hex digits. */
    public static String parseStrToMd5L32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
