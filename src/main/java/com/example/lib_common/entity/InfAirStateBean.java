/*
 * Plain holder for one device's air-conditioner state, with every value, including temperature,
 * kept as a String.
 */
package com.example.lib_common.entity;

/**
 * 红外空调状态
 */
public class InfAirStateBean {
    public String id;
    public String deviceId;
    public String power;
    public String model;
    public String speed;
    public String temperature;
}
