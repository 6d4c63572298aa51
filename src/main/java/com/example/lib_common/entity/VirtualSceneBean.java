/*
 * Scene record with image, name, home id and Long id. Its sceneDeviceList reuses
 * AutBean.DefenseImplDevicesBean as the element type.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 虚拟情景
 */
public class VirtualSceneBean implements Serializable {
    public String sceneImage;
    public String sceneName;
    public String homeId;
    public Long id;
    public List<AutBean.DefenseImplDevicesBean> sceneDeviceList;
}
