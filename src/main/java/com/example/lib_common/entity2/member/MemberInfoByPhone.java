/*
 * Serializable lookup result for a user found by phone. userId is a boxed Long, so it may be null,
 * and the profile Strings stay as received.
 */
package com.example.lib_common.entity2.member;

import java.io.Serializable;

/**
 * 按手机号查到的用户, to be added as a member by userId
 */
public class MemberInfoByPhone implements Serializable {

    /**
     * Boxed Long: unbox it only after a null check, and compare two ids with equals.
     */
    private Long userId;
    private String nickName;
    private String iconUrl;
    private String mobile;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
