package com.example.lib_common.adc.v24.model.data;

/**
 * 控制数据
 */
public class ControlData extends Data {

    /**
     * The six loop codes are written in this order, each as one two-char hex byte. No width is
     * checked, so a wrong-width code shifts every later field.
     */
    private String loopNumber1;
    private String loopNumber2;
    private String loopNumber3;
    private String loopNumber4;
    private String loopNumber5;
    private String loopNumber6;

    /**
     * 初始化控制数据
     *
     * @param flag        散列
     * @param deviceType  设备类型
     * @param deviceId    设备idMAC号
     * @param loopNumber1 1路\00、01、02（撤防、布防、对码、报警）\11（全分区模式）
     * @param loopNumber2 1分区\同上
     * @param loopNumber3 2路\同上
     * @param loopNumber4 2分区\同上
     * @param loopNumber5 3路\同上
     * @param loopNumber6 3分区\同上
     */
    public ControlData(String flag, String deviceType, String deviceId,
                       String loopNumber1, String loopNumber2, String loopNumber3,
                       String loopNumber4, String loopNumber5, String loopNumber6) {
        this.flag = flag;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.loopNumber1 = loopNumber1;
        this.loopNumber2 = loopNumber2;
        this.loopNumber3 = loopNumber3;
        this.loopNumber4 = loopNumber4;
        this.loopNumber5 = loopNumber5;
        this.loopNumber6 = loopNumber6;
    }

    /**
     * 获取Data
     *
     * @return Data
     */
    @Override
    public String getData() {
        // Layout is flag, type, id, six loop bytes, then 11 FF bytes (22 chars) of padding. A null
        // field is concatenated as the text "null".
        return flag + deviceType + deviceId +
                loopNumber1 + loopNumber2 + loopNumber3 +
                loopNumber4 + loopNumber5 + loopNumber6
                + "FFFFFFFFFFFFFFFFFFFFFF";
    }

    /**
     * getPolish
     *
     * @return polish
     */
    @Override
    public Integer getPolish() {
        // Null means this Data supplies no polish value.
        return null;
    }
}
