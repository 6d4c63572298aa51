/*
 * Describes one loop of a device: its number, name and type, controller and remote identifiers,
 * owning deviceId, an image index and several state strings. Device holds a list of these in
 * loopDates. Fields are public and most have accessor pairs; id, deviceId and loopState are
 * reached only through the fields.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class DeviceLoop implements Serializable {

    public Long id;
    public String loopName;
    /**
     * Boxed Integer, so an unset loop number is null. Unboxing it, for example by comparing it
     * with an int, throws NullPointerException.
     */
    public Integer loopNumber;
    public String loopType;
    public String controllerType;
    public String remoteld;
    public String type;
    public String deviceId;
    public String loopstar;
    public String loopParam;
    public String starMsg;
    public String loopState;

    /**
     * Stored as a boxed Integer. getImageName returns it as is, so callers get null when it is
     * unset.
     */
    public Integer imageName;

    public Integer getImageName() {
        return imageName;
    }

    public void setImageName(Integer imageName) {
        this.imageName = imageName;
    }

    public Integer getLoopNumber() {
        return loopNumber;
    }

    public void setLoopNumber(Integer loopNumber) {
        this.loopNumber = loopNumber;
    }

    public String getLoopName() {
        return loopName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getControllerType() {
        return controllerType;
    }

    public void setControllerType(String controllerType) {
        this.controllerType = controllerType;
    }

    public String getRemoteld() {
        return remoteld;
    }

    public void setRemoteld(String remoteld) {
        this.remoteld = remoteld;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoopstar() {
        return loopstar;
    }

    public void setLoopstar(String loopstar) {
        this.loopstar = loopstar;
    }

    public String getLoopParam() {
        return loopParam;
    }

    public void setLoopParam(String loopParam) {
        this.loopParam = loopParam;
    }

    public String getStarMsg() {
        return starMsg;
    }

    public void setStarMsg(String starMsg) {
        this.starMsg = starMsg;
    }


    /**
     * Static constant shared by all loops. Both Java serialization and Gson skip static fields, so
     * it never travels with an instance.
     */
    public static final String tag = "deviceLoop";
}
