package com.example.lib_common.adc.utils;

/**
 * Hex text to bytes.
 */
public class HexBin {

    /**
     * Decodes hex text (upper or lower case) to bytes.
     *
     * @return the bytes, or null when the text is null, of odd length or holds a non-hex character
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) return null;
        int length = encoded.length();
        if (length % 2 != 0) return null;
        byte[] decoded = new byte[length / 2];
        for (int i = 0; i < decoded.length; i++) {
            int hi = Character.digit(encoded.charAt(i * 2), 16);
            int lo = Character.digit(encoded.charAt(i * 2 + 1), 16);
            if (hi == -1 || lo == -1) return null;
            decoded[i] = (byte) ((hi << 4) | lo);
        }
        return decoded;
    }
}
