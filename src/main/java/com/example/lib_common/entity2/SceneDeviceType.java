/*
 * Serializable record of one device type a scene can use: the deviceType code, deviceName and the
 * display deviceTypeName. All three are Strings that stay null until set, behind plain accessors
 * only.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;

/**
 * 场景可选的设备类型
 */
public class SceneDeviceType implements Serializable {

    private String deviceType;
    private String deviceName;
    private String deviceTypeName;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

}
