/*
 * Holds a title, a temperature string and an int icon, all set by the one constructor, which
 * stores its resourceId argument as icon.
 */
package com.example.lib_common.entity;

public class HvacSetBean {
    public String title;
    public String temperature;
    public int icon;

    public HvacSetBean(String title, String temperature, int resourceId) {
        this.title = title;
        this.temperature = temperature;
        this.icon = resourceId;
    }

}
