/*
 * Aggregates what one message can state about a device under a gateway. That covers switch states,
 * air-conditioner and power state, a lock, curtain motors, dimmers, scene links to add or delete,
 * an induction block, a BLE index, and plain string fields such as sensor, lamp and heart. Fields
 * are private and read only through getters and setters. Any of them may be null, because the
 * no-arg constructor sets nothing and the other sets only heart.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;
import java.util.List;

public  class MqContext implements Serializable {

    /**
     * deviceId : 32
     * gatewayId : 1
     * swtich : [{"switchId":1,"open":false},{"switchId":2,"open":false},{"switchId":3,"open":false},{"switchId":4,"open":false}]
     * air_con : {"power_switch":true,"ac_ws":"m","ac_temp":64,"ac_mode":"c"}
     */


    private String deviceId;
    private String gatewayId;
    /**
     * Spelled swtich, matching the key in the example above and the getSwtich and setSwtich
     * accessors.
     */
    private List<MqSwitch> swtich;
    /**
     * sensor and lamp are plain strings; no structure is parsed from them here.
     */
    private String sensor;
    private String lamp;
    /**
     * air_con and power_switch share the MqAirPower type but are separate fields; setting one
     * leaves the other untouched.
     */
    private MqAirPower air_con;
    private MqAirPower power_switch;
    private MqLock lock;
    /**
     * adddev and deldev are plain strings, unlike the typed scene links below.
     */
    private String adddev;
    private String deldev;
    /**
     * Add and delete scene links use separate MqScene fields, so one context can hold both at
     * once.
     */
    private MqScene add_scene_link;
    private MqScene del_scene_link;
    private List<MqCurtainMotor> curtain_motor;
    /**
     * light_brightness and dimmer both hold MqDimmer lists and are independent of each other.
     */
    private List<MqDimmer> light_brightness;
    private List<MqDimmer> dimmer;
    /**
     * Boxed Integer, so an absent function stays null rather than reading as 0.
     */
    private Integer   function;
    private String unitType;//区分室内单元
    private String heart;
      private MqInduction induction;
  /**
   * Holds an MqBle, which itself only wraps a nullable index.
   */
  private MqBle ble;

    public MqContext() {
    }

    /**
     * Builds a context holding only heart, with every other field null.
     */
    public MqContext(String heart) {
        this.heart = heart;
    }

    public String getAdddev() {
        return adddev;
    }

    public void setAdddev(String adddev) {
        this.adddev = adddev;
    }

    public String getDeldev() {
        return deldev;
    }

    public void setDeldev(String deldev) {
        this.deldev = deldev;
    }

    public MqScene getAdd_scene_link() {
        return add_scene_link;
    }

    public void setAdd_scene_link(MqScene add_scene_link) {
        this.add_scene_link = add_scene_link;
    }

    public MqScene getDel_scene_link() {
        return del_scene_link;
    }

    public void setDel_scene_link(MqScene del_scene_link) {
        this.del_scene_link = del_scene_link;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public List<MqSwitch> getSwtich() {
        return swtich;
    }

    public void setSwtich(List<MqSwitch> swtich) {
        this.swtich = swtich;
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getLamp() {
        return lamp;
    }

    public void setLamp(String lamp) {
        this.lamp = lamp;
    }

    public MqAirPower getPower_switch() {
        return power_switch;
    }

    public void setPower_switch(MqAirPower power_switch) {
        this.power_switch = power_switch;
    }

    public MqAirPower getAir_con() {
        return air_con;
    }

    public void setAir_con(MqAirPower air_con) {
        this.air_con = air_con;
    }

    public MqLock getLock() {
        return lock;
    }

    public void setLock(MqLock lock) {
        this.lock = lock;
    }

    public List<MqCurtainMotor> getCurtain_motor() {
        return curtain_motor;
    }

    public void setCurtain_motor(List<MqCurtainMotor> curtain_motor) {
        this.curtain_motor = curtain_motor;
    }

    public List<MqDimmer> getDimmer() {
        return dimmer;
    }

    public void setDimmer(List<MqDimmer> dimmer) {
        this.dimmer = dimmer;
    }

    public List<MqDimmer> getLight_brightness() {
        return light_brightness;
    }

    public void setLight_brightness(List<MqDimmer> light_brightness) {
        this.light_brightness = light_brightness;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public Integer getFunction() {
        return function;
    }

    public void setFunction(Integer function) {
        this.function = function;
    }

    public MqInduction getInduction() {
        return induction;
    }

    public void setInduction(MqInduction induction) {
        this.induction = induction;
    }

    public MqBle getBle() {
        return ble;
    }

    public void setBle(MqBle ble) {
        this.ble = ble;
    }
}
