/*
 * Describes a scene link as a sceneId plus three nested parts. A Trigger names a device, a switch
 * and a loop type. A Target names a device and a list of SceneSwitch entries, each pairing a
 * switchId with a string value. A Retain holds one string value. MqContext uses this type for both
 * its add and delete scene-link fields, and the nested types are static, so they can be built
 * without an enclosing MqScene.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;
import java.util.List;

public class MqScene implements Serializable {


    /**
     * sceneId : string
     * trigger : {"deviceId":"string","switchId":0,"loopType":"ms"}
     * target : {"deviceId":"string","swtich":[{"switchId":0,"value":"ms"}]}
     * retain : {"value":"ac"}
     */

    private String sceneId;
    private Trigger trigger;
    private Target target;
    private Retain retain;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public Retain getRetain() {
        return retain;
    }

    public void setRetain(Retain retain) {
        this.retain = retain;
    }

    /**
     * switchId is a primitive int, so a trigger whose switch was never set reads as 0, the same
     * number the example shows.
     */
    public static class Trigger {


        /**
         * deviceId : string
         * switchId : 0
         * loopType : ms
         */

        private String deviceId;
        private int switchId;
        private String loopType;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getSwitchId() {
            return switchId;
        }

        public void setSwitchId(int switchId) {
            this.switchId = switchId;
        }

        public String getLoopType() {
            return loopType;
        }

        public void setLoopType(String loopType) {
            this.loopType = loopType;
        }
    }

    /**
     * Spells its list swtich, matching the example key and the spelling used in MqContext.
     */
    public static class Target {


        /**
         * deviceId : string
         * swtich : [{"switchId":0,"value":"ms"}]
         */

        private String deviceId;
        private List<SceneSwitch> swtich;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public List<SceneSwitch> getSwtich() {
            return swtich;
        }

        public void setSwtich(List<SceneSwitch> swtich) {
            this.swtich = swtich;
        }
    }

    /**
     * Unlike MqSwitch, each entry carries a string value instead of an open flag.
     */
    public static class SceneSwitch {


        /**
         * switchId : 0
         * value : ms
         */

        private int switchId;
        private String value;

        public int getSwitchId() {
            return switchId;
        }

        public void setSwitchId(int switchId) {
            this.switchId = switchId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A null retain field and a Retain whose value is null are both possible states.
     */
    public static class Retain {


        /**
         * value : ac
         */

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
