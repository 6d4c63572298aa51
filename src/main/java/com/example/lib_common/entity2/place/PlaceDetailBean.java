/*
 * Serializable summary of one place: id, name, device and region counts, position, house type,
 * floor, address, gateway version, MQTT host and a share flag. There is no logic, only getters and
 * setters. With no @SerializedName annotations, Gson-style mapping relies on field names matching
 * the JSON keys.
 */
package com.example.lib_common.entity2.place;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields breaks reading of previously serialized instances.
 */
public class PlaceDetailBean implements Serializable {
    private Long placeId;
    private String placeName;
    /**
     * Counts are boxed Integers, so they can be null; unboxing one into an int without a check
     * throws NullPointerException.
     */
    private Integer placeDeviceNumber;
    private Integer regionNumber;
    private String position;
    private String houseTypeName;
    private Integer floor;
    private String address;
    private String adcKey;
    private String gatewayVersion;
    private String mqttHost;
    private Boolean share;

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Integer getPlaceDeviceNumber() {
        return placeDeviceNumber;
    }

    public void setPlaceDeviceNumber(Integer placeDeviceNumber) {
        this.placeDeviceNumber = placeDeviceNumber;
    }

    public Integer getRegionNumber() {
        return regionNumber;
    }

    public void setRegionNumber(Integer regionNumber) {
        this.regionNumber = regionNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    /**
     * Returns a boxed Boolean named getShare rather than isShare; a null value in a plain if
     * condition throws NullPointerException on unboxing.
     */
    public Boolean getShare() {
        return share;
    }

    public void setShare(Boolean share) {
        this.share = share;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdcKey() {
        return adcKey;
    }

    public void setAdcKey(String adcKey) {
        this.adcKey = adcKey;
    }

    public String getMqttHost() {
        return mqttHost;
    }

    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public String getGatewayVersion() {
        return gatewayVersion;
    }

    public void setGatewayVersion(String gatewayVersion) {
        this.gatewayVersion = gatewayVersion;
    }
}
