/*
 * Holds one family member as a list item. It is a Serializable bean whose id, nickname, role name
 * and icon address are set and read through plain accessors with no logic between them, so an
 * instance can be put into an Intent or Bundle whole.
 */
package com.example.lib_common.entity2.member;

import java.io.Serializable;

/**
 * 家庭成员
 */
public class MemberListBean implements Serializable {

    /**
     * the member's id, which the detail, permission and device screens are opened with
     */
    private Long memberId;
    private String nickName;
    private String roleName;
    private String iconUrl;

    /**
     * The id is a boxed Long, so this returns null rather than 0 when no id was set, and unboxing
     * that null throws a NullPointerException.
     */
    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
