/*
 * Serializable state for one dimmable output addressed by switchId, with an on/off flag and an
 * integer light_brightness; MqContext holds lists of these.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

public class MqDimmer implements  Serializable {

    /**
     * switchId : 1
     * open : true
     * light_brightness : 50
     */
    public MqDimmer() {
    }

    /**
     * Stores values as given with no range check, so a brightness of 150 or -1 is kept unchanged.
     */
    public MqDimmer(int switchId, boolean open, int light_brightness) {
        this.switchId = switchId;
        this.open = open;
        this.light_brightness = light_brightness;
    }

    private int switchId;
    private boolean open;
    private int light_brightness;

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getLight_brightness() {
        return light_brightness;
    }

    public void setLight_brightness(int light_brightness) {
        this.light_brightness = light_brightness;
    }
}
