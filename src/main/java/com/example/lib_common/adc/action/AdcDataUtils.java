/*
 * Encrypts and decrypts hex strings with a TEA-style 64-bit block cipher that runs 10 rounds under
 * the KEY array. To encrypt, it decodes the hex, pads the bytes to a multiple of 8, enciphers each
 * 8-byte block on its own and returns upper-case hex. Decryption deciphers each block of the
 * decoded hex and returns every resulting byte as upper-case hex. Each block is handled as two
 * big-endian 32-bit words, and all arithmetic runs in longs masked to 32 bits. Both round loops
 * must use the same delta, times and KEY, or a round trip will fail.
 */
package com.example.lib_common.adc.action;

import com.example.lib_common.adc.utils.HexBin;
import com.example.lib_common.adc.utils.HexUtil;

public class AdcDataUtils {

    /**
     * Masking a long with this value keeps only its low 32 bits, which emulates unsigned 32-bit
     * wraparound.
     */
    private static final long CONSTANT = 4294967295L;//0xFFFFFFFF
    /**
     * Encryption adds this once per round and decryption subtracts it, so the fixed starting sum
     * in decrypt depends on it.
     */
    private static final long delta = 2610321891L;//0x9B9659E3
    /**
     * Shared by both directions; if this changes, the hard-coded starting sum in decrypt must
     * change with it.
     */
    private static final int times = 10;

    // TEA key, to be supplied
    private static final long KEY[] = {0L, 0L, 0L, 0L};

    public static String encrypt(String bytes) {
        return HexUtil.bytesToHex(encryptByTea(bytes)).toUpperCase();
    }

    public static String decrypt(String bytes) {
        return decryptByTea(HexBin.decode(bytes));
    }

    //加密
    private static byte[] encryptByTea(String message) {
        byte[] data = HexBin.decode(message);

        int appendLen = 0;
        // Example: 5 data bytes give appendLen 3 and alllen 8, while 16 bytes give appendLen 0 and
        // no padding.
        if (data.length % 8 > 0) {
            appendLen = 8 - data.length % 8;
        }
        int alllen = data.length + appendLen;

        byte[] b2 = new byte[alllen];
        // The first byte records the pad count and the data is copied after the pad area, so 5
        // bytes become [3,0,0,d0..d4]; with no padding the copy overwrites b2[0] with data[0].
        b2[0] = (byte) appendLen;
        System.arraycopy(data, 0, b2, appendLen, data.length);

        byte[] c = new byte[alllen];
        for (int i = 0; i < alllen; i += 8) {
            // Only the first 8 bytes of the array returned by encrypt hold the enciphered block;
            // the rest is ignored.
            System.arraycopy(encrypt(b2, i, KEY, times), 0, c, i, 8);
        }
        return c;
    }

    //解密
    private static String decryptByTea(byte[] data) {
        byte[] c = new byte[data.length];
        // The input length must be a multiple of 8, otherwise byteToInt or the copy goes past an
        // array end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 8) {
            System.arraycopy(decrypt(data, i, KEY, times), 0, c, i, 8);
        }
        return HexUtil.bytesToHex(c).toUpperCase();
    }

    /**
     * 加密
     *
     * @param content 待加密的内容
     * @param offset  起始偏移量
     * @param key     密钥
     * @param times   加密轮数
     */
    private static byte[] encrypt(byte[] content, int offset, long[] key, int times) {
        int[] tmp = byteToInt(content, offset);
        // The mask makes the signed word unsigned, so -1 becomes 4294967295, and the additions and
        // >> then act on a 0..2^32-1 value.
        long y = tmp[0] & CONSTANT;
        long z = tmp[1] & CONSTANT;
        long sum = 0;
        long k0 = key[0], k1 = key[1], k2 = key[2], k3 = key[3];
        for (int i = 0; i < times; i++) {
            sum = sum + delta;
            sum = sum & CONSTANT;
            // Since + binds tighter than ^, this is ((z<<4)+k0) ^ (z+sum) ^ ((z>>5)+k1); masking
            // after each step keeps >>5 from pulling in carries above bit 31.
            y += (z << 4) + k0 ^ (z + sum) ^ (z >> 5) + k1;
            y = y & CONSTANT;
            z += (y << 4) + k2 ^ (y + sum) ^ (y >> 5) + k3;
            z = z & CONSTANT;
        }
        // The int cast keeps the low 32 bits, which is the masked value.
        tmp[0] = (int) y;
        tmp[1] = (int) z;
        return intToByte(tmp, 0);
    }

    /**
     * 解密
     *
     * @param encryptContent 待解密的内容
     * @param offset         起始偏移量
     * @param key            密钥
     * @param times          解密轮数
     */
    private static byte[] decrypt(byte[] encryptContent, int offset, long[] key, int times) {
        int[] tmp = byteToInt(encryptContent, offset);
        long y = tmp[0] & CONSTANT;
        long z = tmp[1] & CONSTANT;
        // delta * times, truncated to 32 bits
        long sum = 333415134L;
        long k0 = key[0], k1 = key[1], k2 = key[2], k3 = key[3];
        for (long i = 0; i < times; i++) {
            z -= (y << 4) + k2 ^ (y + sum) ^ ((y >> 5) + k3);
            z = z & CONSTANT;
            y -= (z << 4) + k0 ^ (z + sum) ^ ((z >> 5) + k1);
            y = y & CONSTANT;
            sum -= delta;
            sum = sum & CONSTANT;
        }
        tmp[0] = (int) y;
        tmp[1] = (int) z;
        return intToByte(tmp, 0);
    }

    private static int[] byteToInt(byte[] content, int offset) {
        // The array is sized for the whole content even though filling starts at offset; callers
        // read only the first two words.
        int[] result = new int[content.length >> 2];
        for (int i = 0, j = offset; j < content.length; i++, j += 4) {
            // transform lifts the three lower bytes to 0..255 so their sign bits do not spread
            // across the OR, and the top byte needs no transform because <<24 drops the extension.
            // For example, bytes 12 34 56 78 give 0x12345678.
            result[i] = transform(content[j + 3]) | transform(content[j + 2]) << 8 | transform(content[j + 1]) << 16 | content[j] << 24;
        }
        return result;
    }

    private static byte[] intToByte(int[] content, int offset) {
        int m = content.length << 2;
        byte[] result = new byte[m];
        for (int i = 0, j = offset; j < m; i++, j += 4) {
            // This writes each word big-endian, which is the inverse of byteToInt.
            result[j + 3] = (byte) (content[i] & 0xFF);
            result[j + 2] = (byte) (content[i] >> 8 & 0xFF);
            result[j + 1] = (byte) (content[i] >> 16 & 0xFF);
            result[j] = (byte) (content[i] >> 24 & 0xFF);
        }
        return result;
    }

    private static int transform(byte temp) {
        int tempInt = temp;
        // For example, -1 (0xFF) becomes 255 and 127 stays 127, which is the same as temp & 0xFF.
        return tempInt < 0 ? tempInt + 256 : tempInt;
    }

    /**
     * Demo that prints one sample encryption and the decryption of a fixed 16-byte hex string;
     * both outputs depend on KEY.
     */
    public static void main(String[] args) {
        System.out.println("原数据：" + "F3E20F342A02BC81ABCDA0B00C010106AA280000000100000000000000000000");
        String message = encrypt("F3E20F342A02BC81ABCDA0B00C010106AA280000000100000000000000000000");
        System.out.println("加密后的数据：" + message);
        String pp = decryptByTea(HexBin.decode("73AF89450C9A7C27F8443D8907A163B9"));
        System.out.println("解密后的数据：");
        System.out.println(pp);
    }
}
