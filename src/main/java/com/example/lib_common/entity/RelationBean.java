/*
 * Describes one device's binding: gateway and barCode identity, home and room ids, type, name and
 * default index. Its loopDatas entries each carry a loop's name, type and number, an action mark
 * and message, and list forms of both.
 */
package com.example.lib_common.entity;

import java.util.List;

/**
 * 解析绑定关系
 */

public class RelationBean {

    public String barCode;
    public Integer deviceDefaultIndex;
    public String unitType;
    public String mark;
    public String deviceId;
    public String deviceName;
    public String id;
    public String roomId;
    public String homeId;
    public String deviceType;
    public List<LoopDatasBean> loopDatas;
    public Integer gatewayIndex;

    /**
     * This type is also the element type of LoopActionBean's two lists and of
     * UpTimingBean.implementDatas, so changing its fields changes those types too.
     */
    public static class LoopDatasBean {

        public String loopName;
        public String implement;
        public String actionMark;
        public String actionMsg;
        public Integer mark;
        public String loopType;
        public Integer loopNumber;
        public Integer deviceDefaultIndex;
        public String keyDelayed;
        public List<String> actionMsgArr;
        public List<String> actionMarkArr;
    }
}
