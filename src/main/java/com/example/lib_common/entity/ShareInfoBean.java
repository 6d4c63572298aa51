/*
 * Serializable record of one share: home, share and user ids, start and end times, and the other
 * user's email, icon, mobile and nickname, all as strings.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

    public String homeId;
    public String shareId;
    public String userId;
    public String otherMobile;
    public String endTime;
    public String startTime;
    public String otherEmail;
    public String otherUserEmail;
    public String otherUserIcon;
    public String otherUserMobile;
    public String otherUserNickName;
}
