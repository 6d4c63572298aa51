/*
 * Serializable member detail holding profile fields (iconUrl, nickName, mobile), a memberStatus
 * code, validity through validType and validEndTime, a setInfo flag, a deviceNumber count and
 * creatorTime. The numeric values are boxed Integers and may be null, so unboxing one that was
 * never set throws NullPointerException. Times stay as the Strings received and are not parsed
 * here.
 */
package com.example.lib_common.entity2.member;

import java.io.Serializable;

/**
 * 家庭成员详情
 */
public class MemberInfoById implements Serializable {

    private String iconUrl;
    private String nickName;
    private String mobile;
    /**
     * A raw code; this class gives no meaning to its values.
     */
    private Integer memberStatus;
    /**
     * 1 long-term, otherwise valid until validEndTime
     */
    private Integer validType;
    /**
     * Kept as text; nothing here checks it against validType.
     */
    private String validEndTime;
    /**
     * 1 permissions set
     */
    private Integer setInfo;
    /**
     * Boxed count, so test for null before doing arithmetic.
     */
    private Integer deviceNumber;
    /**
     * Text as received, so parse it before comparing times.
     */
    private String creatorTime;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public Integer getValidType() {
        return validType;
    }

    public void setValidType(Integer validType) {
        this.validType = validType;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public Integer getSetInfo() {
        return setInfo;
    }

    public void setSetInfo(Integer setInfo) {
        this.setInfo = setInfo;
    }

    public Integer getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(Integer deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getCreatorTime() {
        return creatorTime;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

}
