/*
 * Holds two strings, vcode and launcherCode, with no behaviour.
 */
package com.example.lib_common.entity;

public class IsNewGatewayidVBean {

    public String vcode;
    public String launcherCode;
}
