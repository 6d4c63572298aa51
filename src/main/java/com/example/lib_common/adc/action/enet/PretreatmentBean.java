/*
 * Bundles a parameter map, an action kind, a device and its id; the Action enum names four add or
 * delete operations.
 */
package com.example.lib_common.adc.action.enet;

import com.example.lib_common.entity.Device;

import java.util.HashMap;

/*
*  本地接收到设备上下分之后处理数据返回的bean
* */
public class PretreatmentBean {
    public HashMap<String, Object> param;
    public Action action;
    public Device device;
    public String deviceId;
    public enum Action{
        AddDevice,
        DelDevice,
        AddScene,
        DelScene
    }
}
