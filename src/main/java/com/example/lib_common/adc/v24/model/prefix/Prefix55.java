package com.example.lib_common.adc.v24.model.prefix;

import com.example.lib_common.adc.utils.HexUtil;

import static com.example.lib_common.adc.v24.constant.Constant.POLISH;

/**
 * 2.4
 * <p>
 * Prefix 公共头
 */
public class Prefix55 extends Prefix {

    /**
     * 协议号
     */
    private String prefixType;
    /**
     * 版本号
     */
    private String version;

    /**
     * 多余字节：FF没有
     */
    private String polish;
    /**
     * 安全码
     */
    private String credentials;

    /**
     * @param prefixType 协议号
     * @param version    版本号
     */
    public Prefix55(String prefixType, String version) {
        this.prefixType = prefixType;
        this.version = version;
        this.polish = POLISH;
        // Credentials are computed once, so every getPrefix call on this instance repeats the same
        // safety code.
        this.credentials = getCredentials();
    }

    /**
     * @param polish     多余字节（FF没有）取值：0\随机数\地址混淆\ID
     * @return Prefix 公共头
     */
    @Override
    public String getPrefix(Integer polish) {
        // The polish byte comes from the argument, not from a field. Credentials lead, then
        // protocol, polish and version.
        return credentials + prefixType + HexUtil.intTo2Hex(polish) + version;
    }
}
