/*
 * Serializable holder of header strings and a shares list. Each Shares entry gives one share's
 * ids, role, start and end times, and a user's icon, mobi and nickname. Unlike ShareBean, these
 * ids are strings.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class SlectShareHomeBean implements Serializable{

    public String apiName;
    public String messageId;
    public String payLoadVersion;
    public List<Shares> shares;

    public static class Shares implements Serializable{

        public String callId;
        public String callName;
        public String endTime;
        public String homeId;
        public String iconUrl;
        public String mobi;
        public String nickName;
        public String role;
        public String shareId;
        public String startTime;
    }
}
