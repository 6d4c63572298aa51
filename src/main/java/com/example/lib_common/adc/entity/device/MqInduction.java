/*
 * Holds a touch flag, a nullable Integer state and string state values.
 */
package com.example.lib_common.adc.entity.device;

import java.io.Serializable;
import java.util.List;

public class MqInduction implements Serializable {
    public boolean touch;
    public Integer state;
    public List<String> stateValues;
}
