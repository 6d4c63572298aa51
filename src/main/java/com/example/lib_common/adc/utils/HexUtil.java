/*
 * Converts between hex text, byte arrays and ints, and computes XOR checksums over bytes. Several
 * methods perform the same hex-to-byte conversion under different input rules.
 * hexStringToByteArray and toByteArray strip spaces and accept either case, hexString2Bytes
 * returns null on null, empty or odd-length input, and hex2byte takes uppercase ASCII bytes.
 * Output case differs as well: bytesToHex and stringToHexString produce lowercase, while
 * bytesToHexString and bytes2HexString produce uppercase by default. The only state is the two
 * constant digit tables, which bytes2HexString indexes by 4-bit value.
 */
package com.example.lib_common.adc.utils;

import java.io.UnsupportedEncodingException;

public class HexUtil {

    private static final char HEX_DIGITS_UPPER[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char HEX_DIGITS_LOWER[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 十六进制转十进制
     *
     * @param hex
     * @return
     */
    public static int hexToDecimal(String hex) {
        // For example, "1A" gives 1 * 16 + 10 = 26; there is no length limit, so more than 8
        // digits overflow the int and wrap.
        int decimal = 0;
        for (int i = 0; i < hex.length(); i++)
            decimal = decimal * 16 + charToDecimal(hex.charAt(i));
        return decimal;
    }

    /**
     * 字符转十进制
     *
     * @param x
     * @return
     */
    public static int charToDecimal(char x) {
        // Characters outside 0-9, A-F and a-f are not rejected; they return x - '0', so 'G' gives
        // 23.
        if (x >= 'A' && x <= 'F') {
            return (x + 10) - 'A'; // A为65
        } else if (x >= 'a' && x <= 'f') {
            return (x + 10) - 'a';
        } else {
            return x - '0'; // 0为48
        }
    }

    /**
     * 字节转16进制字符串
     *
     * @param arrB
     * @return
     */
    public static final String bytesToHexString(byte arrB[]) {
        StringBuffer sb = new StringBuffer(arrB.length);
        String tmp = null;
        for (int i = 0; i < arrB.length; i++) {

            // Integer.toHexString gives one digit for values below 16, so a '0' is prepended: 0x0A
            // becomes "0A".
            tmp = Integer.toHexString(0xff & arrB[i]);

            if (tmp.length() < 2)
                sb.append(0);

            sb.append(tmp.toUpperCase());
        }
        return sb.toString();

    }



    /**
     * byte[]  -----》 字符串
     *
     * @param bs
     * @return
     * @throws Exception
     */
    public static String bytes2String(byte[] bs) throws Exception {
        // Decodes the bytes as UTF-8 text.
        String result = new String(bs, "UTF-8");
        return result;
    }

    /**
     * 将HEX字符串转换为String字符串
     *
     * @param str
     * @return
     */
    public static String hex2String(String str) {
        String result = null;
        try {
            // hexString2Bytes returns null for null, empty or odd-length input; new String(null,
            // ...) then throws NullPointerException, which is caught, so such input yields null.
            result = bytes2String(hexString2Bytes(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * byte[]  -----》 十六进制字符串
     *
     * @param abyte01s 表示需要转换的byte数组
     * @return 转换后的16进制表示的字符串
     */
    public static String bytesToHex(byte[] abyte01s) {
        StringBuffer stringbuffer = new StringBuffer();
        for (int j = 0; j < abyte01s.length; j++) {
            // Produces lowercase digits, two per byte; callers wanting uppercase, as DataUtils
            // does, must call toUpperCase.
            String s = Integer.toHexString(abyte01s[j] & 0xff);
            if (s.length() < 2)
                stringbuffer.append(0);
            stringbuffer.append(s);
        }
        return stringbuffer.toString();
    }

    /**
     * 十六进制表示的字符串 ----》 byte[]
     *
     * @param hexStr 需要转换的字符串
     * @return 转换后的byte数组
     */
    public static byte[] hexStringToByteArray(String hexStr) {
        // Spaces are removed first, so "0A FF" becomes "0AFF" and yields {0x0A, (byte) 0xFF}; an
        // odd length makes charAt(i + 1) throw, and Character.digit gives -1 for a non-hex
        // character.
        String hexString = hexStr.replaceAll(" ", "");
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public static byte[] toByteArray(String hexString) {
        String hexString1 = hexString.replaceAll(" ", "");
        int len = hexString1.length();
        byte[] bytes = new byte[len / 2];
        int i = 0;

        // The loop runs len / 2 times, so a trailing odd character is ignored; the compound shift
        // on a byte keeps only the low 8 bits, which leaves the high nibble in place.
        for (int j = 0; j < len / 2; j++) {
            bytes[j] = (byte) (Character.digit(hexString1.charAt(i), 16) & 0xFF);
            bytes[j] <<= 4;

            bytes[j] |= Character.digit(hexString1.charAt(i + 1), 16) & 0xFF;
            i += 2;
        }
        return bytes;
    }

    /**
     * Tool used to translate decimal to hexadecimal
     *
     * @param n Decimal value
     * @return Two-digit hexadecimal value, uppercase
     */
    public static String intTo2Hex(int n) {
        // Gives at least two digits: 55 becomes "37", but 256 becomes "100" and a negative int
        // gives 8 digits.
        return String.format("%02x", n).toUpperCase();
    }

    public static String intTo4Hex(int n) {
        // Keeps only the last 4 digits, so 0x12345 becomes "2345"; a negative int formats as 8
        // digits and is cut the same way.
        String s = String.format("%04x", n);
        if (s.length() <= 4) {
            return s.toUpperCase();
        }
        return s.substring(s.length() - 4, s.length()).toUpperCase();
    }

    public static String intTo4Hex(long n) {
        // A negative long formats as 16 digits, of which the last 4 are kept.
        String s = String.format("%04x", n);
        if (s.length() <= 4) {
            return s.toUpperCase();
        }
        return s.substring(s.length() - 4, s.length()).toUpperCase();
    }

    /**
     * 十进制转换成三个字节的十六进制
     */
    public static String intTo6Hex(int n) {
        // Zero-padding to 8 digits and then taking the last 6 keeps the low 3 bytes: 0x12345678
        // becomes "345678".
        String s = String.format("%08x", n);
        if (s.length() < 8) {
            return s.toUpperCase();
        }
        return s.substring(s.length() - 6, s.length()).toUpperCase();
    }

    public static String intTo8Hex(int n) {
        // Gives 8 digits for any int, negative values included, since %x prints the
        // two's-complement bits.
        String s = String.format("%08x", n);
        return s.toUpperCase();
    }

    public static String intTo8Hex(long n) {
        // Gives more than 8 digits once the long exceeds 32 bits; a negative long gives 16.
        String s = String.format("%08x", n);
        return s.toUpperCase();
    }

    /**
     * 将二进制 字符串 转 byte[]
     * 实际传过来的字符串是八位的,
     * 所以每一次取一个字节，即八位
     *
     * @param str
     * @return
     */
    public static byte[] conver2HexToByte(String str) {
        // Produces a single element: str is parsed in base 2 and byteValue keeps the low 8 bits,
        // so "10000001" gives 129, stored as 0x81; any character other than 0 or 1 throws
        // NumberFormatException.
        int len = 1;
        String aa[] = new String[len];
        aa[0] = str;
        byte b[] = new byte[len];
        for (int i = 0; i < len; i++) {
            //二进制---》byte
            b[i] = Long.valueOf(aa[i], 2).byteValue();
        }
        return b;
    }

    /**
     * 将hex的byte数组转换为byte数组
     *
     * @param hex 十六进制字符（大写）组成的byte数组，长度须为偶数
     * @return
     */
    public static byte[] hex2byte(byte[] hex) {

        String target = "0123456789ABCDEF";
        byte[] buf = null;
        if (hex.length % 2 != 0)
            throw new IllegalArgumentException("byte array length is not even!");
        int len = hex.length >> 1;
        buf = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i << 1;
            // indexOf matches the byte as a character code, so only uppercase digits are found;
            // for example, the bytes of "1F" give {0x1F}.
            int h = target.indexOf(hex[pos]);
            h = h << 4;
            h |= target.indexOf(hex[pos+1]);
            buf[i] = (byte)h;

        }
        return buf;
    }

    /**
     * 方法: byte数组转换int
     * @param bytes
     * @return
     */
    public static int bytesToInt(byte[] bytes) {
        int number = 0;
        int i = bytes.length - 1;
        for (int j=i;j>=0;j--)
        {
            // Reads big-endian for any length, with the last byte at shift 0: {0x01, 0x02} gives
            // 258.
            number |= (bytes[j] & 0xFF) << (8 * (bytes.length-j-1));
        }
        return number;
    }

    /**
     * byte数字异或运算
     *
     * @param bytes
     * @return
     */
    public static byte bytesXor(byte[] bytes) {
        // For example, {0x01, 0x03, 0x04} gives 0x06; the array needs at least one element.
        byte b = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            b ^= bytes[i];
        }
        return b;
    }

    /**
     * 传入每一个byte字符串 最后返回异或运算之后的校验码
     *
     * @param hexStr
     * @return
     */
    public  static byte bytesXor(String hexStr) {
        // Performs the same XOR after hex decoding: "0103" gives 0x02.
        byte[] bytes = hexStringToByteArray(hexStr);
        byte b = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            b ^= bytes[i];
        }
        return b;
    }

    /**
     * 字符串转16进制
     */
    public static String strTo16(String str) {
        String value = "";
        for (int i = 0; i < str.length(); i++) {
            // Hex codes are lowercase and not zero-padded, so widths vary: 'A' gives "41" but a
            // tab (9) gives "9", and the output cannot be split back per character.
            value += Integer.toHexString((int) str.charAt(i));
        }
        return value;
    }

    /**
     * 将字符串按UTF-8字节转换为十六进制字符串
     */
    public static String stringToHexString(String original) {
        byte[] bytes = new byte[0];
        try {
            bytes = original.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Writes two lowercase digits per UTF-8 byte: "é" becomes "c3a9".
            stringBuilder.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return stringBuilder.toString();
    }

    /**
     * 将十六进制字符转换为对应的数值
     */
    private static byte charToByte(char c) {
        // Finds only uppercase hex digits; anything else gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static byte[] hexString2Bytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            return null;
        }
        // Upper-casing first lets lowercase input pass through charToByte.
        hexString = hexString.toUpperCase();
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (charToByte(achar[pos]) << 4 | charToByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * 将一个字节数组，转换为十六进制字符串（大写）
     */
    public static String bytes2HexString(byte[] hex) {
        return bytes2HexString(hex, true);
    }

    /**
     * 字节数组转换为十六进制字符串
     *
     * @param upperCase
     * @return
     */
    public static String bytes2HexString(byte[] hex, boolean upperCase) {

        // A null array and an empty array both give "".
        if (hex == null) {
            return "";
        }
        char HEX_DIGITS[];
        if (upperCase) {
            HEX_DIGITS = HEX_DIGITS_UPPER;
        } else {
            HEX_DIGITS = HEX_DIGITS_LOWER;
        }
        int len = hex.length;
        if (len <= 0) {
            return "";
        }
        char[] buf = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // >> keeps the sign, so & 0x0f is needed for the high nibble; (byte) 0xAB gives "AB".
            buf[j++] = HEX_DIGITS[(hex[i] >> 4) & 0x0f];
            buf[j++] = HEX_DIGITS[hex[i] & 0x0f];
        }
        return new String(buf);
    }

    /***
     *  分析特征字返回字节数组
     *
     * @param code
     * @return
     */
    public static byte[] setBytes(String code) {
        char[] chars = code.toCharArray();
        // Each slot starts as 0xFF and is overwritten as pairs are decoded.
        byte[] bytes = defaultData(chars.length / 2);
        for (int i = 0; i < chars.length; i = i + 2) {
            // Each two-character slice decodes to one byte, and the XOR of a single byte is that
            // byte, so the result equals a plain hex decode: "1F2E" gives {0x1F, 0x2E}.
            bytes[i / 2] = bytesXor(code.substring(i, i + 2));
        }
        return bytes;
    }

    /**
     * 默认数据
     */
    private static byte[] defaultData(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) 0xFF;
        }
        return bytes;
    }

    /**
     * int按无符号数转成long型
     * @param object
     * @return
     */
    public static long getUnsignedIntt(int object) {
        // For example, -1 becomes 4294967295.
        return object & 0xFFFFFFFFL;
    }
}
