/*
 * Central record for one device in a home. It holds identity (deviceId, barCode, barGate),
 * placement (homeId, roomId, roomName, room), type and version strings, its loops as DeviceLoop
 * entries, and links to a GatewayBean, an MqContext and a ControlResult. Instances start empty or
 * from one of three partial constructors and are then filled field by field, either through the
 * public fields or through accessor pairs that read and write those same fields. toString renders
 * the whole object as JSON through Gson, nested objects included.
 */
package com.example.lib_common.entity;

import com.example.lib_common.adc.entity.device.MqContext;
import com.example.lib_common.entity2.ControlResult;
import com.example.lib_common.entity2.place.DeviceRoomBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {

    public Long id;
    public String deviceId;
    public String deviceName;
    public String homeId;
    public String deviceType;
    public String deviceVersion;
    public String roomName;
    public String barCode;
    public String indoorAddress;
    public String outdoorAddress;
    public String unitType;
    public String keyNumber;
    public String barGate;
    public Integer commonly;
    public String stat;
    /**
     * Primitive int, so it is 0 until set and never null, unlike the boxed commonly and mark
     * fields.
     */
    public int useSum;

    public List<DeviceLoop> loopDates;
    /**
     * roomId is a String kept separately from the room object below. Nothing in this class keeps
     * the two in step.
     */
    public String roomId;
    public String type;
    public DeviceRoomBean room;
    public String role;
    public String adcData;
    public String mac;

    public String iconImage;
    /**
     * Boxed Boolean with a false default, so it is non-null unless null is assigned to it.
     */
    public Boolean comm = false;
    public String classType;// 设备的种类   设备的情景机/二合一/遥控器/网关
    public String temp;
    public Integer mark;  //0可编辑，1不可编辑
    public String dataTime;
    public String modelType;//设备型号
    public String voiceVersion;
    public GatewayBean gateway;
    public MqContext mqContext;
    public String actionSourceType;

    public XiangWBean xiangWBean;
    public Integer gatewayIndex;  //网关序号
    public Integer deviceDefaultIndex; //0普通设备，1扩展设备
    /**
     * This field is primitive, so it defaults to false, the value meaning the device is kept.
     */
    public boolean error;    //根据是否获取到这个设备信息来判定这个设备是否还保留在设备管理列表中(true:要被删除，false:正常)
    public ControlResult controlResult;
    /**
     * Static, so it is shared by all instances and left out of the JSON that toString produces.
     */
    public static final String tag = "device";

    /**
     * The explicit no-argument constructor lets reflective creators such as Gson build an instance
     * and still run the field initializers, so comm starts false.
     */
    public Device(){ }

    /**
     * Sets only roomId. Every other object field stays null, apart from comm, which is false;
     * useSum stays 0 and error stays false.
     */
    public Device(String roomId){
        this.roomId = roomId;
    }

    /**
     * The argument order is (deviceType, deviceId), the reverse of the four-argument form where
     * deviceId comes first. Swapping the arguments still compiles because both are Strings.
     */
    public Device(String deviceType, String deviceId){
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    /**
     * Sets only the four identity fields. For example, new Device(id, code, type, data) leaves the
     * name, room, loops and gateway null.
     */
    public Device(String deviceId, String barCode, String deviceType, String adcData) {
        this.deviceId = deviceId;
        this.barCode = barCode;
        this.deviceType = deviceType;
        this.adcData = adcData;
    }

    public String getBarGate() {
        return barGate;
    }

    public void setBarGate(String barGate) {
        this.barGate = barGate;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public List<DeviceLoop> getLoopDates() {
        return loopDates;
    }

    public void setLoopDates(List<DeviceLoop> loopDates) {
        this.loopDates = loopDates;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public int getUseSum() {
        return useSum;
    }

    public void setUseSum(int useSum) {
        this.useSum = useSum;
    }

    /**
     * Builds a new Gson instance on each call and serializes every non-static field, nested
     * objects included. With default Gson settings null fields are omitted, so new Device("r1")
     * prints only roomId, useSum, comm and error.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAdcData() {
        return adcData;
    }

    public void setAdcData(String adcData) {
        this.adcData = adcData;
    }
}
