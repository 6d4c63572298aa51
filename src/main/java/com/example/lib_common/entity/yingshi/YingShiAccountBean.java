/*
 * Carries one account id string, which stays null until it is assigned.
 */
package com.example.lib_common.entity.yingshi;

public class YingShiAccountBean {
    public String accountId;

    public YingShiAccountBean() {
    }
}
