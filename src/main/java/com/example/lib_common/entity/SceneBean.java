/*
 * Serializable scene record made of header strings, name, state, image, home id and Long id. Its
 * sceneDeviceList entries each describe one loop action in the scene with its device, room,
 * gateway, delay and action lists.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class SceneBean implements Serializable {

    public String apiName;
    public String messageId;
    public String payLoadVersion;
    public String sceneName;
    public String state;
    public String toll;
    public String indexPage;
    public Long id;
    public String homeId;
    public String sceneImage;
    public List<DeviceDataesBean> sceneDeviceList;

    public static class DeviceDataesBean implements Serializable {

        public String loopName;
        public String unitType;
        public String barGate;
        public String loopNumber;
        public String deviceName;
        public String action;
        public String actionMark;
        public Integer deviceDefaultIndex;
        public String loopId;
        public String roomName;
        public String roomId;
        public String barCode;
        public Integer gatewayIndex;
        /**
         * Boxed Integer, so a missing delay is null rather than 0.
         */
        public Integer delayed;
        public Integer touchLoopNumber;
        public List<String>actionsMsg;
        public List<String>actions;
        /**
         * Primitive boolean, false by default, unlike the boxed fields beside it, which start as
         * null.
         */
        public boolean isChecked;
    }
}
