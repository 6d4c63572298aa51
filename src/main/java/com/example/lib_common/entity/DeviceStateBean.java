/*
 * Wraps a Device in data together with stat and stateMessage strings.
 */
package com.example.lib_common.entity;

import java.io.Serializable;

public class DeviceStateBean implements Serializable {
    public String stateMessage;
    public String stat;
    public Device data;
}
