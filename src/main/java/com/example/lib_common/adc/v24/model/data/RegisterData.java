package com.example.lib_common.adc.v24.model.data;

/**
 * Arguments are concatenated in constructor order. Widths are not checked, so the caller must pass
 * exact hex widths.
 */
public class RegisterData extends Data {
  private String register;
  private String channel;
  private String network;
  private String key;


  /**
   * 1.设备registerWrite
   *
   * @param flag       散列
   * @param deviceType 设备类型
   * @param deviceId   设备地址
   * @param register   注册地址 00006611\00000000
   * @param channel    信道 00（默认信道）
   * @param network    C段 00（默认C段）
   * @param key        密钥 00（默认密钥）
   */
  public RegisterData(String flag, String deviceType, String deviceId, String register,
                      String channel, String network, String key) {


    this.flag = flag;
    this.deviceType = deviceType;
    this.deviceId = deviceId;
    this.register = register;
    this.channel = channel;
    this.network = network;
    this.key = key;
  }

  @Override
  public String getData() {
    // Seven FF bytes (14 chars) of padding end the field.
    return flag + deviceType + deviceId + register + channel + network + key + "FFFFFFFFFFFFFF";
  }

  @Override
  public Integer getPolish() {
    return null;
  }
}
