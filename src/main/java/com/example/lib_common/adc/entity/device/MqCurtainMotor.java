/*
 * Serializable state for one curtain motor addressed by switchId, with integer motor_pct and
 * motor_action values. Build it empty and fill it through setters, or pass all three values at
 * once.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

public class MqCurtainMotor implements Serializable {
    public MqCurtainMotor() {
    }

    /**
     * No range check: any int, including a negative one, is stored as given.
     */
    public MqCurtainMotor(int switchId, int motor_pct, int motor_action) {
        this.switchId = switchId;
        this.motor_pct = motor_pct;
        this.motor_action = motor_action;
    }

    /**
     * switchId : 1
     * motor_pct : 2
     * motor_action : 3
     */

    private int switchId;
    private int motor_pct;
    private int motor_action;

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public int getMotor_pct() {
        return motor_pct;
    }

    public void setMotor_pct(int motor_pct) {
        this.motor_pct = motor_pct;
    }

    public int getMotor_action() {
        return motor_action;
    }

    public void setMotor_action(int motor_action) {
        this.motor_action = motor_action;
    }
}
