/*
 * Builds a lamp command's Data field from the flag, device type, device id, a twelve-slot action
 * block and getBQ(5). The four int loop values fill the first four slots, and POLISH "FF" fills
 * the remaining eight. getPolish returns null.
 */
package com.example.lib_common.adc.v24.model.data;

import com.example.lib_common.adc.utils.HexUtil;

import static com.example.lib_common.adc.v24.constant.Constant.POLISH;

/**
 * 灯类特殊处理 {@link #getActionData()}
 */
public class LampData extends Data {
  private int action;
  private String loopType = "";
  private String loopNumber;
  private int loop1;
  private int loop2;
  private int loop3;
  private int loop4;
  /**
   * This class has its own flag field, set by the constructor and read by getData.
   */
  private String flag;

  /**
   * 灯
   *
   * @param flag       散列
   * @param deviceType 设备类型
   * @param deviceId   设备地址
   * @param loop1      1 路数，例：loopNumber：01（开灯）\15（关灯） \55（调光）
   * @param loop2      2 路数
   * @param loop3      3 路数
   * @param loop4      4 路数
   */
  public LampData(String flag, String deviceType, String deviceId, int loop1, int loop2, int loop3, int loop4) {
    this.deviceType = deviceType;
    this.deviceId = deviceId;
    this.loop1 = loop1;
    this.loop2 = loop2;
    this.loop3 = loop3;
    this.loop4 = loop4;
    this.flag = flag;
  }

  /**
   * 获取动作数据
   *
   * @return 动作数据
   */
  private String getActionData() {
    StringBuffer actionStr = new StringBuffer();
    // Slot i maps to loop i for 1 to 4, and slots 5 to 12 fall to the default branch. The block
    // therefore always has twelve slots, and with two-character slots the last sixteen characters
    // are all F.
    for (int i = 1; i <= 12; i++) {
      switch (i) {
        case 1:
          // 第1路数据
          actionStr.append(HexUtil.intTo2Hex(loop1));
          break;
        case 2:
          // 第2路数据
          actionStr.append(HexUtil.intTo2Hex(loop2));
          break;
        case 3:
          // 第3路数据
          actionStr.append(HexUtil.intTo2Hex(loop3));
          break;
        case 4:
          // 第4路数据
          actionStr.append(HexUtil.intTo2Hex(loop4));
          break;
        default:
          // 空路数据
          actionStr.append(POLISH);
          break;
      }
    }
    return actionStr.toString();
  }

  @Override
  public String getData() {
    // The action block is built again from the loop fields on every call, so changing a loop field
    // changes the next result.
    return flag + deviceType + deviceId + getActionData() + getBQ(5);
  }

  @Override
  public Integer getPolish() {
    return null;
  }
}
