/*
 * Serializable per-region device list for a member. Each region carries its id, name, an isChoose
 * flag and its DeviceList entries, and each entry has its own choose flag. The flags are primitive
 * booleans, so they start false and never read null, unlike the boxed Long ids.
 */
package com.example.lib_common.entity2.member;

import java.io.Serializable;
import java.util.List;

/**
 * 成员可用设备, by region
 */
public class MemberDeviceBean implements Serializable {

    private Long regionId;
    private String regionName;
    /**
     * all devices of the region chosen
     */
    private boolean isChoose;
    private List<DeviceList> deviceList;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public List<DeviceList> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    public static class DeviceList implements Serializable {

        /**
         * Each device repeats its regionId, so an entry still names its region after being taken
         * out of the list.
         */
        private Long regionId;
        private Long deviceId;
        private String deviceName;
        private boolean choose;

        public Long getRegionId() {
            return regionId;
        }

        public void setRegionId(Long regionId) {
            this.regionId = regionId;
        }

        public Long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Long deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Named getChoose rather than isChoose, unlike the region flag's getter.
         */
        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

    }

}
