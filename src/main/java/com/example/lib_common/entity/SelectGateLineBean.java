/*
 * Plain string holder for reply fields: status, status message, gateway and barcode ids, and
 * payload version.
 */
package com.example.lib_common.entity;

/**
 * 查询网关是否在线
 */

public class SelectGateLineBean {

    public String messageId;
    public String stat;
    public String stateMessage;
    public String payLoadVersion;
    public String barGate;
    public String barCode;
}
