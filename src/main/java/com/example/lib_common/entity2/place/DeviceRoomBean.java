/*
 * Serializable room record mapped by Gson from identically named JSON keys. Every field is boxed
 * or a String, so an absent key yields null.
 */
package com.example.lib_common.entity2.place;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRoomBean implements Serializable {
    @SerializedName("creator")
    public String creator;
    @SerializedName("creatorTime")
    public String creatorTime;
    @SerializedName("delFlag")
    public Integer delFlag;
    @SerializedName("homeId")
    public Long homeId;
    @SerializedName("id")
    public Long id;
    @SerializedName("roomIndex")
    public Integer roomIndex;
    @SerializedName("roomName")
    public String roomName;
    @SerializedName("roomTypeId")
    public Integer roomTypeId;
    /**
     * Timestamps stay raw strings; no parsing or format check happens here.
     */
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("updater")
    public String updater;
}
