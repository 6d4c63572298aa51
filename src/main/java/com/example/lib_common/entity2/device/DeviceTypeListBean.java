/*
 * Deserialization target for a JSON object whose keys each map to a list of strings, one list per
 * device category such as music, curtains, gateway or sensors. Gson fills each list from the key
 * named in its annotation; any key missing from the JSON leaves that field null, not an empty
 * list.
 */
package com.example.lib_common.entity2.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceTypeListBean {
    @SerializedName("music")
    public List<String> music;
    @SerializedName("switches")
    public List<String> switches;
    @SerializedName("curtains")
    public List<String> curtains;
    /**
     * The Java field and the JSON key share this exact spelling, so the server must send the key
     * as written here for the list to be filled.
     */
    @SerializedName("airConditionControlle")
    public List<String> airConditionControlle;
    @SerializedName("rgbDimming")
    public List<String> rgbDimming;
    @SerializedName("airConditioners")
    public List<String> airConditioners;
    @SerializedName("inductor")
    public List<String> inductor;
    @SerializedName("doorLock")
    public List<String> doorLock;
    @SerializedName("lrDimming")
    public List<String> lrDimming;
    @SerializedName("dimming")
    public List<String> dimming;
    @SerializedName("voiceClass")
    public List<String> voiceClass;
    @SerializedName("infrared")
    public List<String> infrared;
    @SerializedName("gateway")
    public List<String> gateway;
    @SerializedName("sensors")
    public List<String> sensors;
    @SerializedName("wallHangingStove")
    public List<String> wallHangingStove;
}
