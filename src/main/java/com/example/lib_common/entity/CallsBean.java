/*
 * Holds a list of Call entries, each a callId and callName pair. Both classes are Serializable and
 * have no logic.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class CallsBean implements Serializable {

    public List<Call> calls;

    public static class Call implements Serializable {

        public String callId;
        public String callName;
    }
}
