/*
 * Builds the Data field of a device linkage command by joining the constructor's values in a fixed
 * order in getData, with four reserved "00" bytes and a trailing pad of F characters; getPolish
 * returns null.
 */
package com.example.lib_common.adc.v24.model.data;

public class DeviceLinkageDate extends Data {
  String polish1;
  String polish2;
  String polish3;
  String polish4;

  String loopNumber;
  String touchDeviceType;
  String touchDeviceId;
  String keyNumber;

  /**
   * 设备联动
   *
   * @param flag            散列值
   * @param deviceType      设备类型
   * @param deviceId        设备地址
   * @param loopNumber      路数\00
   * @param touchDeviceType 触发设备类型
   * @param touchDeviceId   触发设备地址
   * @param keyNumber       键数地址
   */
  public DeviceLinkageDate(String flag, String deviceType, String deviceId,
                           String loopNumber, String touchDeviceType, String touchDeviceId, String keyNumber) {
    this.flag = flag;
    this.deviceType = deviceType;
    this.deviceId = deviceId;
    this.loopNumber = loopNumber;
    this.touchDeviceType = touchDeviceType;
    this.touchDeviceId = touchDeviceId;
    this.keyNumber = keyNumber;
    // The reserved bytes are fixed at "00" and cannot be set by callers.
    this.polish1 = "00";
    this.polish2 = "00";
    this.polish3 = "00";
    this.polish4 = "00";
  }

  @Override
  public String getData() {
    // Three reserved "00" bytes sit between loopNumber and the trigger fields, and a fourth
    // follows keyNumber. The closing "FFFFFFFFFF" adds five FF bytes.
    return flag + deviceType + deviceId + loopNumber + polish1 + polish2 + polish3
            + touchDeviceType + touchDeviceId + keyNumber + polish4 + "FFFFFFFFFF";
  }

  @Override
  public Integer getPolish() {
    return null;
  }
}
