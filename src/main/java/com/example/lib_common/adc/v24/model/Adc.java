package com.example.lib_common.adc.v24.model;

import com.example.lib_common.adc.utils.DataUtils;
import com.example.lib_common.adc.utils.HexUtil;
import com.example.lib_common.adc.v24.model.data.Data;
import com.example.lib_common.adc.v24.model.header.Header;
import com.example.lib_common.adc.v24.model.prefix.Prefix;

/**
 * Adc 实例化
 * <p>
 * Prefix 公共头
 * {@link com.example.lib_common.adc.v24.model.prefix.Prefix}
 * Header 传输方式
 * {@link com.example.lib_common.adc.v24.model.header.Header}
 * Data 数据
 * {@link com.example.lib_common.adc.v24.model.data.Data}
 */
public class Adc {
  /**
   * 总长度
   */
  private String length;
  /**
   * 公共头
   */
  private Prefix prefix;
  /**
   * 传输方式
   */
  private Header header;
  /**
   * 数据
   */
  private Data data;

  /**
   * 初始化头和传输方式
   *
   * @param prefix 公共头
   * @param header 传输方式
   * @param data   数据
   */
  public Adc(Prefix prefix, Header header, Data data) {
    // 44是定值（公共头+传输方式），最后除2 因为2位为一个字节
    this.length = HexUtil.intTo4Hex((data.getData().length() + 44) / 2);
    this.prefix = prefix;
    this.header = header;
    this.data = data;
  }

  /**
   * 获取未加密的Adc命令
   *
   * @return adc命令
   */
  public String getAdc(String key, Integer polish, boolean isReliable) {
    // Length was fixed in the constructor from the plaintext Data. For example, 48 hex chars of
    // data give (48 + 44) / 2 = 46 bytes. An odd hex count rounds down.
    return length + prefix.getPrefix(polish) +
            header.getHeader() +
            data.getData();
  }

  /**
   * 获取加密后的Adc命令
   *
   * @param key 密钥
   * @return adc命令
   */
  public String getAdc(String key, Integer polish) {
    // Only header and data are encrypted. Length and prefix stay plaintext in front of the
    // ciphertext.
    System.out.println("原数据：" + header.getHeader() + data.getData());
    System.out.println("原数据长度：" + (header.getHeader() + data.getData()).length());
    String newData = DataUtils.encrypt(header.getHeader() + data.getData(), key);
    System.out.println("加密完：" + newData);
    // The decrypt round trip only feeds the console output. The returned command uses newData.
    String decryptData = DataUtils.decrypt(newData, key);
    System.out.println("解密完：" + decryptData);
    System.out.println("未加密完整：" + length + prefix.getPrefix(polish) + decryptData);

    return length + prefix.getPrefix(polish) + newData;
  }

  /**
   * 获取加密后的Adc命令不含DATA
   *
   * @param key 密钥
   * @return adc命令
   */
  public String getAdcNotData(String key, Integer polish) {
    System.out.println("原数据：" + header.getHeader());
    // This uses the keyless encrypt overload. The length prefix counts only the fixed 44 hex chars,
    // since no Data is sent.
    String newData = DataUtils.encrypt(header.getHeader());
    System.out.println("加密完：" + newData);
    System.out.println("解密完：" + DataUtils.decrypt(newData));

    return HexUtil.intTo4Hex(44 / 2) + prefix.getPrefix(polish) + newData;
  }
}
