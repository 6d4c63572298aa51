/*
 * Holds one place (home) in a list: its id, name, device count and whether it is shared to the
 * user rather than owned. It is a Serializable bean with plain accessors and no logic.
 */
package com.example.lib_common.entity2.place;

import java.io.Serializable;

/**
 * 场所(家庭)列表项
 */
public class PlaceListBean implements Serializable {

    private Long placeId;
    private String placeName;
    /**
     * shared to this user, not owned
     */
    private boolean share;
    /**
     * Boxed, so it is null, not 0, when the count is absent.
     */
    private Integer deviceNumber;

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * The primitive flag reads false when it was never set, which is the same as an owned place.
     */
    public boolean getShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public Integer getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(Integer deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

}
