package com.example.lib_common.adc.v24.model.header;

import com.example.lib_common.adc.utils.HexUtil;
import com.example.lib_common.adc.v24.model.data.Data;

/**
 * 2.4 非连续
 */
public class Header55 extends Header {
    /**
     * 散列
     */
    private String flag;
    /**
     * 子包
     */
    private String subpackage;
    /**
     * 时间戳
     */
    private String timestamp;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 校验和
     */
    private String check;

    /**
     * 传输方式 非连续
     *
     * @param prefix     公共头
     * @param data       数据
     * @param deviceType 设备类型
     * @param deviceId   设备id/ mac
     * @param flag       散列
     * @param subpackage 子包
     */
    public Header55(String prefix, Data data, String deviceType, String deviceId, String flag, String subpackage) {
        // The timestamp is taken once here, so repeated getHeader calls all send the same time.
        this.timestamp = getTime();
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.flag = flag;
        this.subpackage = subpackage;
        // 总长度（公共头+传输方式+Data字段）
        String totalLength = HexUtil.intTo4Hex((data.getData().length() + 44) / 2);
        // This must run after the fields above are set, because getHeaderIncomplete reads them.
        // The checksum covers length, prefix, header minus checksum, and data. The prefix passed
        // in must equal what is sent later, polish byte included.
        check = getCheck(totalLength +
                prefix +
                getHeaderIncomplete() +
                data.getData());
    }

    @Override
    public String getHeaderIncomplete() {
        // Same order as getHeader, minus the leading checksum.
        return flag + timestamp + subpackage + deviceType + deviceId;
    }

    @Override
    public String getHeader() {
        return check + flag + timestamp + subpackage + deviceType + deviceId;
    }
}
