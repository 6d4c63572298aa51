/*
 * Three-level model of a timed scene entry. The outer object holds the scene id and name, a device
 * id and an effective flag, and points to a SceneTimeInfoDto. That object carries the action time,
 * a cycle string and its own id, and holds a DeviceLinkageInfoDto naming a device with a list of
 * per-loop InfoDtoList entries. There are no serialization annotations, so mapping depends on
 * field names equalling the JSON keys. Every level is a plain holder, and any nested object or
 * list may be null when its key is missing.
 */
package com.example.lib_common.entity2.place;

import java.util.List;

public class PlaceTimingListBean {

    private Long deviceId;
    /**
     * Boxed Integer; null when absent. The code gives no meaning to particular values.
     */
    private Integer effective;
    private Long sceneId;
    private String sceneName;
    /**
     * Null when the entry has no time info; check it before calling its getters.
     */
    private SceneTimeInfoDto sceneTimeInfoDto;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getEffective() {
        return effective;
    }

    public void setEffective(Integer effective) {
        this.effective = effective;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public SceneTimeInfoDto getSceneTimeInfoDto() {
        return sceneTimeInfoDto;
    }

    public void setSceneTimeInfoDto(SceneTimeInfoDto sceneTimeInfoDto) {
        this.sceneTimeInfoDto = sceneTimeInfoDto;
    }

    /**
     * Static, so instances exist without an enclosing PlaceTimingListBean, which lets reflective
     * deserializers build it on its own.
     */
    public static class SceneTimeInfoDto {

        private String actionTime;
        /**
         * Stored as an unparsed string, like actionTime; any interpretation happens in the code
         * that reads it.
         */
        private String cycle;
        private DeviceLinkageInfoDto deviceLinkageInfoDto;
        /**
         * This id belongs to the time info and is distinct from the outer sceneId and deviceId.
         */
        private Long id;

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

        public DeviceLinkageInfoDto getDeviceLinkageInfoDto() {
            return deviceLinkageInfoDto;
        }

        public void setDeviceLinkageInfoDto(DeviceLinkageInfoDto deviceLinkageInfoDto) {
            this.deviceLinkageInfoDto = deviceLinkageInfoDto;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public static class DeviceLinkageInfoDto {

            private Long deviceId;
            private String deviceName;
            /**
             * May be null rather than empty when the key is absent, so iterate only after a null
             * check.
             */
            private List<InfoDtoList> infoDtoList;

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

            public List<InfoDtoList> getInfoDtoList() {
                return infoDtoList;
            }

            public void setInfoDtoList(List<InfoDtoList> infoDtoList) {
                this.infoDtoList = infoDtoList;
            }

            /**
             * Despite the plural-looking name, each instance is one element of infoDtoList,
             * holding the action mark and loop identifiers for a single loop.
             */
            public static class InfoDtoList {

                private String actionMark;
                private Long loopDataId;
                private String loopName;
                /**
                 * Boxed Integer beside the Long loopDataId; both can be null.
                 */
                private Integer loopNumber;

                public String getActionMark() {
                    return actionMark;
                }

                public void setActionMark(String actionMark) {
                    this.actionMark = actionMark;
                }

                public Long getLoopDataId() {
                    return loopDataId;
                }

                public void setLoopDataId(Long loopDataId) {
                    this.loopDataId = loopDataId;
                }

                public String getLoopName() {
                    return loopName;
                }

                public void setLoopName(String loopName) {
                    this.loopName = loopName;
                }

                public Integer getLoopNumber() {
                    return loopNumber;
                }

                public void setLoopNumber(Integer loopNumber) {
                    this.loopNumber = loopNumber;
                }
            }
        }
    }
}
