/*
 * Serializable holder of account, iconUrl, mobi and nickName strings.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class MyMessageBean implements Serializable {
    public String account;
    public String iconUrl;
    public String mobi;
    public String nickName;

}
