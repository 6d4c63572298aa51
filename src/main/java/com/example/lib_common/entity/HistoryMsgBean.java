/*
 * Holds msgSum and indexSize as strings, plus a list of DataMsgBean entries, each with msg_id,
 * dateTime and msg text.
 */
package com.example.lib_common.entity;

import java.util.List;

public class HistoryMsgBean {

    public String msgSum;
    public String indexSize;
    public List<DataMsgBean> dataMsg;

    public static class DataMsgBean {
        public String msg_id;
        public String dateTime;
        public String msg;
    }
}
