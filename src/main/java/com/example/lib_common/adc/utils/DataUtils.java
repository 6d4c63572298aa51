/*
 * Encrypts and decrypts hex-encoded data in 8-byte blocks with a ten-round TEA-style cipher, and
 * also offers big-endian int/byte conversions and a table of device action labels. Each public
 * encrypt or decrypt decodes hex into bytes and pads to a multiple of 8. It then splits each block
 * into two big-endian words with byteToInt, runs the rounds, rejoins the words with intToByte and
 * returns uppercase hex through HexUtil. The two-argument variants swap the fourth key word for
 * one built from four two-digit pieces of feq taken at random even offsets. They append those
 * offsets as eight hex characters so that decrypt can rebuild the same key. The only shared state
 * is the static constants and the KEY table.
 */
package com.example.lib_common.adc.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class DataUtils {

    /**
     * Masks an int-derived value to its unsigned 32-bit long form, as done for the derived fourth
     * key word.
     */
    private static final long CONSTANT = 0xFFFFFFFFL;
    /**
     * Added to the round sum once per round in encrypt and subtracted once per round in decrypt;
     * decrypt's starting sum must equal TIMES * DELTA modulo 2^32, so changing either one means
     * recomputing that constant.
     */
    private static final long DELTA = 2610321891L;
    private static final int TIMES = 10;

    // 获取size长度的随机数字字符串
    public static String getRandomString(int size) {
        // Digits come only from 1 to 9, so the result never contains '0'; for example, size 3
        // could give "718".
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String str = "123456789";
            int number = random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    // 加密，密钥第4部分由feq中随机选取的位置生成，位置附加在密文末尾
    public static String encrypt(String src, String feq) {
        Random r1 = new Random();
        // nextInt(110) yields 0 to 109 and odd values are bumped by one below, so each offset is
        // even and runs from 0 to 110; feq must therefore be at least 112 characters long for
        // substring(r, r + 2).
        int randomNum1 = r1.nextInt(110);
        Random r2 = new Random();
        int randomNum2 = r2.nextInt(110);
        Random r3 = new Random();
        int randomNum3 = r3.nextInt(110);
        Random r4 = new Random();
        int randomNum4 = r4.nextInt(110);
        if (randomNum1 % 2 != 0) {
            randomNum1 += 1;
        }
        if (randomNum2 % 2 != 0) {
            randomNum2 += 1;
        }
        if (randomNum3 % 2 != 0) {
            randomNum3 += 1;
        }
        if (randomNum4 % 2 != 0) {
            randomNum4 += 1;
        }
        StringBuilder sb = new StringBuilder();
        // The four two-character pieces form an 8-character string, which must be all decimal
        // digits or parseLong throws NumberFormatException.
        sb.append(feq.substring(randomNum1, randomNum1 + 2)).append(feq.substring(randomNum2, randomNum2 + 2)).append(feq.substring(randomNum3, randomNum3 + 2)).append(feq.substring(randomNum4, randomNum4 + 2));
        // The parseLong and valueOf round trip drops leading zeros, and hexToDecimal then reads
        // the remaining decimal digits as hex: pieces "01","23","45","67" give "01234567", then
        // "1234567", then 0x1234567 = 19088743.
        String feq_new = String.valueOf(Long.parseLong(sb.toString()));
        // hexToDecimal returns an int, so eight digits starting with 8 or 9 wrap negative; the
        // mask restores the unsigned value, for example "90000000" becomes 2415919104. The first
        // three words come from the class KEY table.
        long[] KEY = {DataUtils.KEY[0], DataUtils.KEY[1], DataUtils.KEY[2], HexUtil.hexToDecimal(feq_new) & CONSTANT};
        byte[] data = HexBin.decode(src);
        // Padding rounds the length up to a multiple of 8: 30 bytes gives padding 2 and a 32-byte
        // buffer.
        int padding = 0;
        if (data.length % 8 > 0) {
            padding = 8 - data.length % 8;
        }
        byte[] temp = new byte[data.length + padding];
        // Byte 0 holds the padding count and the data starts at offset padding, so bytes 1 to
        // padding-1 stay zero; with padding 0 the copy overwrites byte 0 with the first data byte.
        temp[0] = (byte) padding;
        System.arraycopy(data, 0, temp, padding, data.length);
        byte[] result = new byte[temp.length];
        // Each 8-byte block is enciphered on its own with the same key, with no chaining, so equal
        // plaintext blocks give equal ciphertext blocks.
        for (int i = 0; i < temp.length; i += 8) {
            byte[] a = encrypt(temp, i, KEY, TIMES);
            System.arraycopy(a, 0, result, i, 8);
        }
        // Offsets are halved to 0..55 so that each fits in two hex digits and the suffix is 8
        // characters long; decrypt doubles them back. bytesToHex yields lowercase, hence the
        // toUpperCase.
        return HexUtil.bytesToHex(result).toUpperCase() + HexUtil.intTo2Hex((randomNum1 / 2)) + HexUtil.intTo2Hex(randomNum2 / 2) + HexUtil.intTo2Hex(randomNum3 / 2) + HexUtil.intTo2Hex(randomNum4 / 2);
    }

    // 解密，末尾8个字符为生成密钥所用的feq位置
    public static String decrypt(String src, String feq) {
        // Everything except the last 8 characters is ciphertext, and its byte length must be a
        // multiple of 8 for the block loop below.
        byte[] originByte = HexBin.decode(src.substring(0, src.length() - 8));
        String originFromat = src.substring(src.length() - 8, src.length());
        int order1 = HexUtil.hexToDecimal(originFromat.substring(0, 2));
        int order2 = HexUtil.hexToDecimal(originFromat.substring(2, 4));
        int order3 = HexUtil.hexToDecimal(originFromat.substring(4, 6));
        int order4 = HexUtil.hexToDecimal(originFromat.substring(6, 8));

        // Doubling undoes the halving done in encrypt: suffix pair "1A" is 26 and selects feq
        // offset 52.
        order1 = order1 * 2;
        order2 = order2 * 2;
        order3 = order3 * 2;
        order4 = order4 * 2;
        StringBuilder sb = new StringBuilder();
        sb.append(feq.substring(order1, order1 + 2)).append(feq.substring(order2, order2 + 2)).append(feq.substring(order3, order3 + 2)).append(feq.substring(order4, order4 + 2));
        String feq_new = String.valueOf(Long.parseLong(sb.toString()));
        // The key is built exactly as in encrypt, so the same feq and suffix reproduce the
        // encrypting key.
        long[] KEY = {DataUtils.KEY[0], DataUtils.KEY[1], DataUtils.KEY[2], HexUtil.hexToDecimal(feq_new) & CONSTANT};
        byte[] temp2 = new byte[originByte.length];
        for (int i = 0; i < originByte.length; i += 8) {
            byte[] a2 = decrypt(originByte, i, KEY, TIMES);
            System.arraycopy(a2, 0, temp2, i, 8);
        }
        // A padded frame starts with its padding count (1 to 7), and the data follows the padding. An
        // unpadded one starts with the header's checksum, which counts up from 0x2AC5.
        int padding = temp2[0];
        // temp2[0] is a signed byte, so values of 0x80 and above read as negative and leave the
        // buffer unstripped.
        if (padding > 0 && padding < 8) {
            temp2 = Arrays.copyOfRange(temp2, padding, temp2.length);
        }
        return HexUtil.bytesToHex(temp2).toUpperCase();
    }


    //加密
    public static String encrypt(String str) {
        // Uses the class KEY for all four words, with the same padding layout as the two-argument
        // encrypt but no position suffix.
        byte[] data = encryptByTea(str);
        String strData = HexUtil.bytesToHex(data).toUpperCase();
        return strData;
    }

    //解密
    public static String decrypt(String str) {
        // Expects ciphertext hex with no position suffix, as produced by encrypt(String).
        return decryptByTea(HexBin.decode(str));
    }

    // 加密
    private static byte[] encryptByTea(String src) {
        byte[] data = HexBin.decode(src);
        int padding = 0;
        if (data.length % 8 > 0) {
            padding = 8 - data.length % 8;
        }
        byte[] temp = new byte[data.length + padding];
        temp[0] = (byte) padding;
        System.arraycopy(data, 0, temp, padding, data.length);
        byte[] result = new byte[temp.length];
        for (int i = 0; i < temp.length; i += 8) {
            byte[] a = encrypt(temp, i, KEY, TIMES);// 每次加密8个字节
            System.arraycopy(a, 0, result, i, 8);
        }
        return result;
    }

    // 解密
    private static String decryptByTea(byte[] originByte) {
        // The full block output is returned, padding count and zero bytes included; unlike the
        // two-argument decrypt, nothing is stripped here.
        byte[] temp2 = new byte[originByte.length];
        for (int i = 0; i < originByte.length; i += 8) {
            byte[] a2 = decrypt(originByte, i, KEY, TIMES);
            System.arraycopy(a2, 0, temp2, i, 8);
        }
        return HexUtil.bytesToHex(temp2).toUpperCase();
    }

    /**
     * Supplies all four key words for encrypt(String) and decrypt(String), and the first three
     * words for the feq variants.
     */
    private static final long[] KEY = {0x00000000L, 0x00000000L, 0x00000000L, 0x00000000L};

    // 加密数据 src:字节数组，start:开始加密的位置，key:密钥，times:加密次数
    // 每次加密的长度=8个字节（64位）
    private static byte[] encrypt(byte[] src, int start, long[] key, int times) {
        int info[] = byteToInt(src, start);// 将src[8]分为前后两个4字节的数组,info[0]:高4字节,info[1]:低4字节
        info[0] = (int) (info[0] & 0xFFFFFFFFL);
        // Each word is held as an unsigned 32-bit value inside a long, so the shifts and additions
        // below can be masked back to 32 bits.
        long y = info[0] & 0xFFFFFFFFL, z = info[1] & 0xFFFFFFFFL;
        // sum is an int, so it wraps and sign-extends into (z + sum); only the low 32 bits of each
        // round term survive the masks, so this still matches the unsigned long sum in decrypt.
        int sum = 0;
        long a = key[0], b = key[1], c = key[2], d = key[3];
        for (int i = 0; i < times; i++) {
            sum += DELTA;// 每次增加DELTA
            sum = (int) (sum & 0xFFFFFFFFL);// sum初始为0，限制为32位长度,加密和解密的一致
            // y is updated from z with key words a and b, then z from the new y with c and d;
            // decrypt undoes the two updates in reverse order.
            y += ((z << 4) + a) ^ (z + sum) ^ ((z >> 5) + b);
            y = y & 0xffffffffL;
            z += ((y << 4) + c) ^ (y + sum) ^ ((y >> 5) + d);
            z = z & 0xffffffffL;
        }
        info[0] = (int) y;
        info[1] = (int) z;
        // intToByte emits 4 bytes per element of info, but callers copy only the first 8, which
        // are the block at start.
        return intToByte(info, 0);
    }

    // 解密数据 src:字节数组，start:开始解密的位置，key:密钥，times:解密次数
    // 每次解密的长度=8个字节（64位）
    private static byte[] decrypt(byte[] src, int start, long[] key, int times) {
        int info[] = byteToInt(src, start);// 将src[8]分为前后两个4字节的数组,info[0]:高4字节,info[1]:低4字节
        long y = info[0] & 0xFFFFFFFFL, z = info[1] & 0xFFFFFFFFL;
        long a = key[0], b = key[1], c = key[2], d = key[3];
        // Worked check: 2610321891 * 10 = 26103218910, and subtracting 6 * 2^32 leaves 333415134;
        // this holds only while TIMES is 10.
        long sum = 333415134L;// DELTA * times 截取低32位
        for (long i = 0; i < times; i++) {
            // Rounds run backwards: z is undone first with the current sum, then y, and only then
            // does sum step down by DELTA, mirroring encrypt's order.
            z -= ((y << 4) + c) ^ (y + sum) ^ ((y >> 5) + d);
            z = z & 0xffffffffL;
            y -= ((z << 4) + a) ^ (z + sum) ^ ((z >> 5) + b);
            y = y & 0xffffffffL;
            sum -= DELTA;
            sum = sum & 0xffffffffL;
        }
        info[0] = (int) y;
        info[1] = (int) z;
        return intToByte(info, 0);
    }

    // 从start开始将src数组分解成int数组
    // int有4个字节32位，对src进行int数组化，变成int[src.length >> 2]
    private static int[] byteToInt(byte[] src, int start) {
        // dest is sized for the whole array, but words are read from start onward, so dest[0] and
        // dest[1] hold the block at start; src.length - start must be a multiple of 4 or src[i +
        // 3] goes out of range.
        int len = src.length >> 2;// 长度为src长度的1/4
        int[] dest = new int[len];
        int j = 0;
        for (int i = start; i < src.length; i += 4) {
            // src[i] needs no transform because its sign-extension bits shift out past bit 31; for
            // example, {0x12, 0x34, 0x56, 0x78} gives 0x12345678.
            dest[j] = ((transform(src[i + 3]) | (transform(src[i + 2]) << 8) | (transform(src[i + 1]) << 16) | (src[i] << 24)));// 大端结构
            j++;
        }
        return dest;
    }

    // 从start开始将int数组拆分成src数组
    private static byte[] intToByte(int[] src, int start) {
        // Output is 4 bytes per int; start is the output offset of the first word, and the callers
        // pass 0.
        int p = src.length << 2;
        byte[] dest = new byte[p];
        int j = 0;
        for (int i = start; i < p; i += 4) {
            dest[i + 3] = (byte) (src[j] & 0xff);// 低8位
            dest[i + 2] = (byte) ((src[j] >> 8) & 0xff);// 中8位
            dest[i + 1] = (byte) ((src[j] >> 16) & 0xff);// 次8位
            dest[i] = (byte) ((src[j] >> 24) & 0xff);// 最高8位
            j++;
        }
        return dest;
    }

    // 将src的byte转化为Int；byte有8位，只占用低8位，高24位为0；相反的int数取低8位装入byte中
    private static int transform(byte src) {
        // For example, (byte) 0xF0 is -16, and adding 256 gives 240.
        int res = Byte.valueOf(src).intValue();
        return res >= 0 ? res : res + 256;
    }

    // 测试程序
    public static void main(String[] args) {
        // The sample is 32 bytes, a multiple of 8, so encrypt adds no padding and the decrypted
        // output matches the input.
        String str = "F3E20F342A02BC81ABCDA0B00C010106AA280000000100000000000000000000";

        String data = str;
        System.out.println("原数据：" + data);

        data = encrypt(data);
        System.out.println("加密后的数据：" + data);

        data = decrypt(data);
        System.out.println("解密后的数据：" + data);

        System.out.println("字符串str中不包含子串“ab”");
    }

    /**
     * byte数组转换为int（大端）
     */
    public static int byteArrayToInt(byte[] b) {
        // Masking each byte with 0xFF stops a negative byte from setting higher bits; at least 4
        // bytes are needed, and any beyond b[3] are ignored.
        return b[3] & 0xFF | (b[2] & 0xFF) << 8 | (b[1] & 0xFF) << 16 | (b[0] & 0xFF) << 24;
    }

    public static byte[] intTobyte2(int res) {
        byte[] targets = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // writeInt writes the 4 bytes big-endian, the same layout as intTobyte and toHH; if an
            // IOException is caught, null is returned.
            dos.writeInt(res);
            targets = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return targets;
    }

    public static int byteArrayToInt2(byte[] targets) {
        int res = 0;
        ByteArrayInputStream bais = new ByteArrayInputStream(targets);
        DataInputStream dis = new DataInputStream(bais);
        try {
            // readInt reads the first 4 bytes big-endian; with fewer than 4 it throws
            // EOFException, which is caught here, so the result stays 0.
            res = dis.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Both values are comma-separated lists aligned by position: actionMsg holds labels and
     * actionMark the matching codes. 0xFF is concatenated as decimal text, so the last code is
     * "255"; for "14", "开" pairs with 241 and "保留" with 255. A null argument throws
     * NullPointerException from the string switch.
     */
    public static HashMap<String, String> getActionMesage(String switchCouont) {
        HashMap<String, String> actionMap = new HashMap<>(100);
        String actionMsg = "";
        String actionMark = "";
        switch (switchCouont) {
            case "14":
                actionMsg = "开,关,暂停,上升,下降," + "保留";
                actionMark = "241,242,240,244,245," + 0xFF;
                break;
            case "05":
                actionMsg = "开,关,暂停,保留";
                actionMark = "241,242,240," + 0xFF;
                break;
            // This case uses codes 0 and 1 for its first two labels instead of 241 and 242.
            case "40":// 功率插座
                actionMsg = "开,关,保留";
                actionMark = "0,1," + 0xFF;
                break;
            case "50":// 空调
            case "51":// 温度
            case "52":// 湿度
            case "04":
                actionMsg = "开,保留";
                actionMark = "241," + 0xFF;
                break;
            case "02":// 调光
                actionMsg = "开,关,调亮,调暗,保留";
                actionMark = "241,242,244,245," + 0xFF;
                break;
            case "11":// 播放设备
                actionMsg = "播放,暂停,保留";
                actionMark = "241,242," + (0xFF);
                break;
            // Any unlisted code falls back to three labels with codes 241, 242 and 255.
            default:
                actionMsg = "开,关,保留";
                actionMark = "241,242," + (0xFF);
                break;

        }
        actionMap.put("actionMark", actionMark);
        actionMap.put("actionMsg", actionMsg);
        return actionMap;
    }

    public static byte[] intTobyte(int res) {
        // For example, 0x01020304 gives {1, 2, 3, 4}.
        byte[] result = new byte[]{
                (byte) ((res >> 24) & 0xFF),
                (byte) ((res >> 16) & 0xFF),
                (byte) ((res >> 8) & 0xFF),
                (byte) (res & 0xFF)
        };

        return result;
    }

    /**
     * int转换为4字节数组（大端）
     */
    public static byte[] toHH(int n) {
        // Each shifted value is masked to one byte; for example, -1 gives four 0xFF bytes.
        byte[] b = new byte[4];
        b[3] = (byte) (n & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[0] = (byte) (n >> 24 & 0xff);
        return b;
    }
}
