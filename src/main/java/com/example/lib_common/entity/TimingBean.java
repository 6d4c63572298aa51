/*
 * Serializable timed action: effective flag, cycle, action time, home and time ids, and device
 * index. Its loopDatas entries each give a loop's name and number, and an action mark and message
 * in single and list form.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class TimingBean implements Serializable {

    public String effective;
    public String cycle;
    public String homeId;
    public String actionTime;
    public String timeId;
    public Integer deviceIndex;
    public List<LoopDatasBean> loopDatas;

    public static class LoopDatasBean implements Serializable {

        public String loopName;
        public String actionMsg;
        public String actionMark;
        public Integer loopNumber;
        public List<String> actionMsgArr;
        public List<String> actionMarkArr;
    }
}
