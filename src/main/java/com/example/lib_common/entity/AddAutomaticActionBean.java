/*
 * Carries one automation rule as a mutable, Java-serializable record: home, name and image, a
 * start and end time, cycle data, state, induction, action and the list of devices it drives.
 * Every value except the device list is a String, so times, states and cycles are passed through
 * in whatever text form the caller supplies; nothing here parses or checks them. Fields are public
 * and most also have getter/setter pairs, so code can read or write either way with the same
 * effect.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class AddAutomaticActionBean implements Serializable {


    public String apiName;
    public String homeId;
    public String defenseName;
    public String defenseImage;
    public String startTime;
    public String endTime;
    public String cycleData;
    public String state;
    public String induction;
    public String action;
    /**
     * defenseId and scyleData have no accessors; they are read and written only through these
     * public fields.
     */
    public String defenseId;
    public String  scyleData;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * This is an ordinary instance field even though it is declared among the accessors.
     */
    public List<SceneBean.DeviceDataesBean> deviceDatas;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getDefenseName() {
        return defenseName;
    }

    public void setDefenseName(String defenseName) {
        this.defenseName = defenseName;
    }

    public String getDefenseImage() {
        return defenseImage;
    }

    public void setDefenseImage(String defenseImage) {
        this.defenseImage = defenseImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCycleData() {
        return cycleData;
    }

    public void setCycleData(String cycleData) {
        this.cycleData = cycleData;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInduction() {
        return induction;
    }

    public void setInduction(String induction) {
        this.induction = induction;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the stored list itself, and setDeviceDatas stores the caller's list without copying,
     * so a change made through either reference shows in the other.
     */
    public List<SceneBean.DeviceDataesBean>  getDeviceDatas() {
        return deviceDatas;
    }

    public void setDeviceDatas(List<SceneBean.DeviceDataesBean>  deviceDatas) {
        this.deviceDatas = deviceDatas;
    }
}
