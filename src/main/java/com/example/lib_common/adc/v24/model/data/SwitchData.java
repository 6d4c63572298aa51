/*
 * Builds a switch command's Data field. At getData time the flag comes from loopType through
 * DeviceManager.typeTakeFlag: "16" gives "23", and any other value gives "0C". The device type,
 * device id and an action block follow.
 */
package com.example.lib_common.adc.v24.model.data;

import com.example.lib_common.adc.utils.HexUtil;
import com.example.lib_common.adc.v24.constant.DeviceManager;

import static com.example.lib_common.adc.v24.constant.Constant.POLISH;

public class SwitchData extends Data {
    private String loopType;
    private int action;
    private String loopNumber;

    /**
     * 开关
     *
     * @param deviceType 设备类型
     * @param deviceId   设备地址
     * @param loopType   类型，用于获取散列值
     * @param loopNumber 1 路数
     * @param action     2 动作
     */
    public SwitchData(String deviceType, String deviceId, String loopType, String loopNumber, int action) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.loopType = loopType;
        this.loopNumber = loopNumber;
        this.action = action;
    }

    /**
     * 获取动作数据
     *
     * @param loop 动作所在的路数下标
     * @return 动作数据
     */
    private String getActionData(int loop) {
        StringBuffer actionStr = new StringBuffer();
        // Each pass appends "FF", and when i equals loop the action hex is inserted before that
        // pass's FF. For example, loop 2 gives "FFFF", then the action, then ten more "FF". A loop
        // outside 0 to 11 yields only twelve FF.
        for (int i = 0; i < 12; i++) {
            if (i == loop) {
                actionStr.append(HexUtil.intTo2Hex(action));
            }
            actionStr.append(POLISH);
        }
        return actionStr.toString();
    }

    @Override
    public String getData() {
        flag = DeviceManager.typeTakeFlag(loopType);
        // parseInt reads loopNumber as decimal, so "02" gives index 2. Non-numeric text throws
        // NumberFormatException.
        return flag + deviceType + deviceId + getActionData(Integer.parseInt(loopNumber));
    }

    @Override
    public Integer getPolish() {
        return null;
    }

}
