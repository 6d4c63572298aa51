/*
 * Builds hex-string messages for a gateway and the modules behind it. Each method fills a Data
 * object with the message body, builds a Prefix55 and a Header55 that carries the connect key as
 * device id plus fixed codes, and passes all three to Adc, whose getAdc call returns the final
 * string using the key held by BaseService. Module ids arrive as decimal strings and are turned
 * into hex; "10" plus the first two hex characters forms one field and the full hex forms the
 * next. The methods assign no fields, so they can be called in any order.
 */
package com.example.lib_common.adc.v24.service.impl;

import com.example.lib_common.adc.utils.HexUtil;
import com.example.lib_common.adc.utils.ParmUtil;
import com.example.lib_common.adc.v24.constant.DeviceManager;
import com.example.lib_common.adc.v24.model.Adc;
import com.example.lib_common.adc.v24.model.data.ControlData;
import com.example.lib_common.adc.v24.model.data.Data;
import com.example.lib_common.adc.v24.model.data.DeviceLinkageDate;
import com.example.lib_common.adc.v24.model.data.GatewayData;
import com.example.lib_common.adc.v24.model.data.LampData;
import com.example.lib_common.adc.v24.model.data.RegisterData;
import com.example.lib_common.adc.v24.model.data.SceneLinkageData;
import com.example.lib_common.adc.v24.model.header.Header;
import com.example.lib_common.adc.v24.model.header.Header55;
import com.example.lib_common.adc.v24.model.prefix.Prefix;
import com.example.lib_common.adc.v24.model.prefix.Prefix55;

import java.util.HashMap;
import java.util.Map;

/**
 * The key and logger come from BaseService; the key is the only per-instance value and is read by
 * each getAdc call below.
 */
public class ADCService55Impl extends BaseService {
    public ADCService55Impl(String key) {
        super(key);
    }

    /**
     * Sends the raw devInfo as the body with header codes "1037" and "0081"; both setConnectNet
     * overloads use the three-argument getAdc with 0 and false, while the other builders call the
     * two-argument form.
     */
    @Override
    public String setConnectNet(String deviceId, String devInfo) {
        //合成消息体数据
        Data data = new Data() {
            @Override
            public String getData() {
                // devInfo is passed through unchanged, so the caller must supply it already in the
                // form the body expects.
                return devInfo;
            }

            @Override
            public Integer getPolish() {
                return 0;
            }
        };


        // Every builder creates the same Prefix55("02", "0301"); they differ only in the value
        // later given to getPrefix and getAdc.
        Prefix prefix = new Prefix55("02", "0301");
        log.info("prefix:" + prefix.getPrefix(0));
        // The value handed to getPrefix here matches the 0 given to getAdc; the other builders
        // likewise pass one local value to both calls, so changing one without the other would
        // mismatch prefix and final message.
        Integer messageLength = 0;
        Header header = new Header55(prefix.getPrefix(messageLength), data, "1037", deviceId, "0081", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        // The key stored in BaseService enters only at this last step; the prefix and header above
        // are built without it.
        String sendM = adc.getAdc(key, 0, false);
        log.info("adc:" + sendM);
        return sendM;
    }



    /**
     * Identical to the two-argument overload except that the caller's commandType replaces the
     * fixed "1037" header code.
     */
    public String setConnectNet(String deviceId, String devInfo,String commandType) {
        //合成消息体数据
        Data data = new Data() {
            @Override
            public String getData() {
                return devInfo;
            }

            @Override
            public Integer getPolish() {
                return 0;
            }
        };


        Prefix prefix = new Prefix55("02", "0301");
        log.info("prefix:" + prefix.getPrefix(0));
        Integer messageLength = 0;
        Header header = new Header55(prefix.getPrefix(messageLength), data, commandType, deviceId, "0081", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, 0, false);
        log.info("adc:" + sendM);
        return sendM;
    }

    /**
     * 查询模块状态
     */
    public String queryDeviceState(String deviceId, String moduleId) {
        // Integer.parseInt throws NumberFormatException for a null or non-decimal moduleId, so the
        // id must be a plain decimal string; the same holds in every module builder below.
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        //合成消息体数据
        Data data = new Data() {
            @Override
            public String getData() {
                // The body is "0810", then the first two hex characters, then the full hex id,
                // then a fixed run of F characters; a hex form of "ABCD1234" gives
                // "0810ABABCD1234" followed by the Fs.
                return "0810"+moduleIdHex.substring(0,2)+moduleIdHex+"FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
            }

            @Override
            public Integer getPolish() {
                return null;
            }
        };

        Prefix prefix = new Prefix55("02", "0301");
        // 5 goes to both getPrefix and getAdc; every module-level builder uses 5, getQuery and
        // getOpenSetNetWork use 0, and getSetNetWork uses 6.
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        // Header code "0001" is shared by every module builder in this class; the gateway messages
        // use "0019", "0011" and "0013" instead.
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        log.info("adc:" + sendM);
        return sendM;
    }

    /**
     * 查询网关设备
     */
    public String getQuery(String deviceId) {
        //合成消息体数据
        Data data = new Data() {
            @Override
            public String getData() {
                // An empty body, so the query message consists only of prefix and header with code
                // "0019".
                return "";
            }

            @Override
            public Integer getPolish() {
                return null;
            }
        };

        Prefix prefix = new Prefix55("02", "0301");
        Integer i = 0;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0019", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        log.info("adc:" + sendM);
        return sendM;
    }


    @Override
    public String getOpenfind(String deviceId) {
        return "";
    }


    /**
     * 默认网关wifi,打开网关配网
     */
    public String getOpenSetNetWork(String deviceId, String token, String mobileWifiName, String mobileWifiPwd) {
        //合成消息体数据
        Data data = new Data() {
            @Override
            public String getData() {
                return "";
            }

            @Override
            public Integer getPolish() {
                return null;
            }
        };

        Prefix prefix = new Prefix55("02", "0301");
        Integer i = 0;
        log.info("prefix:" + prefix.getPrefix(i));
        // Like getQuery this sends an empty body; only the header code "0011" tells the two
        // messages apart.
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0011", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        log.info("adc:" + sendM);
        return sendM;
    }

    /**
     * 设置网关wifi
     */
    public String getSetNetWork(String deviceId, String token, String wifiName, String wifiPwd) {
        //合成data数据
        Data data = new GatewayData("01", wifiName, wifiPwd);
        // The body comes from GatewayData with "01" and the Wi-Fi name and password as given.
        log.info("data:" + data.getData());

        Prefix prefix = new Prefix55("02", "0301");
        // 6 rather than 5 or 0 is passed to both getPrefix and getAdc for this message.
        Integer i = 6;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0013", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        log.info("adc:" + sendM);
        return sendM;
    }

    /**
     * 添加设备
     */
    public String getAddDevice(String deviceId, String moduleId, String channel, String enterprise, String type) {
        //合成data数据
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // The fourth RegisterData argument is "01" here and "02" in getRemoveDevice; apart from
        // that the two builders produce the same fields, with enterprise and type passed through
        // unchanged.
        Data data = new RegisterData("6E", "10"+moduleIdHex.substring(0, 2), moduleIdHex, "01", "01", enterprise, type);
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;
    }


    /**
     * 移除设备
     */
    public String getRemoveDevice(String deviceId, String moduleId, String channel, String enterprise, String type) {
        //合成data数据
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // Must stay in step with getAddDevice, since the only difference between the two bodies is
        // the "02" in the fourth argument.
        Data data = new RegisterData("6E", "10"+moduleIdHex.substring(0, 2), moduleIdHex, "02", "01", enterprise, type);
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;

    }


    /**
     * 灯控制
     */
    public String getActionDate(String deviceId, String moduleId, String type, Integer kind, Integer value2, String command) {
        // The first ControlData field comes from DeviceManager.typeTakeFlag(command), so the same
        // command string chooses both that flag and the slot layout filled below.
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // 未设置的位默认为FF
        Map<Integer, String> maps = new HashMap<>();
        // Six slots start at "FF" so any slot a command leaves alone is sent as FF; ControlData
        // reads slots 1 to 6 in order.
        maps.put(1, "FF");
        maps.put(2, "FF");
        maps.put(3, "FF");
        maps.put(4, "FF");
        maps.put(5, "FF");
        maps.put(6, "FF");
        // A command other than "16", "13" or "17", or a "17" with an unlisted type, sends all six
        // slots as FF.
        if ("16".equals(command)) {
            // Command "16" writes "0" plus kind into slot 1, so kind 2 gives "02"; the other slots
            // stay FF.
            maps.put(1, "0" + kind);
        } else if ("13".equals(command)) {
            // Command "13" puts the hex of value2 into slot kind; a kind outside 1 to 6 adds a key
            // that is never read, leaving the body all FF.
            maps.put(kind, HexUtil.intTo2Hex(value2));
        } else if ("17".equals(command)) {
            // Under "17", type "1066" fills the slot exactly as command "13" does.
            if ("1066".equals(type)) {
                maps.put(kind, HexUtil.intTo2Hex(value2));
            } else if ("1067".equals(type) || "1078".equals(type) || "1079".equals(type) || "107B".equals(type)) {
                // For these types kind 1 sets slots 1 and 2 and kind 2 sets slots 3 and 4; value2
                // 240 gives F2 F2, 241 gives F1 F2 and 242 gives F2 F1, while any other value or
                // kind leaves the pair at FF. kind and value2 are unboxed in these comparisons, so
                // a null throws NullPointerException.
                if (kind == 1) {
                    if (value2 == 240) {
                        maps.put(1, "F2");
                        maps.put(2, "F2");
                    } else if (value2 == 241) {
                        maps.put(1, "F1");
                        maps.put(2, "F2");
                    } else if (value2 == 242) {
                        maps.put(1, "F2");
                        maps.put(2, "F1");
                    }

                } else if (kind == 2) {
                    if (value2 == 240) {
                        maps.put(3, "F2");
                        maps.put(4, "F2");
                    } else if (value2 == 241) {
                        maps.put(3, "F1");
                        maps.put(4, "F2");
                    } else if (value2 == 242) {
                        maps.put(3, "F2");
                        maps.put(4, "F1");
                    }
                }

            }

        }
        //合成data数据
        Data data = new ControlData(DeviceManager.typeTakeFlag(command), "10" + moduleIdHex.substring(0, 2), moduleIdHex, maps.get(1), maps.get(2), maps.get(3), maps.get(4), maps.get(5), maps.get(6));
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;

    }


    /**
     * CO检测控制命令
     */
    public String getActionAir(String deviceId, String moduleId, String airRatio, String airValue, String airDate, int irCtrl) {
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // Slots 1 to 3 are ParmUtil.airState of the three air strings, slot 4 is irCtrl in hex and
        // the last two are fixed FF; the flag "0C" is also the one getActionDim sends.
        Data data = new ControlData("0C", "10" + moduleIdHex.substring(0, 2), moduleIdHex, ParmUtil.airState(airRatio), ParmUtil.airState(airValue), ParmUtil.airState(airDate), HexUtil.intTo2Hex((irCtrl)),"FF","FF");
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;

    }

    /**
     * 调光控制
     */
    public String getActionDim(String deviceId, String moduleId, int color, int lum, int col_tangle, int lum_step) {
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // LampData receives the raw int values, so their conversion to hex happens inside LampData
        // rather than here.
        LampData data = new LampData("0C",  "10"+moduleIdHex.substring(0, 2), moduleIdHex,color,  lum,  col_tangle,  lum_step);
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        log.info("adc:"+sendM);
        return sendM;

    }

    /**
     * 场景联动设置
     */
    public String getDeviceLinkage(String deviceId, String moduleId, Integer sceneId, String certainDeviceId, Integer sceneSet) {
        // Both moduleId and certainDeviceId go through Integer.parseInt, so either one being null
        // or non-decimal throws NumberFormatException.
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        // certainDeviceId is replaced by its hex form; "10" goes in front of its first two
        // characters, then the full hex follows. sceneSet gets a leading "0", so 3 gives "03".
        certainDeviceId = HexUtil.intTo8Hex(Integer.parseInt(certainDeviceId));
        //合成data数据
        Data data = new DeviceLinkageDate("36", "10"+moduleIdHex.substring(0,2), moduleIdHex,  HexUtil.intTo2Hex(sceneId),"10"+certainDeviceId.substring(0,2),certainDeviceId, "0"+sceneSet);
        // sceneId was converted to two hex characters with intTo2Hex, and the flag "36" is the
        // same one getSceneLinkage sends.
        log.info("data:"+data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:"+prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i),data,"1037",deviceId,"0001","0101");
        log.info("header:"+header.getHeader());
        Adc adc = new Adc(prefix,header,data);
        String sendM = adc.getAdc(key, i);
        return sendM;


    }


    /**
     *  场景联动删除
     */
    @Override
    public String getRemoveLinkage(String deviceId,String moduleId, Integer sceneId,String certainDeviceId, Integer sceneSet){
        return null;
    }

    @Override
    public String getSceneLinkage(String deviceId, String moduleId, Map<Integer, String> param, String certainDeviceId, Integer ctrl) {
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        certainDeviceId = HexUtil.intTo8Hex(Integer.parseInt(certainDeviceId));
        //合成data数据
        // 未指定的位默认为FF
        Map<Integer, String> maps = new HashMap<>();
        // Slots 1 to 4 default to FF and the entries of param override them, so a map holding only
        // 2 mapped to "10" sends FF, 10, FF, FF; keys outside 1 to 4 are copied but never read,
        // and a null param makes putAll throw NullPointerException.
        maps.put(1, "FF");
        maps.put(2, "FF");
        maps.put(3, "FF");
        maps.put(4, "FF");
        maps.putAll(param);
        // ctrl gets a leading "8", so 1 gives "81". As in getDeviceLinkage, "10" goes in front of
        // the two-character field and the full hex id stands alone.
        Data data = new SceneLinkageData("36", "10" + moduleIdHex.substring(0, 2), moduleIdHex, maps.get(1), maps.get(2), maps.get(3), maps.get(4), "10" + certainDeviceId.substring(0, 2), certainDeviceId, "8" + ctrl);
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;

    }


    @Override
    public String getRemoveSceneLinkage(String deviceId, String moduleId, Integer typeVal, String certainDeviceId, Integer flight) {
        String moduleIdHex = HexUtil.intTo8Hex(Integer.parseInt(moduleId));
        certainDeviceId = HexUtil.intTo8Hex(Integer.parseInt(certainDeviceId));
        // Mirrors getSceneLinkage with flag "37" and all four slots fixed at "00"; certainDeviceId
        // and flight are encoded the same way, so flight 1 gives "81".
        Data data = new SceneLinkageData("37", "10" + moduleIdHex.substring(0, 2), moduleIdHex, "00", "00", "00", "00", "10" + certainDeviceId.substring(0, 2), certainDeviceId, "8" + flight);
        log.info("data:" + data.getData());
        Prefix prefix = new Prefix55("02","0301");
        Integer i = 5;
        log.info("prefix:" + prefix.getPrefix(i));
        Header header = new Header55(prefix.getPrefix(i), data, "1037", deviceId, "0001", "0101");
        log.info("header:" + header.getHeader());
        Adc adc = new Adc(prefix, header, data);
        String sendM = adc.getAdc(key, i);
        return sendM;
    }

    @Override
    public String getSceneDimLinkage(String deviceId, String token, String ctl, String ttl, Integer format) {
        return null;
    }




}
