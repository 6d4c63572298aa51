/*
 * Builds the gateway configuration Data field from channel, network and key, followed by a fixed
 * "FF" set byte and an F-character pad.
 */
package com.example.lib_common.adc.v24.model.data;

public class GatewayData extends Data {
  String channel;
  String netWork;
  String key;
  String set;
  String polish;


  /**
   * @param channel 配置的信道，00（设备默认）\1~F(例02则是设置02信道)
   * @param netWork 配置的C段，00（默认）\1~FE
   * @param key     密钥 00（默认）\FF（0~FF）
   */
  public GatewayData(String channel, String netWork, String key) {

    this.channel = channel;
    this.netWork = netWork;
    this.key = key;
    this.set = "FF";
  }

  @Override
  public String getData() {
    // For example, all defaults "00","00","00" give "000000FF" plus twelve F characters.
    return channel + netWork + key + set + "FFFFFFFFFFFF";
  }

  @Override
  public Integer getPolish() {
    return null;
  }
}
