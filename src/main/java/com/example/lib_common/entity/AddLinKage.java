/*
 * Holds the parameters of one linkage entry: a device named by barCode, barGate, deviceType and
 * deviceName, its loopNumber and loopType, a delayed value and the loops to carry out as
 * RelationBean.LoopDatasBean entries. The fields have package-private access, so code outside
 * com.example.lib_common.entity must use the getter/setter pairs. Numbers such as loopNumber and
 * delayed are kept as Strings, and nothing is validated.
 */
package com.example.lib_common.entity;

import java.util.List;

public class AddLinKage {
    String apiName;
    String homeId;
    String loopNumber;
    String barCode;
    String deviceType;
    String loopType;
    String deviceName;
    /**
     * delayed is free text. No unit or range is enforced here.
     */
    String delayed;
    /**
     * setImplementLoops stores the caller's list and getImplementLoops returns that same object,
     * so no copy separates the two sides.
     */
    List<RelationBean.LoopDatasBean> implementLoops;
    String barGate;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarGate() {
        return barGate;
    }

    public void setBarGate(String barGate) {
        this.barGate = barGate;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getLoopNumber() {
        return loopNumber;
    }

    public void setLoopNumber(String loopNumber) {
        this.loopNumber = loopNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDelayed() {
        return delayed;
    }

    public void setDelayed(String delayed) {
        this.delayed = delayed;
    }

    public List<RelationBean.LoopDatasBean> getImplementLoops() {
        return implementLoops;
    }

    public void setImplementLoops(List<RelationBean.LoopDatasBean> implementLoops) {
        this.implementLoops = implementLoops;
    }
}
