/*
 * Gathers the fields of a device control or status reply into one Gson-mapped, Serializable
 * object. It holds air-quality and climate readings as strings, three loop numbers, a per-loop
 * status list, and a set of furnace fields that includes per-weekday hour lists. A reply fills
 * only the keys it carries. Every field is a reference type, so anything absent stays null, and
 * callers must check before unboxing or iterating.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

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
    @SerializedName("loopNumber1")
    public Integer loopNumber1;
    @SerializedName("loopNumber2")
    public Integer loopNumber2;
    @SerializedName("loopNumber3")
    public Integer loopNumber3;
    /**
     * Each ListDTO pairs a loopNumber with its status, and both stay strings exactly as received.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * Wall-hanging furnace (wallHangingStove). A set result carries numericalId or setResult (1 ok)
     * with the loopKeyNumber that was set; a query result carries functionQuery "1".."6".
     */
    @SerializedName("numericalId")
    public String numericalId;
    @SerializedName("setResult")
    public Integer setResult;
    @SerializedName("loopKeyNumber")
    public Integer loopKeyNumber;
    @SerializedName("functionQuery")
    public String functionQuery;
    @SerializedName("schedule")
    public Integer schedule;
    @SerializedName("workModel")
    public Integer workModel;
    /**
     * Measured temperatures are Double while the matching Set fields are Integer, so a reading may
     * carry a fraction that a setpoint cannot.
     */
    @SerializedName("bathroomTemperature")
    public Double bathroomTemperature;
    @SerializedName("bathroomTemperatureSet")
    public Integer bathroomTemperatureSet;
    @SerializedName("heatingTemperature")
    public Double heatingTemperature;
    @SerializedName("heatingTemperatureSet")
    public Integer heatingTemperatureSet;
    @SerializedName("burningState")
    public Integer burningState;
    @SerializedName("waterFlow")
    public Integer waterFlow;
    @SerializedName("fanState")
    public Integer fanState;
    @SerializedName("waterPumpState")
    public Integer waterPumpState;
    @SerializedName("thermostatState")
    public Integer thermostatState;
    @SerializedName("preventFrostbite")
    public Integer preventFrostbite;
    @SerializedName("heatingMethod")
    public Integer heatingMethod;
    /**
     * Each weekday has one list of Integer hour values, which Gson builds from a JSON array. A
     * missing key leaves that day's list null rather than empty.
     */
    @SerializedName("mondayOpenHourList")
    public List<Integer> mondayOpenHourList;
    @SerializedName("tuesdayOpenHourList")
    public List<Integer> tuesdayOpenHourList;
    @SerializedName("wedesdayOpenHourList")
    public List<Integer> wedesdayOpenHourList;
    @SerializedName("thursdayOpenHourList")
    public List<Integer> thursdayOpenHourList;
    @SerializedName("fridayOpenHourList")
    public List<Integer> fridayOpenHourList;
    @SerializedName("saturdayOpenHourList")
    public List<Integer> saturdayOpenHourList;
    @SerializedName("sundayOpenHourList")
    public List<Integer> sundayOpenHourList;

    /**
     * Static and Serializable, so instances can sit in the outer object's list when the whole
     * result is serialized.
     */
    public static class ListDTO implements Serializable {
        @SerializedName("loopNumber")
        public String loopNumber;
        @SerializedName("status")
        public String status;
    }
}
