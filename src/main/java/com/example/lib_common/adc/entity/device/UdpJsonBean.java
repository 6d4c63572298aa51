package com.example.lib_common.adc.entity.device;

import java.io.Serializable;

/**
 * UDP message from the gateway: {"sign": "...", "data": {...}}, data signed by SignHelper.
 */
public class UdpJsonBean implements Serializable {

    private String sign;
    private MqContext data;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public MqContext getData() {
        return data;
    }

    public void setData(MqContext data) {
        this.data = data;
    }
}
