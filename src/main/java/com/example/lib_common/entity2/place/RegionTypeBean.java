/*
 * Holds the display name of one region type, a single-field Serializable bean.
 */
package com.example.lib_common.entity2.place;

import java.io.Serializable;

/**
 * 区域(房间)类型
 */
public class RegionTypeBean implements Serializable {

    private String regionTypeName;

    public String getRegionTypeName() {
        return regionTypeName;
    }

    public void setRegionTypeName(String regionTypeName) {
        this.regionTypeName = regionTypeName;
    }

}
