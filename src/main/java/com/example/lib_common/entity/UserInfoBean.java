/*
 * Serializable user record with identity, contact, profile, token and audit fields. id is a
 * primitive long, so an absent value reads as 0. delFlag and thirdPartyId are boxed and may be
 * null.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public long id;
    public String lastLoginTime;
    public String mobile;
    public String nickName;
    public String iconUrl;
    public String token;
    public String creator;
    public String creatorTime;
    public String email;
    public String password;
    public Integer delFlag;
    public String updater;
    public String updateTime;
    public String secretKey;
    public String thirdPartyKey;
    public Integer thirdPartyId;
}
