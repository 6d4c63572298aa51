/*
 * Wraps a single nullable Integer index passed to its only constructor.
 */
package com.example.lib_common.adc.entity.device;

public class MqBle {
    public Integer  index;

    public MqBle(Integer  index) {
        this.index = index;
    }
}
