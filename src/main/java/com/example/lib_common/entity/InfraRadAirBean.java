/*
 * Flat holder of string fields for one air-conditioner loop: power, mode, temperature and wind
 * speed, plus stat and stateMessage status text.
 */
package com.example.lib_common.entity;

public class InfraRadAirBean {
    public String apiName;
    public String barCode;
    public String loopNumber;
    public String modelType;
    public String powerState;
    public String stat;
    public String stateMessage;
    public String temp;
    public String windSpeed;

}
