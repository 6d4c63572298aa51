package com.example.lib_common.adc.v24.model.header;

import com.example.lib_common.adc.utils.HexUtil;

/**
 * ADC协议
 * 传输方式
 * 例：非连续、连续等
 */
public abstract class Header {

    /**
     * 获取校验和
     *
     * @param data data字段 / 传输方式不包含 校验和 + data
     * @return 校验和
     */
    protected String getCheck(String data) {
        // The sum starts from 10949, and every byte is added as unsigned. For example, bytes 01 FF
        // give 10949 + 1 + 255 = 11205.
        int check = 10949;
        byte[] bytes = HexUtil.setBytes(data);
        for (byte b : bytes) {
            check = check + (b & 0xFF);
        }
        return HexUtil.intTo4Hex(check);
    }

    /**
     * 获取时间戳
     *
     * @return 秒级时间戳16进制
     */
    protected static String getTime() {
        // Whole seconds since the Unix epoch, as a long.
        long time = System.currentTimeMillis() / 1000;
        return HexUtil.intTo8Hex(time);
    }

    /**
     * 获取完整传输方式
     *
     * @return
     */
    public abstract String getHeader();

    /**
     * 获取不完整的传输方式
     * 不包含： 校验和
     *
     * @return
     */
    public abstract String getHeaderIncomplete();
}
