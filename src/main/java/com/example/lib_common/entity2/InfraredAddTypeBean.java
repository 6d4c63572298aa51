/*
 * Serializable list of remote types, each ListBean pairing the display text msg with a deviceType
 * code; list is null until set.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 红外遥控器类型列表
 */
public class InfraredAddTypeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * type name shown, e.g. air conditioner
         */
        private String msg;
        /**
         * remote type; "1" is IPTV
         */
        private String deviceType;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * deviceType is a String, so a check for "1" must use equals; == on strings compares
         * references.
         */
        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

    }

}
