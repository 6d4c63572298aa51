/*
 * Holds the parameters for adding one device: code, name, gateway id, home id, room id and mac,
 * mutable through public fields or accessors.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class AddDeviceParam implements Serializable {

    public String code;
    public String devName;
    public String gateId;
    public String homeId;
    /**
     * roomId is a boxed Long, so it can be null. The one-argument constructor sets only this field
     * and leaves every other field null.
     */
    public Long roomId;

    public String mac;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getGateId() {
        return gateId;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    /**
     * No no-argument constructor is declared, so every instance is made through this constructor
     * or the roomId-only one.
     */
    public AddDeviceParam(String code, String devName, String gateId, String homeId, Long roomId, String mac) {
        this.code = code;
        this.devName = devName;
        this.gateId = gateId;
        this.homeId = homeId;
        this.roomId = roomId;
        this.mac = mac;
    }

    public AddDeviceParam(Long roomId) {
        this.roomId = roomId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
