/*
 * Holds share details: mobiles, other user id, start and end times, and Integer homeId, callId,
 * shareId and roleId.
 */
package com.example.lib_common.entity;

/**
 * 共享绑定
 */
public class ShareBean {

    public String mobile;
    public Integer homeId;
    public String ortherUserId;
    public String startTime;
    public String endTime;
    public String otherMobile;
    public Integer callId;
    public Integer shareId;
    public Integer roleId;
}
