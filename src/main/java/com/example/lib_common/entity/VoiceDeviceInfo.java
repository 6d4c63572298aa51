/*
 * Describes one device for voice use: home and room, gateway index, barCode and device identity.
 * Its loopDatas entries each give a loop's voiceMark, type, number and name.
 */
package com.example.lib_common.entity;

import java.util.List;

/**
 * 语音设备
 */
public class VoiceDeviceInfo {
    public String homeId;
    public String roomId;
    public String roomName;
    /**
     * This is a String here, while RelationBean keeps deviceDefaultIndex as an Integer.
     */
    public String deviceDefaultIndex;
    public String deviceType;
    public String barCode;
    public Integer gatewayIndex;
    public String deviceId;
    public String deviceName;
    public String unitType;
    public List<LoopDatasBean> loopDatas;

    public static class LoopDatasBean {
        public Integer voiceMark;
        public String loopType;
        public Integer loopNumber;
        public String loopName;
    }
}
