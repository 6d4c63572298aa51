/*
 * Carries one device message with device, gateway and function ids, a success flag, a free-form
 * properties object and a status string. Both constructors stamp the current time in milliseconds
 * from TimeUtils and set success to true. A new message therefore reads as successful until
 * setSuccess(false) is called.
 */
package com.example.lib_common.adc.action.enet;

import com.blankj.utilcode.util.TimeUtils;

public class MqMessage {
    private String deviceId;
    private long timestamp;
    private String gatewayId;
    private String function;
    private boolean success;
    /**
     * Typed as Object so any payload fits; a reader must know the runtime type to use it.
     */
    private Object properties;
    private String status;

    public MqMessage() {
        this.timestamp = TimeUtils.getNowMills();
        this.success = true;
    }

    /**
     * Leaves properties and status null.
     */
    public MqMessage(String deviceId, String gatewayId, String function) {
        this.deviceId = deviceId;
        this.gatewayId = gatewayId;
        this.function = function;
        this.timestamp = TimeUtils.getNowMills();
        this.success = true;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Overwrites the creation time the constructor recorded.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Object getProperties() {
        return properties;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
