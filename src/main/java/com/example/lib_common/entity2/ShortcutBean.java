/*
 * Holds the home shortcut list as deviceQuiches entries. Unlike the Serializable beans around it,
 * neither ShortcutBean nor its nested classes implement Serializable, so they cannot be put into
 * an Intent or Bundle as Serializable extras. Each entry's type decides whether scene or loop
 * carries the payload, while the device fields and gateway sit on the entry itself beside loop.
 */
package com.example.lib_common.entity2;

import com.example.lib_common.entity.GatewayBean;
import java.util.List;

/**
 * 首页快捷方式列表
 */
public class ShortcutBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<DeviceQuichesBean> deviceQuiches;

    public List<DeviceQuichesBean> getDeviceQuiches() {
        return deviceQuiches;
    }

    public void setDeviceQuiches(List<DeviceQuichesBean> deviceQuiches) {
        this.deviceQuiches = deviceQuiches;
    }

    /**
     * One shortcut: type "1" a manual scene (scene), type "2" a device loop (loop with its device and gateway).
     */
    public static class DeviceQuichesBean {

        /**
         * type is a String, so test it with equals("1"), not ==.
         */
        private String type;
        private String quickId;
        private SceneBean scene;
        private LoopBean loop;
        /**
         * These four device Strings are held by the entry itself, beside loop and gateway.
         */
        private String deviceId;
        private String unitType;
        private String deviceType;
        private String deviceVersion;
        /**
         * gateway reuses GatewayBean from the entity package and is null until set.
         */
        private GatewayBean gateway;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQuickId() {
            return quickId;
        }

        public void setQuickId(String quickId) {
            this.quickId = quickId;
        }

        public SceneBean getScene() {
            return scene;
        }

        public void setScene(SceneBean scene) {
            this.scene = scene;
        }

        public LoopBean getLoop() {
            return loop;
        }

        public void setLoop(LoopBean loop) {
            this.loop = loop;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public GatewayBean getGateway() {
            return gateway;
        }

        public void setGateway(GatewayBean gateway) {
            this.gateway = gateway;
        }

        /**
         * SceneBean names its id sceneId, while SceneList in SceneListBean uses id, so code moving
         * data between the two must map the field by hand.
         */
        public static class SceneBean {

            private String sceneId;
            private String sceneName;
            /**
             * sceneImage is text here too, matching SceneList.
             */
            private String sceneImage;

            public String getSceneId() {
                return sceneId;
            }

            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public String getSceneImage() {
                return sceneImage;
            }

            public void setSceneImage(String sceneImage) {
                this.sceneImage = sceneImage;
            }

        }

        /**
         * A loop offered as shortcut (ShortcutLoopBean) with its loop number and type.
         */
        public static class LoopBean extends ShortcutLoopBean {

            /**
             * loopNumber and loopType are Strings, so compare them with equals.
             */
            private String loopNumber;
            private String loopType;

            public String getLoopNumber() {
                return loopNumber;
            }

            public void setLoopNumber(String loopNumber) {
                this.loopNumber = loopNumber;
            }

            public String getLoopType() {
                return loopType;
            }

            public void setLoopType(String loopType) {
                this.loopType = loopType;
            }

        }

    }

}
