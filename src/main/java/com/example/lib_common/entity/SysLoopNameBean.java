package com.example.lib_common.entity;

/**
 * Associates a loopType with a loopName under a string id.
 */
public class SysLoopNameBean {

    public String id;
    public String loopType;
    public String loopName;
}
