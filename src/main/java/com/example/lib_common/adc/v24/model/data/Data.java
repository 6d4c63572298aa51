package com.example.lib_common.adc.v24.model.data;

import static com.example.lib_common.adc.v24.constant.Constant.POLISH;

/**
 * 数据
 * <p>
 * Data part of an Adc frame: flag + deviceType + deviceId + payload, as hex text.
 */
public abstract class Data {
    /**
     * 标识
     */
    protected String flag;
    /**
     * 设备类型
     */
    protected String deviceType;
    /**
     * 设备地址
     */
    protected String deviceId;

    /**
     * 获取数据
     *
     * @return hex text of the data part
     */
    public abstract String getData();

    /**
     * 补位
     *
     * @return padding value passed to the prefix, or null for none
     */
    public abstract Integer getPolish();

    /**
     * 补齐
     *
     * @param length number of padding bytes
     * @return length bytes of FF, as hex text
     */
    protected String getBQ(int length) {
        StringBuilder padding = new StringBuilder();
        for (int i = 0; i < length; i++) {
            padding.append(POLISH);
        }
        return padding.toString();
    }
}
