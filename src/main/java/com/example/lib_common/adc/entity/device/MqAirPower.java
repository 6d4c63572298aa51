/*
 * Serializable air-conditioner state: a power flag, the string codes ac_ws and ac_mode, and the
 * integers ac_temp and ac_indoor_temp. All fields are public and most are also exposed through
 * accessors.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

public class MqAirPower implements Serializable {
    /**
     * power_switch : true
     * ac_ws : m
     * ac_temp : 64
     * ac_mode : c
     */

    public boolean power_switch;
    public String ac_ws;
    public int ac_temp;
    public String ac_mode;
    /**
     * Only reachable by direct field access, since it has no getter or setter pair.
     */
    public int ac_indoor_temp;

    public boolean isPower_switch() {
        return power_switch;
    }

    public void setPower_switch(boolean power_switch) {
        this.power_switch = power_switch;
    }

    public String getAc_ws() {
        return ac_ws;
    }

    public void setAc_ws(String ac_ws) {
        this.ac_ws = ac_ws;
    }

    public int getAc_temp() {
        return ac_temp;
    }

    public void setAc_temp(int ac_temp) {
        this.ac_temp = ac_temp;
    }

    public String getAc_mode() {
        return ac_mode;
    }

    public void setAc_mode(String ac_mode) {
        this.ac_mode = ac_mode;
    }
}
