/*
 * Describes one region of a place together with the devices in it. The outer bean holds the
 * region's id and name. The nested DeviceList entries hold what a device tile shows: a name, an
 * image reference and a position type name. Everything is Serializable and has no logic, so a
 * region with its devices can be passed as one object.
 */
package com.example.lib_common.entity2.place;

import java.io.Serializable;
import java.util.List;

/**
 * 场所的区域(房间)及其设备
 */
public class RegionListBean implements Serializable {

    private Long regionId;
    private String regionName;
    /**
     * Null when no list was set; callers iterating it need to handle that as well as an empty
     * list.
     */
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

    public List<DeviceList> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * One device as displayed in a region. It carries no device id, only the name, image and
     * position type text.
     */
    public static class DeviceList implements Serializable {

        private String deviceName;
        private String deviceImage;
        private String positionTypeName;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceImage() {
            return deviceImage;
        }

        public void setDeviceImage(String deviceImage) {
            this.deviceImage = deviceImage;
        }

        public String getPositionTypeName() {
            return positionTypeName;
        }

        public void setPositionTypeName(String positionTypeName) {
            this.positionTypeName = positionTypeName;
        }

    }

}
