/*
 * Holds the apiName, payLoadVersion and messageId of a reply.
 */
package com.example.lib_common.entity;

public class ReplyBean {

    public String apiName;
    public String payLoadVersion;
    public String messageId;

}
