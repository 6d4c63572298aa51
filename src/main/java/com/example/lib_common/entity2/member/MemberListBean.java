package com.example.lib_common.entity2.member;

import java.io.Serializable;

/**
 * 家庭成员
 */
public class MemberListBean implements Serializable {

    private String nickName;
    private String roleName;
    private String iconUrl;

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
