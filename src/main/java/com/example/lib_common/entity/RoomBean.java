/*
 * Describes a room with its home, index, type, device count and device list. Gson's SerializedName
 * maps the JSON keys regionId, regionName and regionIndex onto id, roomName and roomIndex.
 */
package com.example.lib_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    @SerializedName("regionId")
    public String id;
    @SerializedName("regionName")
    public String roomName;
    public String homeId;
    @SerializedName("regionIndex")
    public Long roomIndex;
    public Long roomTypeId;//房间类型id
    public String roomTypeName;//房间类型名称
    /**
     * The count is kept as a String, not a number.
     */
    public String deviceNumber;//设备数量
    public List<Device> devices;//房间下的设备


    public RoomBean(String id,String roomName,Long roomIndex) {
        this.id = id;
        this.roomName=roomName;
        this.roomIndex = roomIndex;

    }

    /**
     * Sets only id, from roomIndex.toString(); the roomIndex field itself stays null. A null
     * argument throws NullPointerException.
     */
    public RoomBean(Long roomIndex) {

        this.id = roomIndex.toString();

    }

    /**
     * super() only runs Object's constructor, so id and roomIndex stay null here.
     */
    public RoomBean(String roomName, String homeId) {
        super();
        this.roomName = roomName;
        this.homeId = homeId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
