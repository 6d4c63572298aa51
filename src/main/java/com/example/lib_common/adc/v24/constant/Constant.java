package com.example.lib_common.adc.v24.constant;

/**
 * ADC协议2.4 常量配置
 */
public class Constant{
    /**
     * 数据类型  02
     */
    public final static String X02 = "02";

    /**
     * 数据类型  0C
     */
    public final static String X0C = "0C";

    /**
     * 数据类型  0101
     */
    public final static String X0101 = "0101";

    /**
     * 数据类型  0001
     */
    public final static String X0001 = "0001";

    /**
     * 数据类型  0037
     */
    public final static String X0037 = "0037";

    /**
     * 数据类型  0301
     */
    public final static String V0301 = "0301";

    /**
     * 保留字节 00
     */
    public final static String RETAIN = "00";

    /**
     * 多余数据 FF
     */
    public final static String POLISH = "FF";
}
