/*
 * Data holder for a voice command result, mapped field by field (as Gson does): counts and a
 * success value as strings, plus a list of failed entries with their device and routing
 * identifiers and an action map.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceResultBean {
    public String failNum;
    public String success;
    public List<FailList> failList;

    public static class FailList {
        public String deviceId;
        public String index;
        public String voiceId;
        public String linkCode;
        public String gatewayId;
        public String deviceType;
        public String flag;
        public ActionMap actionMap;
        public String roomTypeId;

        public static class ActionMap {
            /**
             * Maps the JSON key "1", which cannot be a Java field name, onto action1.
             */
            @SerializedName(value = "1")
            public String action1;
        }
    }
}
