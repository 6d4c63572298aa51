/*
 * Models a scene as a tree of plain objects. It holds a name, ids, a notice int, an image, an
 * implType value, a list of devices with delays and actions, and two loosely typed condition
 * slots. Each nested condition or action class offers a static fromMap that copies only the keys
 * present in a Map<String, Object> and leaves other fields null. ConditionTouch.fromMap builds its
 * induction list through Actions.fromMap, and ConditionTimingRange.fromMap calls
 * ConditionTimingRangeTimes.fromMap, so nested maps are converted in the same pass.
 */
package com.example.lib_common.entity2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDetailBean {

    private String sceneName;
    private String sceneId;
    private String placeId;
    /**
     * Primitive int, so it reads 0 when never set, unlike the boxed implType, which reads null.
     */
    private int notice;
    private List<ImplDevices> implDevices;
    private ConditionSecond second;
    /**
     * Typed as Object, so any value can be stored here, and a reader must check its class before
     * casting; no fromMap in this class converts it.
     */
    private Object main;
    private String sceneImage;
    private Integer implType;

    public Integer getImplType() {
        return implType;
    }

    public void setImplType(Integer implType) {
        this.implType = implType;
    }

    public String getSceneImage() {
        return sceneImage;
    }

    public void setSceneImage(String sceneImage) {
        this.sceneImage = sceneImage;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public List<ImplDevices> getImplDevices() {
        return implDevices;
    }

    public void setImplDevices(List<ImplDevices> implDevices) {
        this.implDevices = implDevices;
    }

    public ConditionSecond getSecond() {
        return second;
    }

    public void setMain(Object main) {
        this.main = main;
    }

    public Object getMain() {
        return main;
    }

    public void setSecond(ConditionSecond second) {
        this.second = second;
    }


    /**
     * Both slots are Object, so nothing here fixes which condition type they hold, and readers
     * must test with instanceof before casting.
     */
    public static class ConditionSecond {
        private Object condition1;
        private Object condition2;

        public Object getCondition1() {
            return condition1;
        }

        public void setCondition1(Object condition1) {
            this.condition1 = condition1;
        }

        public Object getCondition2() {
            return condition2;
        }

        public void setCondition2(Object condition2) {
            this.condition2 = condition2;
        }

    }

    /**
     * A condition with a type number, an action time and a cycle; the time and cycle are kept as
     * text taken from the map.
     */
    public static class ConditionTimingWhen {
        private Integer conditionType;
        private String actionTime;
        private String cycle;

        public Integer getConditionType() {
            return conditionType;
        }

        public void setConditionType(Integer conditionType) {
            this.conditionType = conditionType;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        /**
         * Copies each key that is present; an absent key leaves its field null. The map itself
         * must not be null, because containsKey is called on it at once. A key mapped to null
         * throws NullPointerException at toString.
         */
        public static ConditionTimingWhen fromMap(Map<String, Object> second) {
            ConditionTimingWhen timingWhen = new ConditionTimingWhen();

            if (second.containsKey("conditionType")) {
                // Parsing as float and then casting accepts both "2" and "2.0". A number held as
                // the Double 2.0 prints as "2.0", which Integer.parseInt would reject. The cast
                // truncates, so "2.9" becomes 2, and non-numeric text throws
                // NumberFormatException.
                timingWhen.setConditionType((int) Float.parseFloat(second.get("conditionType").toString()));
            }
            if (second.containsKey("actionTime")) {
                timingWhen.setActionTime(second.get("actionTime").toString());
            }
            if (second.containsKey("cycle")) {
                timingWhen.setCycle(second.get("cycle").toString());
            }
            return timingWhen;
        }
    }

    /**
     * A condition with a start and end time, a cycle and an allDay flag; unlike
     * ConditionTimingWhen, its time is a nested object rather than text.
     */
    public static class ConditionTimingRange {

        private Integer conditionType;
        private ConditionTimingRangeTimes times;
        private String cycle;
        private Boolean allDay;


        public Integer getConditionType() {
            return conditionType;
        }

        public void setConditionType(Integer conditionType) {
            this.conditionType = conditionType;
        }

        public ConditionTimingRangeTimes getTimes() {
            return times;
        }

        public void setTimes(ConditionTimingRangeTimes times) {
            this.times = times;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public Boolean getAllDay() {
            return allDay;
        }

        public void setAllDay(Boolean allDay) {
            this.allDay = allDay;
        }

        public static ConditionTimingRange fromMap(Map<String, Object> condition) {
            // A null map returns null rather than an empty condition, so callers must check the
            // result.
            if (condition == null) {
                return null;
            }
            ConditionTimingRange conditionTimingRange = new ConditionTimingRange();

            if (condition.containsKey("conditionType")) {
                conditionTimingRange.setConditionType((int) Float.parseFloat(condition.get("conditionType").toString()));
            }
            if (condition.containsKey("times")) {
                // The value must itself be a Map, or the cast throws ClassCastException. A key
                // present with a null value passes null down, and the nested fromMap returns null
                // times.
                conditionTimingRange.setTimes(ConditionTimingRangeTimes.fromMap((Map<String, Object>) condition.get("times")));
            }
            if (condition.containsKey("cycle")) {
                conditionTimingRange.setCycle(condition.get("cycle").toString());
            }
            if (condition.containsKey("allDay")) {
                // The value must already be a Boolean; the text "true" would throw
                // ClassCastException, while null is allowed and leaves allDay null.
                conditionTimingRange.setAllDay((Boolean) condition.get("allDay"));
            }
            return conditionTimingRange;
        }
    }

    public static class ConditionTimingRangeTimes {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns null for a null map; otherwise it copies startTime and endTime as text and
         * leaves any absent one null.
         */
        public static ConditionTimingRangeTimes fromMap(Map<String, Object> times) {
            if (times == null) {
                return null;
            }
            ConditionTimingRangeTimes timingRangeTimes = new ConditionTimingRangeTimes();
            if (times.containsKey("startTime")) {
                timingRangeTimes.setStartTime(times.get("startTime").toString());
            }
            if (times.containsKey("endTime")) {
                timingRangeTimes.setEndTime(times.get("endTime").toString());
            }
            return timingRangeTimes;
        }
    }

    /**
     * One device to act on in a scene, with optional delays before and after it and a list of
     * actions.
     */
    public static class ImplDevices {

        /**
         * Boxed Long, like afterDeferred, so an unset delay is null; this class enforces no unit
         * or range.
         */
        private Long beforeDeferred;

        private Long afterDeferred;

        private String deviceId;
        private String deviceName;
        private List<Actions> actions;

        public Long getAfterDeferred() {
            return afterDeferred;
        }

        public void setAfterDeferred(Long afterDeferred) {
            this.afterDeferred = afterDeferred;
        }

        public Long getBeforeDeferred() {
            return beforeDeferred;
        }

        public void setBeforeDeferred(Long beforeDeferred) {
            this.beforeDeferred = beforeDeferred;
        }

        /**
         * Returns the stored id rewritten by BigDecimal without an exponent, so "1.23456789012E11"
         * becomes "123456789012". A trailing fraction stays, so "5.0" comes back as "5.0". The
         * conversion runs on each call and leaves the field unchanged. A null id throws
         * NullPointerException, and non-numeric text throws NumberFormatException.
         */
        public String getDeviceId() {
            return new BigDecimal(deviceId).toPlainString();
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<Actions> getActions() {
            return actions;
        }

        public void setActions(List<Actions> actions) {
            this.actions = actions;
        }

        /**
         * One action on a device loop: a message, a mark, a loop number and a loop name, all held
         * as text.
         */
        public static class Actions {

            private String actionMsg;
            private String actionMark;
            private String loopNumber;
            private String loopName;

            public String getActionMsg() {
                return actionMsg;
            }

            public void setActionMsg(String actionMsg) {
                this.actionMsg = actionMsg;
            }

            public String getActionMark() {
                return actionMark;
            }

            public void setActionMark(String actionMark) {
                this.actionMark = actionMark;
            }

            public String getLoopNumber() {
                return loopNumber;
            }

            public void setLoopNumber(String loopNumber) {
                this.loopNumber = loopNumber;
            }

            public String getLoopName() {
                return loopName;
            }

            public void setLoopName(String loopName) {
                this.loopName = loopName;
            }

            /**
             * Returns null for a null map; otherwise it copies each present key through toString
             * and leaves the rest null.
             */
            public static Actions fromMap(Map<String, Object> actionMap) {
                if (actionMap == null) {
                    return null;
                }
                Actions actions = new Actions();
                if (actionMap.containsKey("actionMsg")) {
                    // Each value is stored as its toString, so a number held as the Double 1.0
                    // becomes "1.0", not "1".
                    actions.setActionMsg(actionMap.get("actionMsg").toString());
                }
                if (actionMap.containsKey("actionMark")) {
                    actions.setActionMark(actionMap.get("actionMark").toString());
                }
                if (actionMap.containsKey("loopNumber")) {
                    actions.setLoopNumber(actionMap.get("loopNumber").toString());
                }
                if (actionMap.containsKey("loopName")) {
                    actions.setLoopName(actionMap.get("loopName").toString());
                }
                return actions;
            }
        }
    }

    /**
     * A condition tied to a device: its type, name, id and image, plus induction actions that
     * reuse ImplDevices.Actions.
     */
    public static class ConditionTouch {
        private Integer conditionType;
        private String deviceType;
        private String deviceName;
        private String deviceId;
        private String deviceImage;
        private List<ImplDevices.Actions> induction;

        public Integer getConditionType() {
            return conditionType;
        }

        public void setConditionType(Integer conditionType) {
            this.conditionType = conditionType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceName() {
            // Returns at most nine characters of the stored name followed by "...", so
            // "LivingRoomLight" (15 characters) becomes "LivingRoo...". A name of nine or fewer
            // characters comes back whole. The field keeps the full name. A null name throws
            // NullPointerException here.
            if (deviceName.length() > 9) {
                return deviceName.substring(0, 9).concat("...");
            }
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceId() {
            // Uses the same conversion as ImplDevices.getDeviceId, so the id is rewritten in plain
            // notation on each call.
            return new BigDecimal(deviceId).toPlainString();
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceImage() {
            return deviceImage;
        }

        public void setDeviceImage(String deviceImage) {
            this.deviceImage = deviceImage;
        }

        public List<ImplDevices.Actions> getInduction() {
            return induction;
        }

        public void setInduction(List<ImplDevices.Actions> induction) {
            this.induction = induction;
        }

        /**
         * Returns null for a null map. Otherwise it copies each key present, and conditionType
         * goes through the same float parse and truncation as in the timing conditions.
         */
        public static ConditionTouch fromMap(Map<String, Object> condition) {
            if (condition == null) {
                return null;
            }
            ConditionTouch conditionTouch = new ConditionTouch();
            if (condition.containsKey("conditionType")) {
                conditionTouch.setConditionType((int) Float.parseFloat(condition.get("conditionType").toString()));
            }
            if (condition.containsKey("deviceType")) {
                conditionTouch.setDeviceType(condition.get("deviceType").toString());
            }
            if (condition.containsKey("deviceName")) {
                conditionTouch.setDeviceName(condition.get("deviceName").toString());
            }
            if (condition.containsKey("deviceId")) {
                conditionTouch.setDeviceId(condition.get("deviceId").toString());
            }
            if (condition.containsKey("deviceImage")) {
                conditionTouch.setDeviceImage(condition.get("deviceImage").toString());
            }
            // If the key is absent, induction stays null; if it is present, induction is always
            // set to a list, which may be empty.
            if (condition.containsKey("induction")) {
                // "induction" may arrive as a list of actions or as a single action map
                Object inductionObj = condition.get("induction");
                List<Map<String, Object>> inductionMaps = null;
                if (inductionObj instanceof List) {
                    inductionMaps = (List<Map<String, Object>>) inductionObj;
                } else if (inductionObj instanceof Map) {
                    inductionMaps = new ArrayList<>();
                    inductionMaps.add((Map<String, Object>) inductionObj);
                }
                // A value that is neither a List nor a Map, such as null or a string, yields an
                // empty list rather than an error.
                if (inductionMaps == null) {
                    conditionTouch.setInduction(new ArrayList<>());
                } else {
                    List<ImplDevices.Actions> actions = new ArrayList<>();
                    for (Map<String, Object> actionMap :
                            inductionMaps) {
                        // A null element in the incoming list adds a null action, and an element
                        // that is not a Map throws ClassCastException when the loop reads it.
                        actions.add(ImplDevices.Actions.fromMap(actionMap));
                    }
                    conditionTouch.setInduction(actions);
                }
            }
            return conditionTouch;
        }
    }
}
