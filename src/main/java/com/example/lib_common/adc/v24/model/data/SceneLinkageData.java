package com.example.lib_common.adc.v24.model.data;

/**
 * Field order in getData is fixed by the protocol, so reordering the concatenation changes the
 * meaning on the device.
 */
public class SceneLinkageData extends Data {
  String polish;

  String loopState1;
  String loopState2;
  String loopState3;
  String loopState4;
  String touchDeviceType;
  String touchDeviceId;
  String keyNumber;

  /**
   * @param flag            散列值
   * @param deviceType      设备类型
   * @param deviceId        设备地址
   * @param loopState1      1路状态\00（默认）
   * @param loopState2      2路状态\00（默认）
   * @param loopState3      3路状态\00（默认）
   * @param loopState4      4路状态\00（默认）
   * @param touchDeviceType 触发设备类型
   * @param touchDeviceId   触发设备地址
   * @param keyNumber       键数地址
   */
  public SceneLinkageData(String flag, String deviceType, String deviceId, String loopState1, String loopState2,
                          String loopState3, String loopState4, String touchDeviceType, String touchDeviceId,
                          String keyNumber) {
    this.flag = flag;
    this.deviceType = deviceType;
    this.deviceId = deviceId;
    this.loopState1 = loopState1;
    this.loopState2 = loopState2;
    this.loopState3 = loopState3;
    this.loopState4 = loopState4;
    this.touchDeviceType = touchDeviceType;
    this.touchDeviceId = touchDeviceId;
    this.keyNumber = keyNumber;
  }

  @Override
  public String getData() {
    // The four loop states come before the trigger device, and six FF bytes end the field. A null
    // argument appears as "null".
    return flag + deviceType + deviceId + loopState1 + loopState2 + loopState3 + loopState4 + touchDeviceType +
            touchDeviceId + keyNumber + "FFFFFFFFFFFF";
  }

  @Override
  public Integer getPolish() {
    return null;
  }
}
