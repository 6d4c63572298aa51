/*
 * Holds an access token string and its expiry time as a long.
 */
package com.example.lib_common.entity.yingshi;

public class YingShiAccessTokenBean {
    public String accessToken;
    public long expireTime;

    public YingShiAccessTokenBean() {

    }
}
