package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 红外设备下的遥控器(回路)列表
 */
public class InfraListBean implements Serializable {

    public List<LoopsBean> loops;

    public static class LoopsBean implements Serializable {
        public String id;
        /**
         * 1 set-top box, 2 television, 3 network box, 4, 5 air conditioner, 6 projector, 7, 8 fan
         */
        public String loopType;
        public String loopName;
        public String loopNumber;
    }
}
