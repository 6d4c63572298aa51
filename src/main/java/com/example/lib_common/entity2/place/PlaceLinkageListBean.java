/*
 * Describes one device entry with its index, name, icon reference and owning region, read by Gson
 * from identically named keys; each absent key leaves null.
 */
package com.example.lib_common.entity2.place;

import com.google.gson.annotations.SerializedName;

public class PlaceLinkageListBean {
    @SerializedName("deviceId")
    public Long deviceId;
    @SerializedName("deviceIndex")
    public Integer deviceIndex;
    @SerializedName("deviceName")
    public String deviceName;
    @SerializedName("iconImage")
    public String iconImage;
    @SerializedName("regionId")
    public Long regionId;
    @SerializedName("regionName")
    public String regionName;
}
