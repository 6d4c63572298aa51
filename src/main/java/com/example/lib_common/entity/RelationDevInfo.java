/*
 * Serializable holder of a device's binding: device, home, room, gateway index and barCode. Its
 * implLoopdatas entries each give a target loop's number, type, index and mark, with action
 * strings in single and list form.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定关系
 */
public class RelationDevInfo implements Serializable {

    public String deviceId;
    public String homeId;
    public Integer gatewayIndex;
    public String deviceType;
    public String roomId;
    public String barCode;
    public List<ImplLoopdatasBean> implLoopdatas;

    public static class ImplLoopdatasBean implements Serializable {

        public String implLoopNumber;
        public String implActionMark;
        public String implActionMsg;
        public Integer implIndex;
        public String implLoopType;
        public Integer mark;
        public List<String> actions;
        public List<String> actionsMsg;
    }
}
