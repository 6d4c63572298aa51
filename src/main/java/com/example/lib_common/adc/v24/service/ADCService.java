/*
 * Picks a message builder from a protocol version string and declares the operations that build
 * gateway and module command messages, each returning the composed message as a String. A caller
 * first asks getAdc for an implementation, passing a version and a key, then calls the builder
 * methods on that object. The key goes to the implementation's constructor and is applied when
 * each message is finished.
 */
package com.example.lib_common.adc.v24.service;

import com.example.lib_common.adc.v24.service.impl.ADCService55Impl;

import java.util.Map;

/**
 * Every operation takes the connect key first; the shown implementation places it in the message
 * header as the device id.
 */
public interface ADCService {

    public static final String versio1 = "0201";
    public static final String versio2 = "0201";
    /**
     * Returns null both for a null version and for any version matching neither constant, so
     * callers must check the result before calling a builder; the key is not checked here and goes
     * straight to the implementation.
     */
    public static ADCService getAdc(String version,String key) {
        if (version == null) {
            return null;
        }
        // Each match creates a new ADCService55Impl, so nothing is cached and every returned
        // instance carries only the key passed in this call.
        if (version.equalsIgnoreCase(versio1) || version.equalsIgnoreCase(versio2)) {
            return new ADCService55Impl(key);
        }
        return null;
    }

    /**
     * 连接网关
     */
    String setConnectNet(String connectKey, String devInfo);

    /**
     * 连接网关 只修改command
     */
    String setConnectNet(String connectKey, String devInfo,String command);

    /**
     * 查询模块状态
     */
    String queryDeviceState(String connectKey, String data);


    /**
     * 查询网关情况
     */
    String getQuery(String connectKey );
    /**
     * 打开网关配网
     */
    String getOpenfind(String connectKey);

    /**
     * 默认网关wifi,打开网关配网
     */
    String getOpenSetNetWork(String connectKey, String token, String mobileWifiName, String mobileWifiPwd);

    /**
     * 设置网关wifi
     */
    String getSetNetWork(String connectKey, String data, String wifiName, String wifiPwd);

    /**
     * 添加设备
     */
    String getAddDevice(String connectKey, String data, String token, String name, String zone);

    /**
     * 移除设备
     */
    String getRemoveDevice(String connectKey, String data, String token, String name, String zone);

    /**
     * 灯控制
     */
    String getActionDate(String connectKey, String data, String des, Integer value, Integer flag, String command);

    /**
     * CO 控制
     */
    String getActionAir(String connectKey, String data, String airRatio, String airValue, String airDate, int irCtrl); //0x0C

    /**
     * 调光控制
     */
    String getActionDim(String connectKey, String data, int color, int lum, int col_tangle, int lum_step); //0x0C

    /***
     *  场景联动
     */
    String getDeviceLinkage(String connectKey, String data, Integer sceneId, String certainDeviceId, Integer sceneSet) ;

    /***
     *  联动删除
     */
    String getRemoveLinkage(String connectKey, String data, Integer sceneId, String certainDeviceId, Integer sceneSet);

    /***
     *  设备联动 （单个设备抽象）
     */
    String getSceneLinkage(String connectKey, String data, Map<Integer, String> typeVal, String certainDeviceId, Integer flight);

    /**
     * 设备联动删除
     */
    String getRemoveSceneLinkage(String connectKey, String data, Integer typeVal, String certainDeviceId, Integer flight);

    /**
     * 设备联动（普通场景控制多个普通模块）
     */
    String getSceneDimLinkage(String connectKey, String data, String val1, String val2, Integer sceneNum);

}
