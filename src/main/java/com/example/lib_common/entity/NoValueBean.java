package com.example.lib_common.entity;

/**
 * 响应指令
 */

public class NoValueBean {

    /**
     * The only field; the type carries nothing besides apiName.
     */
    public String apiName;
}
