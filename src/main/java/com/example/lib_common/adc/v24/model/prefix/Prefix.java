package com.example.lib_common.adc.v24.model.prefix;

import com.example.lib_common.adc.utils.HexUtil;

import java.security.SecureRandom;
import java.util.Calendar;

/**
 * ADC协议
 * 公共头部分
 * Head 公共头
 */
public abstract class Prefix {
    /**
     * 获取校验码
     *
     * @return 安全码
     */
    protected String getCredentials() {
        // The second of the minute, 0 to 59.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // 13位时间戳
        String timestamp = String.valueOf(System.currentTimeMillis());
        // 秒数与时间戳后3位拼接
        int sd = Integer.valueOf(second + timestamp.substring(timestamp.length() - 3, timestamp.length()));
        // For example, second 7 and a millisecond tail of "042" give "7042", which is 7042 as a
        // number. The largest value, 59999, still fits in four hex digits.
        return HexUtil.intTo4Hex(sd);
    }

    /**
     * 获取随机安全信息
     *
     * @return 随机数（0 ~ max-1）
     */
    protected int getCredentials(int max) {
        // A fresh SecureRandom is made on each call. max must be positive, or nextInt throws
        // IllegalArgumentException.
        return new SecureRandom().nextInt(max);
    }

    /**
     * @param polish     多余字节（FF没有）取值：0\随机数\地址混淆\ID
     * @return Prefix 公共头
     */
    public abstract String getPrefix(Integer polish);

}
