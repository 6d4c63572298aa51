/*
 * Gives scene screens one device record, built either from a Device or from a touch condition of a
 * scene detail through the two static factories.
 */
package com.example.lib_common.entity2;

import com.example.lib_common.entity.Device;

import java.io.Serializable;

/**
 * 场景中的设备: id is the device's server id (Device.id), sent as deviceId in scene requests.
 */
public class SceneDeviceInfo implements Serializable {

    private String id;
    private String deviceName;
    private String deviceType;

    /**
     * Leaves every field null; the factories and setters fill them.
     */
    public SceneDeviceInfo() {
    }

    public static SceneDeviceInfo fromDevice(Device device) {
        SceneDeviceInfo info = new SceneDeviceInfo();
        // The null check matters: String.valueOf on a null object yields the text "null", so
        // without it a device with no id would get the id "null".
        info.id = device.id == null ? null : String.valueOf(device.id);
        info.deviceName = device.deviceName;
        info.deviceType = device.deviceType;
        return info;
    }

    /**
     * Copies the condition's fields as they are; a null touch throws NullPointerException.
     */
    public static SceneDeviceInfo fromSceneTouch(SceneDetailBean.ConditionTouch touch) {
        SceneDeviceInfo info = new SceneDeviceInfo();
        info.id = touch.getDeviceId();
        info.deviceName = touch.getDeviceName();
        info.deviceType = touch.getDeviceType();
        return info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
