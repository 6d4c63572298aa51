/*
 * Describes one home with its contents: gateways, rooms, devices, automation records (AutBean) and
 * scenes, plus MQTT settings, wallpaper, membership data and timestamps. Several JSON keys differ
 * from the Java names through @SerializedName, so payloads and code use different words for the
 * same value. The nested PlaceMemberResultDtoDTO carries the member's time window, its cycle and
 * time types, and a list of permissions, each with an id, a name and a choose flag. Everything
 * that nests here is Serializable, so a home can travel as one object graph.
 */
package com.example.lib_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * Filled from the JSON key "placeId", and getId/setId read and write this same field.
     */
    @SerializedName("placeId")
    public String id;
    public String address;
    public String position;
    /**
     * Filled from the JSON key "placeName".
     */
    @SerializedName("placeName")
    public String homeName;
    public String deviceNumber;
    /**
     * Filled from the JSON key "share". Being a primitive boolean, it is false when the key is
     * absent.
     */
    @SerializedName("share")
    public boolean isSelf;
    @SerializedName("memberStatus")
    public String memberStatus;  //0:普通成员  1:创建者  2:管理员
    public List<GatewayBean> gateways;

    @SerializedName("mqttAccount")
    public String  mqttAccount;//主题:用户名
    @SerializedName("mqttPassword")
    public String mqttPassword;//主题：密码
    @SerializedName("mqttHost")
    public String mqttHost;//IP地址,域名
    @SerializedName("mqttPort")
    public String mqttPort;//端口
    @SerializedName("mqttReadTopic")
    public String mqttReadTopic;//命令要接受的主题
    /**
     * A list here, although GatewayBean declares the same mqttSendTopic key as a single String.
     */
    @SerializedName("mqttSendTopic")
    public List<String> mqttSendTopic;//命令要发送的主题,推送的主题
    public String wallpaper;//背景图
    public String wallpapericon;
    public String role;
    public String phone;
    public String shareId;

    /**
     * Declared as Object, so Gson keeps the raw JSON shape: a number becomes a Double and an
     * object becomes a map.
     */
    @SerializedName("topic")
    public Object topic;

    public String messageId;
    public String payLoadVersion;
    public String houseTypeId;

    public List<AutBean> defenses;
    public List<VirtualSceneBean> scenes;

    public String placeDeviceNumber;
    public String regionNumber;
    public Integer delFlag;

    /**
     * Static, so Gson and Java serialization both leave it out of each home's data.
     */
    public static final String tag = "home";
    public String creator;
    public String creatorTime;
    public String endTime;
    public String starTime;
    public String updater;
    public String updateTime;
    public String gatewayVersion;


    public List<RoomBean> rooms;

    public Integer floor;

    public List<Device> devices;
    public String otherMobile;
    public String apiName;
    public String userId;
    @SerializedName("adcKey")
    public String adcKey;

    /**
     * Filled from the key "placeMemberResultDto". It is null when that key is absent.
     */
    @SerializedName("placeMemberResultDto")
    public PlaceMemberResultDtoDTO placeMemberResultDto;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWallpapericon() {
        return wallpapericon;
    }

    public void setWallpapericon(String wallpapericon) {
        this.wallpapericon = wallpapericon;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPayLoadVersion() {
        return payLoadVersion;
    }

    public void setPayLoadVersion(String payLoadVersion) {
        this.payLoadVersion = payLoadVersion;
    }

    /**
     * Static nested classes, so member and permission entries can be built and serialized without
     * a HomeBean instance.
     */
    public static class PlaceMemberResultDtoDTO implements Serializable {
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("cycleType")
        public Integer cycleType;
        @SerializedName("timeType")
        public Integer timeType;
        @SerializedName("permissionsList")
        public List<PermissionsListDTO> permissionsList;

        public static class PermissionsListDTO implements Serializable {

            @SerializedName("permissionsId")
            public Long permissionsId;
            @SerializedName("permissionsName")
            public String permissionsName;
            /**
             * Boxed Boolean, so it can be null as well as true or false.
             */
            @SerializedName("choose")
            public Boolean choose;


        }
    }
}
