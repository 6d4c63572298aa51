/*
 * Holds stat, stateMessage, barGate and fileName strings, and renders all four through toString
 * for logging or display.
 */
package com.example.lib_common.entity;

/**
 * 服务器获取网关升级包的地址
 */
public class LeConfigBean {

    public String stat;
    public String stateMessage;
    public String barGate;
    public String fileName;

    /**
     * Wraps each value in single quotes. A null field prints as the text null, for example
     * LeConfigBean{stat='null', ...}.
     */
    @Override
    public String toString() {
        return "LeConfigBean{" +
                "stat='" + stat + '\'' +
                ", stateMessage='" + stateMessage + '\'' +
                ", barGate='" + barGate + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
