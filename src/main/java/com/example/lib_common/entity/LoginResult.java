/*
 * Pairs an expire string with the logged-in user's UserInfoBean.
 */
package com.example.lib_common.entity;

public class LoginResult {
    public String expire;
    public UserInfoBean user;
}
