/*
 * Carries login details such as mobi, token, nickname and icon URL. The fields are public and also
 * reachable through getters and setters, which read and write the same field directly with no
 * checks.
 */
package com.example.lib_common.entity;

public class LoginBean {

    public String apiName;
    public String messageId;
    public String mobi;
    public String token;
    public String iconUrl;
    public String nickName;
    public String payLoadVersion;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayLoadVersion() {
        return payLoadVersion;
    }

    public void setPayLoadVersion(String payLoadVersion) {
        this.payLoadVersion = payLoadVersion;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the reference exactly as given, with no null check or trimming, so getToken returns
     * this same value.
     */
    public void setToken(String token) {
        this.token = token;
    }

}
