/*
 * Serializable holder: list pairs each keyName with the infraredDeviceId it belongs to, and is
 * null until set.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 红外遥控器已学习的按键
 */
public class InfraredControlActionsBean implements Serializable {

    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String keyName;
        public String infraredDeviceId;
    }
}
