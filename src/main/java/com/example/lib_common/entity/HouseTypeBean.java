/*
 * Maps a house-type JSON object whose key houseTypeId lands in the field id, along with the name
 * and count fields.
 */
package com.example.lib_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseTypeBean implements Serializable {

    @SerializedName("houseTypeId")
    public long id;
    @SerializedName("houseTypeName")
    public String houseTypeName;
    @SerializedName("companyId")
    public Integer companyId;
    @SerializedName("companyType")
    public Integer companyType;
    @SerializedName("roomTypeNumber")
    public Integer roomTypeNumber;
    @SerializedName("deviceTypeNumber")
    public Integer deviceTypeNumber;
}
