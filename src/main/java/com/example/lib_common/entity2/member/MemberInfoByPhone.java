package com.example.lib_common.entity2.member;

import java.io.Serializable;

/**
 * 按手机号查到的用户, to be added as a member by userId
 */
public class MemberInfoByPhone implements Serializable {

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
