/*
 * Holds a defense setup for a home: name, state, cycle and time window. It has one list of
 * implementing devices and one list of touch devices. Each entry links back by defenseId and
 * carries an index, loop number, action mark and flags.
 */
package com.example.lib_common.entity;

import java.util.List;

public class TestScene {

    public String homeId;
    public String defenseName;
    public Integer state;
    public String cycle;
    public String startTime;
    public String endTime;
    public List<DefenseImplDevicesBean> defenseImplDevices;
    public List<DefenseTouchDevicesBean> defenseTouchDevices;

    public static class DefenseImplDevicesBean {

        public String defenseId;
        public Integer delFlag;
        public Integer deferred;
        public Integer gatewayIndex;
        public String implementActionMark;
        public String implementLoopNumber;
        public String id;
        public Integer orderby;
        public Integer implementIndex;
    }

    public static class DefenseTouchDevicesBean {

        public String defenseId;
        public String id;
        public String touchActionMark;
        public Integer touchIndex;
        /**
         * touchLoopNumber is an Integer, while implementLoopNumber in the other list is a String,
         * so the two cannot be compared directly.
         */
        public Integer touchLoopNumber;
        public Integer delFlag;
        public Integer necessary;
        public Integer timeRange;//时间范围

    }
}
