/*
 * Serializable state for one switch loop: a switchId, an open flag and a loopType string.
 * MqContext keeps a list of these under swtich.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

public class MqSwitch implements Serializable {
    public MqSwitch() {
    }

    /**
     * Stores all three values unchecked; the no-arg constructor instead leaves switchId 0, open
     * false and loopType null.
     */
    public MqSwitch(int switchId, boolean open, String loopType) {
        this.switchId = switchId;
        this.open = open;
        this.loopType = loopType;
    }

    /**
     * switchId : 1
     * open : false
     */

    private int switchId;
    private boolean open;
    private String loopType;//环路类型 输入s 输出m  控制权CtrlRole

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

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }
}
