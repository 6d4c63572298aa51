package com.example.lib_common.adc.action.enet;

import java.util.Map;

/**
 * Device state reply; properties holds the state values by name (e.g. ac_mode, ac_ws, ac_temp).
 */
public class ReplyBean {

    private Map<String, Object> properties;

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
