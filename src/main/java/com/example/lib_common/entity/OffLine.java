/*
 * Serializable holder of a file name, home id, gateway index, comData and url. Its noLoopData list
 * has entries that each identify a loop by number, device id, device type and name.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class OffLine implements Serializable {

    public String fileName;
    public String homeId;
    /**
     * Boxed Integer, unlike the string ids beside it, so it may be null.
     */
    public Integer gatewayIndex;
    public String comData;
    public String url;
    public List<NoLoopDataBean> noLoopData;

    public static class NoLoopDataBean implements Serializable {

        public String loopNumber;
        public String deviceId;
        public String deviceType;
        public String loopName;
    }
}
