/*
 * Describes one infrared loop of a device: ids, name, number, state, type, remoteId and voiceMark.
 * Its boxed fields may be null.
 */
package com.example.lib_common.entity;

/**
 * 套设备红外回路数据
 */
public class InfraredLoopBean {
    public String deviceId;
    public Long id;
    public String loopName;
    public Integer loopNumber;
    public String loopState;
    public String loopType;
    public Integer remoteId;
    public Integer voiceMark;
}
