/*
 * Carries whether the cloud lock is on as a serializable bean, readable through its public field
 * or its accessors.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

/**
 * 云锁状态
 * lock : true
 */
public class MqLock implements Serializable {

    public boolean lock;

    public MqLock() {
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
