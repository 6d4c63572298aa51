/*
 * Holds apiName, barGate and a progress value kept as a string.
 */
package com.example.lib_common.entity;

public class UpgradeStateBean {

    public String apiName;
    public String barGate;
    public String progress;
}
