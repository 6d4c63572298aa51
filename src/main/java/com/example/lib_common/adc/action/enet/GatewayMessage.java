/*
 * Message envelope with a code, time, data type, data id and an Action payload of three string
 * fields.
 */
package com.example.lib_common.adc.action.enet;

public class GatewayMessage {
    public  static final int up=1001;
    public  static final int up_progress=1002;
    public  static final int cmd=2001;
    public  static final int read=3001;
    public int code;
    public long time;
    public int dataType;
    public String dataId;
    public Action data;

    public static class Action{
        public String comData;
        public String keyType;
        public String progress;

        public Action(String comData) {
            this.comData = comData;
        }
        /**
         * Leaves comData, keyType and progress all null; the other constructor fills only comData.
         */
        public Action() {
        }
    }
}
