package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so the nested ListDTO entries must be serializable too, or writing the
 * list fails.
 */
public class ControlResult implements Serializable {


    @SerializedName("deviceId")
    public Long deviceId;
    @SerializedName("co2")
    public String co2;
    @SerializedName("pm")
    public String pm;
    @SerializedName("voc")
    public String voc;
    @SerializedName("humidity")
    public String humidity;
    @SerializedName("roomTem")
    public String roomTem;
    @SerializedName("power")
    public String power;
    @SerializedName("model")
    public String model;
    @SerializedName("speed")
    public String speed;
    @SerializedName("temperature")
    public String temperature;
    /**
     * The loop counts are Integers here, while ListDTO.loopNumber is a String. Compare them only
     * after converting one side.
     */
    @SerializedName("loopNumber1")
    public Integer loopNumber1;
    @SerializedName("loopNumber2")
    public Integer loopNumber2;
    @SerializedName("loopNumber3")
    public Integer loopNumber3;
    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        @SerializedName("loopNumber")
        public String loopNumber;
        @SerializedName("status")
        public String status;
    }
}
