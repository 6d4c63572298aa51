/*
 * Three Integer counters, timeOut, success and count, each null until set.
 */
package com.example.lib_common.entity;

public class LinkageResultBean {

    public Integer timeOut;
    public Integer success;
    public Integer count;
}
