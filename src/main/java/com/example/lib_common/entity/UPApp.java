/*
 * Holds an app version reply: names, vcode, log text, status, message and url, all as strings.
 */
package com.example.lib_common.entity;

public class UPApp {

    public String apiName;
    public String vname;
    public String appName;
    public String vcode;
    public String appLog;
    public String stat;
    public String stateMessage;
    public String url;
}
