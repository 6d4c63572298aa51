/*
 * Builds the ten-byte command payloads sent to devices, and turns device type bytes into action
 * codes, model names and category checks. Every method is static and there are no fields, so calls
 * can come in any order. Byte-array builders start from ten 0xFF bytes (getByteData or getData) or
 * ten zero bytes (new byte[10]) and then overwrite the leading positions, so any position they
 * skip keeps that fill. The list-driven builders walk MqMsgBean.ArgsBean entries and choose a byte
 * position from each entry's name, with later entries overwriting earlier ones. On the air
 * conditioner path, airConData fills in missing arguments from the "WKQ_STATE" preference, joins
 * the mode and fan names, maps them through getTempType and packs the result with
 * temperatureControl; getWkqState maps such a code back to ac_mode and ac_ws numbers.
 */
package com.example.lib_common.adc.action.command;

import android.util.Log;

import com.example.lib_common.adc.action.enet.MqMsgBean;
import com.example.lib_common.adc.action.enet.ReplyBean;
import com.example.lib_common.adc.utils.HexUtil;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BehaviorManage {
    /**
     * Each call returns a new array, so the caller may overwrite it freely.
     */
    public static byte[] nullData() {
        //10 个字节，全部为 0xFF
        return getByteData(10);
    }

    /**
     * Fills a new array of the given length with 0xFF; most builders below rely on this fill for
     * the positions they never write. A length of 0 gives an empty array, and a negative length
     * throws NegativeArraySizeException.
     */
    public static byte[] getByteData(int length) {
        byte[] bytedata = new byte[length];
        for (int i = 0; i < bytedata.length; i++) {
            bytedata[i] = (byte) 0XFF;
        }
        return bytedata;
    }

    /**
     * Copies the type byte, the first five bytes of eqid and the two switch bytes into positions 0
     * to 7; bytes 8 and 9 stay 0 because this array is not prefilled. If eqid is shorter than five
     * bytes, ArrayIndexOutOfBoundsException is thrown; bytes past the fifth are ignored.
     */
    public static byte[] sceneData(byte eqtype, byte[] eqid, byte sw1, byte sw2) {
        byte[] bytedata = new byte[10];
        bytedata[0] = eqtype;
        bytedata[1] = eqid[0];
        bytedata[2] = eqid[1];
        bytedata[3] = eqid[2];
        bytedata[4] = eqid[3];
        bytedata[5] = eqid[4];
        bytedata[6] = sw1;
        bytedata[7] = sw2;
        return bytedata;
    }

    /**
     * Bytes 0 to 3 become F1 F1 F1 F0, and bytes 4 to 9 stay 0, not 0xFF.
     */
    public static byte[] control() {
        byte[] bytedata = new byte[10];

        bytedata[0] = (byte) 0xF1;
        bytedata[1] = (byte) 0xF1;
        bytedata[2] = (byte) 0xF1;
        bytedata[3] = (byte) 0xF0;

        return bytedata;
    }

    /**
     * Produces the same ten 0xFF bytes as getByteData(10); setMixedWaterAir and hvacAir start from
     * it.
     */
    public static byte[] getData() {
        byte[] bytedata = new byte[10];
        for (int i = 0; i < bytedata.length; i++) {
            bytedata[i] = (byte) 0XFF;
        }
        return bytedata;
    }

    public static byte[] sensorData(List<Object> datas) {
        byte[] bytedata = new byte[10];
        return bytedata;
    }

    /**
     * Maps a device type byte to one of several fixed action codes. Unlisted types, such as 0x40,
     * return 0, so callers must read 0 as no match. The (byte) casts let labels above 0x7F fit the
     * signed byte selector; for example, 0x82 as a byte is -126.
     */
    public static Integer getDeviceTypeAction(byte type) {
        switch (type) {
            case (byte) 0x66:
            case (byte) 0x67:
            case (byte) 0x78:
            case (byte) 0x79:
            case (byte) 0x7A:
            case (byte) 0x7B:
                return 1000115;
            case (byte) 0x82:
            case (byte) 0x56:
                return 1000117;
            case (byte) 0x83:
            case (byte) 0x84:
            case (byte) 0x85:
            case (byte) 0x86:
            case (byte) 0x87:
                return 1000111;
            case (byte) 0x50:
            case (byte) 0x51:
            case (byte) 0x52:
            case (byte) 0x53:
            case (byte) 0x54:
            case (byte) 0x60:
            case (byte) 0x61:
            case (byte) 0x62:
            case (byte) 0x63:
            case (byte) 0x70:
            case (byte) 0x71:
            case (byte) 0x72:
            case (byte) 0x74:
            case (byte) 0x75:
            case (byte) 0x76:
            case (byte) 0x77:
                return 1000104;
            case (byte) 0x55:
                return 1000119;
            case (byte) 0x64:
                return 1000108;
            case (byte) 0x6A:
            case (byte) 0x6B:
            case (byte) 0x6C:
            case (byte) 0x6D:
            case (byte) 0x6E:
                return 1000110;
            case (byte) 0x7C:
                return 1000116;
            default:
                return 0;
        }
    }

    /**
     * The names switch_1 to switch_8 pick bytes 0 to 7, and true writes 0xF1 while false writes
     * 0xF2. Bytes 8 and 9, and any switch that is not named, stay 0xFF; unknown names are skipped.
     * For [switch_2=true, switch_5=false] the result is FF F1 FF FF F2 FF FF FF FF FF. If a name
     * repeats, its last value wins.
     */
    public static byte[] switchData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            // A null name throws NullPointerException from the string switch.
            switch (argsBean.getName()) {
                case "switch_1":
                    // The cast unboxes the value, so it must be a Boolean: a String "true" throws
                    // ClassCastException and null throws NullPointerException.
                    if ((boolean) argsBean.getValue()) {
                        bytedata[0] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[0] = (byte) 0xF2;
                    }
                    break;
                case "switch_2":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[1] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[1] = (byte) 0xF2;
                    }
                    break;
                case "switch_3":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[2] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[2] = (byte) 0xF2;
                    }
                    break;
                case "switch_4":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[3] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[3] = (byte) 0xF2;
                    }
                    break;
                case "switch_5":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[4] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[4] = (byte) 0xF2;
                    }
                    break;
                case "switch_6":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[5] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[5] = (byte) 0xF2;
                    }
                    break;
                case "switch_7":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[6] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[6] = (byte) 0xF2;
                    }
                    break;
                case "switch_8":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[7] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[7] = (byte) 0xF2;
                    }
                    break;
            }
        }
        return bytedata;

    }

    /**
     * Only byte 0 is written, with the switch number 0x01 to 0x08; the entry values are never
     * read. When several entries match, the last one wins, so [switch_3, switch_7] gives 0x07
     * followed by nine 0xFF. An empty or unmatched list gives ten 0xFF.
     */
    public static byte[] sceneSwitchData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            switch (argsBean.getName()) {
                case "switch_1":
                    bytedata[0] = (byte) 0x01;
                    break;
                case "switch_2":
                    bytedata[0] = (byte) 0x02;
                    break;
                case "switch_3":
                    bytedata[0] = (byte) 0x03;
                    break;
                case "switch_4":
                    bytedata[0] = (byte) 0x04;
                    break;
                case "switch_5":
                    bytedata[0] = (byte) 0x05;
                    break;
                case "switch_6":
                    bytedata[0] = (byte) 0x06;
                    break;
                case "switch_7":
                    bytedata[0] = (byte) 0x07;
                    break;
                case "switch_8":
                    bytedata[0] = (byte) 0x08;
                    break;
            }
        }
        return bytedata;

    }

    /**
     * tag picks the key layout. Only 1, 2 and 3 write anything; any other tag returns ten 0xFF bytes
     * and leaves tags untouched. Each matched entry appends one marker to tags, so tags follows
     * the order of datas and must accept add. Switch keys set their own byte to 0xF1 or 0xF2.
     * Scene keys all write their number into byte 0, so a later scene key replaces what switch_1
     * put there.
     */
    public static byte[] blendSwitchData(int tag, List<Integer> tags, List<MqMsgBean.ArgsBean> datas) {
        //开关类按键记 0x0C，场景类按键记 0x23
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {

            // With tag 1 only switch_1 (a switch key in byte 0) and switch_2 (scene 0x02 in byte
            // 0) are read. For example, [switch_1=true, switch_2] writes F1, then overwrites it
            // with 02, and tags gains 0x0C and then 0x23.
            if (tag == 1) {
                switch (argsBean.getName()) {
                    case "switch_1":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[0] = (byte) 0xF1;
                        } else {
                            bytedata[0] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_2":
                        bytedata[0] = (byte) 0x02;
                        tags.add(0x23);
                        break;
                }

            } else if (tag == 2) {

                // With tag 2, switch_1 and switch_2 are switch keys in bytes 0 and 1, and switch_3
                // and switch_4 are scene keys that write 0x03 or 0x04 into byte 0.
                switch (argsBean.getName()) {
                    case "switch_1":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[0] = (byte) 0xF1;
                        } else {
                            bytedata[0] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_2":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[1] = (byte) 0xF1;
                        } else {
                            bytedata[1] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_3":
                        bytedata[0] = (byte) 0x03;
                        tags.add(0x23);
                        break;
                    case "switch_4":
                        bytedata[0] = (byte) 0x04;
                        tags.add(0x23);
                        break;
                }
            } else if (tag == 3) {
                // With tag 3, switch_1 to switch_3 are switch keys in bytes 0 to 2, and switch_4
                // to switch_6 write 0x04 to 0x06 into byte 0.
                switch (argsBean.getName()) {
                    case "switch_1":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[0] = (byte) 0xF1;
                        } else {
                            bytedata[0] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_2":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[1] = (byte) 0xF1;
                        } else {
                            bytedata[1] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_3":
                        if ((boolean) argsBean.getValue()) {
                            bytedata[2] = (byte) 0xF1;
                        } else {
                            bytedata[2] = (byte) 0xF2;
                        }
                        tags.add(0x0C);
                        break;
                    case "switch_4":
                        bytedata[0] = (byte) 0x04;
                        tags.add(0x23);
                        break;
                    case "switch_5":
                        bytedata[0] = (byte) 0x05;
                        tags.add(0x23);
                        break;
                    case "switch_6":
                        bytedata[0] = (byte) 0x06;
                        tags.add(0x23);
                        break;
                }
            }
        }
        return bytedata;
    }


    /**
     * Every entry sets byte 0 whatever its name, so the last entry decides: [true, false] gives
     * 0xF2. An empty list leaves ten 0xFF. Each value must be a Boolean.
     */
    public static byte[] lockData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            if ((boolean) argsBean.getValue()) {
                bytedata[0] = (byte) 0xF1;
            } else {
                bytedata[0] = (byte) 0xF2;
            }
        }
        return bytedata;
    }

    /**
     * Uses the same scheme as switchData for the names dimmer_1 to dimmer_4 in bytes 0 to 3; bytes
     * 4 to 9 stay 0xFF.
     */
    public static byte[] dimmerData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            switch (argsBean.getName()) {
                case "dimmer_1":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[0] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[0] = (byte) 0xF2;
                    }
                    break;
                case "dimmer_2":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[1] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[1] = (byte) 0xF2;
                    }
                    break;
                case "dimmer_3":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[2] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[2] = (byte) 0xF2;
                    }
                    break;
                case "dimmer_4":
                    if ((boolean) argsBean.getValue()) {
                        bytedata[3] = (byte) 0xF1;  //执行开
                    } else {
                        bytedata[3] = (byte) 0xF2;
                    }
                    break;
            }
        }
        return bytedata;
    }

    public static byte[] lightBrightnessData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            // The value is cast to double before the name is checked, so every entry, not only
            // light_brightness, must hold a Double or the cast throws. Fractions are dropped, so
            // 55.9 gives 55.
            int anInt = (int) ((double) argsBean.getValue());
            switch (argsBean.getName()) {
                case "light_brightness":
                    // The byte cast keeps the low eight bits: 100 gives 0x64, 200 gives 0xC8 and
                    // 300 gives 0x2C.
                    bytedata[0] = (byte) anInt;
                    break;
            }
        }
        return bytedata;
    }

    public static byte[] motorActionData(byte type, List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = getByteData(10);
        for (MqMsgBean.ArgsBean argsBean : datas) {
            // Each entry's value is parsed before its name is checked, so every value must be a
            // String that holds an integer. "1" works, while "1.0" throws NumberFormatException
            // and a Double throws ClassCastException.
            int anInt = Integer.valueOf((String) argsBean.getValue());
            switch (argsBean.getName()) {
                case "motor_action":
                    // The values 1, 2 and 3 map to 0xF1, 0xF2 and 0xF0 in byte 0; any other number
                    // leaves byte 0 at 0xFF.
                    if (anInt == 1) {
                        bytedata[0] = (byte) 0xF1;  //开功能
                    } else if (anInt == 2) {
                        bytedata[0] = (byte) 0xF2;

                    } else if (anInt == 3) {
                        bytedata[0] = (byte) 0xF0;
                    }
                    break;
            }
        }
        return bytedata;
    }

    /**
     * This array starts from zeros, so an empty list gives ten 0x00 bytes. Otherwise the last
     * entry's Boolean puts 0xF1 or 0xF2 in byte 0, and bytes 1 to 9 stay 0.
     */
    public static byte[] powerSwitchData(List<MqMsgBean.ArgsBean> datas) {
        byte[] bytedata = new byte[10];
        for (MqMsgBean.ArgsBean argsBean : datas) {
            if ((boolean) argsBean.getValue()) {
                bytedata[0] = (byte) 0xF1;
            } else {
                bytedata[0] = (byte) 0xF2;
            }
        }
        return bytedata;
    }

    /**
     * Byte 0 is the getTempType code for the joined mode and fan name, byte 1 is the temperature,
     * and bytes 2 to 9 stay 0. A name that getTempType does not know gives code 0.
     */
    public static byte[] temperatureControl(String wkqmode, int temp) {
        byte[] bytedata = new byte[10];
        bytedata[0] = (byte) getTempType(wkqmode);
        // Only the low eight bits of temp survive: 26 gives 0x1A and 300 gives 0x2C.
        bytedata[1] = (byte) temp;
        return bytedata;
    }

    public static byte[] airConData(List<MqMsgBean.ArgsBean> datas) {   //发送空调命令
        // Empty strings and a temperature of 0 mark values that no entry has set yet; the fallback
        // blocks below test exactly these.
        String wkqmode = "";
        String wkws = "";
        int temp = 0;
        for (MqMsgBean.ArgsBean argsBean : datas) {
            java.lang.Double value = 0D;
            // A value may arrive as a numeric String or as a Double. Any other type, an Integer
            // included, leaves value at 0, and a String such as "abc" throws
            // NumberFormatException.
            if (argsBean.getValue() instanceof String) {
                value = Double.valueOf((String) argsBean.getValue());
            } else if (argsBean.getValue() instanceof Double) {
                value = (java.lang.Double) argsBean.getValue();
            }
            // intValue truncates toward zero, so "25.7" gives 25.
            int anInt = value.intValue();
            switch (argsBean.getName()) {
                case "ac_mode":    //1-除湿   2- 风扇   3- 制热  4- 制冷
                    // A mode outside 1 to 4 leaves wkqmode empty, so the stored mode is used
                    // below; ac_ws works the same way.
                    if (anInt == 1) {
                        wkqmode = "除湿";
                    } else if (anInt == 2)
                        wkqmode = "风扇";
                    else if (anInt == 3)
                        wkqmode = "制热";
                    else if (anInt == 4)
                        wkqmode = "制冷";
                    break;
                // A later ac_temp entry replaces an earlier one.
                case "ac_temp":
                    temp = anInt;
                    break;
                case "ac_ws":    //1：高风   2：中风 3-  低风  4- 自动风
                    if (anInt == 1)
                        wkws = "高风";
                    else if (anInt == 2)
                        wkws = "中风";
                    else if (anInt == 3)
                        wkws = "低风";
                    else if (anInt == 4)
                        wkws = "自动风";
                    break;
            }
        }
        //未下发的参数取已保存的温控器状态
        Map state = new Gson().fromJson(PreferencesUtils.getString(BaseApplication.getInstance(), "WKQ_STATE"), ReplyBean.class).getProperties();
        // state is the properties map of the ReplyBean stored as JSON under "WKQ_STATE". The fan
        // speed is read from it only when no ac_ws entry gave 1 to 4. The key loop acts as a
        // lookup of "ac_ws", and the stored number is read through toString, so 2 and 2.0 both
        // give 中风. A missing key leaves wkws empty.
        if (wkws.isEmpty())
            for (String strVar : (Set<String>) state.keySet()) {
                switch (strVar) {
                    case "ac_ws":
                        java.lang.Double ws1 = Double.valueOf(state.get(strVar).toString());
                        if (ws1 == 1.0)
                            wkws = "高风";
                        else if (ws1 == 2.0)
                            wkws = "中风";
                        else if (ws1 == 3.0)
                            wkws = "低风";
                        else if (ws1 == 4.0)
                            wkws = "自动风";

                        break;

                }


            }
        // This is the same fallback for the mode. A stored mode outside 1 to 4 leaves wkqmode
        // empty, and getTempType then returns 0 for the joined name.
        if (wkqmode.isEmpty())
            for (String strVar : (Set<String>) state.keySet()) {
                switch (strVar) {
                    case "ac_mode":
                        //1-除湿   2- 风扇   3- 制热  4- 制冷
                        java.lang.Double mode = Double.valueOf(state.get(strVar).toString());

                        if (mode == 1.0)
                            wkqmode = "除湿";
                        else if (mode == 2.0)
                            wkqmode = "风扇";
                        else if (mode == 3.0)
                            wkqmode = "制热";
                        else if (mode == 4.0)
                            wkqmode = "制冷";
                        break;

                }


            }

        // A sent temperature of 0, or one below 1 that truncates to 0, looks the same as no
        // temperature, so the stored ac_temp is used in that case. Fractions are dropped, so 24.5
        // gives 24.
        if (temp == 0)
            for (String strVar : (Set<String>) state.keySet()) {
                switch (strVar) {
                    case "ac_temp":
                        temp = (int) Double.valueOf(state.get(strVar).toString()).doubleValue();
                        break;

                }


            }

        // The mode name comes first and the fan name second, which matches the keys of
        // getTempType. For example, ac_mode 4, ac_ws 3 and ac_temp 26 give "制冷低风" and 26, which
        // temperatureControl turns into 0x91 0x1A followed by eight zeros. Mode 1 gives a name
        // that starts with 除湿; getTempType does not list it, so byte 0 is 0.
        String s = wkqmode + wkws;
        Log.i("温控器数据拼装后", s + temp);
        return temperatureControl(s, temp);
    }

    /**
     * Maps a pair of the words 开, 停 and 关 to an action byte. Starting from 0xF0, the first word
     * adds 1 for 开 and 2 for 关, and the second word adds 4 for 开 and 8 for 关, while 停 adds
     * nothing. So 关开 is 0xF0 + 2 + 4 = 0xF6. Any other string gives 0x00, and null throws.
     */
    public static byte getTwoChuanglianData(String s) {
        int action = 0x00;
        switch (s) {
            case "开开":
                action = 0xF5;
                break;
            case "开停":
                action = 0xF1;
                break;
            case "开关":
                action = 0xF9;
                break;
            case "停开":
                action = 0xF4;
                break;
            case "停停":
                action = 0xF0;
                break;
            case "停关":
                action = 0xF8;
                break;
            case "关开":
                action = 0xF6;
                break;
            case "关停":
                action = 0xF2;
                break;
            case "关关":
                action = 0xFA;
                break;
        }
        return (byte) action;
    }


    /**
     * Accepts either the Chinese label or the switch_N name and returns N, from 1 to 8, as a byte.
     * Anything else returns 0xFF, and null throws NullPointerException.
     */
    public static byte isSwitchId(String name) {
        byte id = (byte) 0xFF;
        switch (name) {
            case "开关1":
            case "switch_1":
                id = (byte) 0x01;
                break;

            case "开关2":
            case "switch_2":
                id = (byte) 0x02;
                break;
            case "开关3":
            case "switch_3":
                id = (byte) 0x03;
                break;
            case "开关4":
            case "switch_4":
                id = (byte) 0x04;
                break;
            case "开关5":
            case "switch_5":
                id = (byte) 0x05;
                break;
            case "开关6":
            case "switch_6":
                id = (byte) 0x06;
                break;
            case "开关7":
            case "switch_7":
                id = (byte) 0x07;
                break;
            case "开关8":
            case "switch_8":
                id = (byte) 0x08;
                break;
        }
        return id;
    }

    /**
     * Matching is exact and case-sensitive on two-character codes, so "6A" gives Z-WX-DP1, while
     * "6a" and any unlisted code give an empty string. Code "58" and the 人体红外 label in
     * qm55DeviceType share the model Z-WX-IR.
     */
    public static String qmDeviceType(String type) {
        String model;
        switch (type) {
            case "50":
                model = "Z-WX-SK3";
                break;
            case "51":
                model = "Z-WX-SK2";
                break;
            case "52":
                model = "Z-WX-SK1";
                break;
            case "53":
                model = "Z-WX-SK4";
                break;
            case "54":
                model = "Z-WX-SK6";
                break;
            case "58":
                model = "Z-WX-IR";
                break;
            case "60":
                model = "Z-WX-K1";
                break;
            case "61":
                model = "Z-WX-K2";
                break;
            case "62":
                model = "Z-WX-K3";
                break;
            case "63":
                model = "Z-WX-K4";
                break;
            case "64":
                model = "Z-WX-LOCK";
                break;
            case "66":
                model = "Z-WX-CM1";
                break;
            case "67":
                model = "Z-WX-CM2";
                break;
            case "6A":
                model = "Z-WX-DP1";
                break;
            case "6B":
                model = "Z-WX-DP2";
                break;
            case "6C":
                model = "Z-WX-DP3";
                break;
            case "70":
                model = "Z-WX-K3H3";
                break;
            case "7C":
                model = "Z-WX-AC";
                break;
            case "82":
                model = "Z-WX-SO";
                break;
            default:
                model = "";
                break;
        }
        return model;
    }

    /**
     * Maps a Chinese sensor label to a model string. Unknown labels give an empty string, and null
     * throws NullPointerException.
     */
    public static String qm55DeviceType(String type) {
        String model;
        switch (type) {
            case "水浸":
                model = "Z-WX-WA";
                break;
            case "烟雾":
                model = "Z-WX-SM";
                break;
            case "门磁":
                model = "Z-WX-MC";
                break;
            case "温湿度":
                model = "Z-WX-TH";
                break;
            case "风光雨":
                model = "Z-WX-FGY";
                break;
            case "PM2.5":
                model = "Z-WX-PM";
                break;
            case "人体红外":
                model = "Z-WX-IR";
                break;
            case "一氧化碳":
                model = "Z-WX-CO";
                break;
            case "二氧化碳":
                model = "Z-WX-CO2";
                break;
            case "可燃气体":
                model = "Z-WX-GA";
                break;
            default:
                model = "";
                break;
        }
        return model;
    }

    /**
     * Returns the value of the first entry whose name equals name, cast to String, or null when no
     * entry matches, so callers must check for null. A matching entry that holds a non-String
     * value throws ClassCastException.
     */
    public static String getStringValue(MqMsgBean bean, String name) {
        for (MqMsgBean.ArgsBean argsBean : bean.getArgs()) {
            if (argsBean.getName().equals(name)) {
                return (String) argsBean.getValue();
            }
        }
        return null;
    }

    /**
     * Bytes 0 to 2 become 0x25 0x16 0x00, byte 3 is 0x03 for true and 0x01 for false, and bytes 4
     * to 9 stay 0xFF.
     */
    public static byte[] openValve(boolean b) {
        byte[] bytedata = getByteData(10);
        //阀门开启
        bytedata[0] = (byte) 0x25;   //低 高位
        bytedata[1] = (byte) 0x16;
        bytedata[2] = 0x00;


        if (!b) {
            bytedata[3] = (byte) 0x01;
        } else {
            bytedata[3] = (byte) 0x03;
        }
        return bytedata;
    }

    /**
     * Copies the first two bytes that HexUtil gives for code into bytes 0 and 1 and leaves the
     * rest at 0xFF. HexUtil must return at least two bytes, or the indexing throws. The two-int
     * overload below writes raw bytes instead.
     */
    public static byte[] selectHvacInfoMode(int code) {
        byte[] bytedata = getByteData(10);
        //查看当前:主空调温度、模式
        byte[] twoBytes1 = HexUtil.toByteArray(HexUtil.intTo4Hex(code));
        bytedata[0] = twoBytes1[0];
        bytedata[1] = twoBytes1[1];
        return bytedata;
    }


    /**
     * Bytes 0 and 1 come from HexUtil for 2517 and byte 2 is 0. Byte 3 is 0x00, 0x01 or 0x02 for
     * inputs 1, 2 and 3, and any other input leaves byte 3 at 0xFF.
     */
    public static byte[] openMixedWater(int mixedWaterHum) {
        byte[] bytedata = getByteData(10);
        //开启混水阀
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2517));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        bytedata[2] = 0x00;

        if (mixedWaterHum == 1) {
            bytedata[3] = 0x00;
        } else if (mixedWaterHum == 2) {
            bytedata[3] = 0x01;
        } else if (mixedWaterHum == 3) {
            bytedata[3] = 0x02;
        }
        return bytedata;
    }

    /**
     * Byte 0 is 0x25. Byte 1 is 0x0C only for 0 and 0x0B for every other value, negative values
     * included.
     */
    public static byte[] selectMWTemp(int temp) {
        byte[] bytedata = getByteData(10);
        bytedata[0] = (byte) 0x25;   //低 高位
        if (temp == 0) {

            bytedata[1] = (byte) 0x0C;   //低 高位
        } else {

            bytedata[1] = (byte) 0x0B;   //低 高位
        }

        return bytedata;
    }

    /**
     * The header is 0x25 0x00, and states 1 to 4 set bytes 2 and 3 to 01 01, 00 02, 00 10 or 00
     * 20. Other states leave bytes 2 and 3 at 0xFF.
     */
    public static byte[] setMixedWaterState(int state) {
        byte[] bytedata = getByteData(10);
        bytedata[0] = (byte) 0x25;   //低 高位
        bytedata[1] = (byte) 0x00;   //低 高位
        if (state == 1) {
            bytedata[2] = (byte) 0x01;   //低 高位
            bytedata[3] = (byte) 0x01;
        } else if (state == 2) {
            bytedata[2] = (byte) 0x00;   //低 高位
            bytedata[3] = (byte) 0x02;
        } else if (state == 3) {
            bytedata[2] = (byte) 0x00;   //低 高位
            bytedata[3] = (byte) 0x10;
        } else if (state == 4) {
            bytedata[2] = (byte) 0x00;   //低 高位
            bytedata[3] = (byte) 0x20;
        }

        return bytedata;
    }

    /**
     * Only states 3 and 4 are handled; each sets byte 2 to 0x01, giving 01 11 and 01 21. States 1
     * and 2, and any other value, leave bytes 2 and 3 at 0xFF.
     */
    public static byte[] setMixedWaterState2(int state) {
        byte[] bytedata = getByteData(10);
        bytedata[0] = (byte) 0x25;   //低 高位
        bytedata[1] = (byte) 0x00;   //低 高位
        if (state == 3) {
            bytedata[2] = (byte) 0x01;   //低 高位
            bytedata[3] = (byte) 0x11;
        } else if (state == 4) {
            bytedata[2] = (byte) 0x01;   //低 高位
            bytedata[3] = (byte) 0x21;
        }

        return bytedata;
    }

    /**
     * Byte 1 is 0x0C for mixedAir 0 and 0x0B for 1 or 2; any other value leaves it at 0xFF.
     */
    public static byte[] setMixedWaterAir(int temp, int mixedAir) {
        byte[] bytedata = getData();
        // The temperature is multiplied by ten before encoding, so 25 passes 250 to HexUtil, and
        // the first two bytes it returns become bytes 2 and 3.
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(temp * 10));
        bytedata[0] = (byte) 0x25;   //低 高位
        if (mixedAir == 0) {
            bytedata[1] = (byte) 0x0C;
        } else if (mixedAir == 1 || mixedAir == 2) {
            bytedata[1] = (byte) 0x0B;
        }


        bytedata[2] = twoBytes[0];   //低 高位
        bytedata[3] = twoBytes[1];   //高 低位
        return bytedata;
    }

    /**
     * Byte 0 is 1 when istemp is true and 0 otherwise. Byte 1 is 1 only for type 0 and 2 for every
     * other type. Byte 2 holds the low eight bits of temp, and bytes 3 to 9 stay 0xFF.
     */
    public static byte[] hvacAir(int type, int temp, boolean istemp) {   //发送空调命令
        byte[] bytedata = getData();
        if (istemp)
            bytedata[0] = (byte) 0x01;   //低 高位
        else
            bytedata[0] = (byte) 0x00;   //低 高位
        if (type == 0)
            bytedata[1] = (byte) 0x01;   //低 高位
        else
            bytedata[1] = (byte) 0x02;   //低 高位

        bytedata[2] = (byte) temp;   //低 高位
        return bytedata;
    }

    /**
     * Writes the header that openMainHvac also uses, from HexUtil for 2000, and leaves bytes 2
     * onward at 0xFF.
     */
    public static byte[] selectIsOpenMainHvac() {
        //查看当前:主空调状态 开关
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2000));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        return bytedata;
    }

    /**
     * Appends 00 01 for open, or 00 00 for closed, after the 2000 header.
     */
    public static byte[] openMainHvac(boolean isopen) {
        //开启或关闭主空调
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2000));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        bytedata[2] = (byte) 0x00;
        if (isopen) {
            bytedata[3] = (byte) 0x01;
        } else {
            bytedata[3] = (byte) 0x00;
        }
        return bytedata;
    }

    /**
     * Writes the 2001 header that setMainHvac also uses, with no value after it.
     */
    public static byte[] selectMainHvacMode() {
        //查看当前:主空调模式
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2001));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        return bytedata;
    }

    /**
     * Writes the 2012 header that setMainHvacOutAir also uses, with no value after it.
     */
    public static byte[] selectMainHvacOutAir() {
        //查看当前的主空调 出风模式
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2012));   //查看当前：主空调出风模式
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        return bytedata;
    }


    /**
     * Unlike the one-int form, this overload uses no HexUtil header; each argument is cast
     * straight into bytes 0 and 1, keeping its low eight bits.
     */
    public static byte[] selectHvacInfoMode(int hvacstate, int fanstate) {   //发送空调命令
        byte[] bytedata = getByteData(10);
        bytedata[0] = (byte) hvacstate;   //低 高位
        bytedata[1] = (byte) fanstate;   //低 高位
        return bytedata;
    }



    /**
     * Gives the same bytes as setFanState for the same input: the 4120 header, then 00 01, 00 02
     * or 00 03 for codes 1 to 3. Other codes leave bytes 2 and 3 at 0xFF.
     */
    public static byte[] setFanMainState(int code) {
        //发送:新风状态
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(4120));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        if (code == 1) {

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x01;
        } else if (code == 2) {

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x02;
        } else if (code == 3) {
            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x03;
        }
        return bytedata;
    }

    /**
     * Writes the fixed bytes 0x25 0x01 and leaves the rest at 0xFF.
     */
    public static byte[] selectChildState() {
        //发送查看情景状态
        byte[] bytedata = getByteData(10);

        bytedata[0] = (byte) 0x25;   //低 高位
        bytedata[1] = (byte) 0x01;   //低 高位
        return bytedata;
    }

    /**
     * Writes the 4264 header with no value; openFanMainState writes the same header plus 00 00 or
     * 00 01.
     */
    public static byte[] selectMainFanIsOpenState() {
        //获取:新风开关状态
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(4264));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        return bytedata;
    }


    /**
     * Writes the 4120 header with no value, the same header that setFanState and setFanMainState
     * use.
     */
    public static byte[] selectMainFanState() {
        //获取：新风状态
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(4120));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        return bytedata;
    }

    /**
     * isopen is a boxed Boolean, so passing null throws NullPointerException at the test below.
     */
    public static byte[] openFanMainState(Boolean isopen) {
        //开启或关闭 新风状态
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(4264));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        if (!isopen) {//关

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x00;
        } else {  //开

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x01;
        }
        return bytedata;
    }

    /**
     * Writes the 4120 header, then a zero byte and a value of 1 to 3; any other state leaves bytes
     * 2 and 3 at 0xFF.
     */
    public static byte[] setFanState(int fanMainState) {
        //发送:新风状态
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(4120));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        if (fanMainState == 1) {

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x01;
        } else if (fanMainState == 2) {

            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x02;
        } else if (fanMainState == 3) {
            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) 0x03;
        }
        return bytedata;
    }

    /**
     * mainhvacstate values 0, 1 and 2 choose the headers for 2002, 2003 and 2004, and each then
     * writes 0x00 followed by the low eight bits of event. Any other value returns ten 0xFF bytes
     * with no header at all.
     */
    public static byte[] setMainHvacAir(int mainhvacstate, int event) {
        //设置:主空调模式/风量/送风风量
        byte[] bytedata = getByteData(10);
        if (mainhvacstate == 0) {//模式

            byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2002));
            bytedata[0] = twoBytes[0];
            bytedata[1] = twoBytes[1];
            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) event;
        } else if (mainhvacstate == 1) {  //风量

            byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2003));
            bytedata[0] = twoBytes[0];
            bytedata[1] = twoBytes[1];
            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) event;
        } else if (mainhvacstate == 2) {  //送风风量
            byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2004));
            bytedata[0] = twoBytes[0];
            bytedata[1] = twoBytes[1];
            bytedata[2] = (byte) 0x00;
            bytedata[3] = (byte) event;
        }
        return bytedata;
    }


    /**
     * The 2001 header and the 0x00 byte are always written. Byte 3 is 0, 1 or 2 for states 0 to 2;
     * any other state leaves byte 3 at 0xFF while the header stays.
     */
    public static byte[] setMainHvac(int mainhvacstate) {
        //发送主机模式
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(2001));
        bytedata[0] = twoBytes[0];
        bytedata[1] = twoBytes[1];
        bytedata[2] = (byte) 0x00;
        if (mainhvacstate == 0) //制热

            bytedata[3] = (byte) 0x00;
        else if (mainhvacstate == 1)  //制冷

            bytedata[3] = (byte) 0x01;
        else if (mainhvacstate == 2)  //除湿
            bytedata[3] = (byte) 0x02;
        return bytedata;
    }

    /**
     * Multiplies temp by ten, as setMixedWaterAir does, so 18 is encoded as 180, and puts the 2012
     * header in front of it.
     */
    public static byte[] setMainHvacOutAir(int temp) {
        byte[] bytedata = getByteData(10);
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(temp * 10));
        byte[] twoBytes1 = HexUtil.toByteArray(HexUtil.intTo4Hex(2012));
        bytedata[0] = twoBytes1[0];
        bytedata[1] = twoBytes1[1];
        bytedata[2] = twoBytes[0];
        bytedata[3] = twoBytes[1];
        return bytedata;
    }

    /**
     * Writes the 6121 header followed by the first two HexUtil bytes of airquantity; unlike in the
     * temperature builders, this value is not scaled.
     */
    public static byte[] giveFanAir(int airquantity) {
        byte[] bytedata = getByteData(10);
        byte[] twoBytes1 = HexUtil.toByteArray(HexUtil.intTo4Hex(6121));
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(airquantity));
        bytedata[0] = twoBytes1[0];
        bytedata[1] = twoBytes1[1];
        bytedata[2] = twoBytes[0];
        bytedata[3] = twoBytes[1];
        return bytedata;
    }

    /**
     * Uses the same layout as giveFanAir, with the 6122 header.
     */
    public static byte[] giveFanWetAir(int airquantity) {
        byte[] bytedata = getByteData(10);
        byte[] twoBytes1 = HexUtil.toByteArray(HexUtil.intTo4Hex(6122));
        byte[] twoBytes = HexUtil.toByteArray(HexUtil.intTo4Hex(airquantity));
        bytedata[0] = twoBytes1[0];
        bytedata[1] = twoBytes1[1];
        bytedata[2] = twoBytes[0];
        bytedata[3] = twoBytes[1];
        return bytedata;
    }

    /**
     * Keys are a mode name followed by a fan name, in the order airConData joins them. The high
     * nibble of the code follows the mode (0x9 制冷, 0xA 制热, 0xB 风扇, 0xC 自动), and the low nibble
     * follows the fan (1 低风, 2 中风, 3 高风, 4 自动风). Any other string, including an empty one or one
     * that starts with 除湿, returns 0, and null throws.
     */
    public static int getTempType(String mode) {
        int type = 0;
        switch (mode) {

            case "自动低风":
                type = 0xC1;
                break;
            case "自动中风":
                type = 0xC2;
                break;
            case "自动高风":
                type = 0xC3;
                break;
            case "自动自动风":
                type = 0xC4;
                break;
            case "制冷低风":
                type = 0x91;
                break;
            case "制冷中风":
                type = 0x92;
                break;
            case "制冷高风":
                type = 0x93;
                break;
            case "制冷自动风":
                type = 0x94;
                break;
            case "制热低风":
                type = 0xA1;
                break;
            case "制热中风":
                type = 0xA2;
                break;
            case "制热高风":
                type = 0xA3;
                break;
            case "制热自动风":
                type = 0xA4;
                break;
            case "风扇低风":
                type = 0xB1;
                break;
            case "风扇中风":
                type = 0xB2;
                break;
            case "风扇高风":
                type = 0xB3;
                break;
            case "风扇自动风":
                type = 0xB4;
                break;
        }
        return type;
    }

    /**
     * Reverses getTempType for the 0x9, 0xA and 0xB codes. The high nibble gives ac_mode 4, 3 or
     * 2. For ac_ws, a low nibble of 1 becomes 3 and 3 becomes 1, while 2 and 4 stay the same, so
     * 0xA1 yields ac_mode 3 and ac_ws 3. Codes 0xC1 to 0xC4, and any other code, return an empty
     * map, so callers must check for missing keys.
     */
    public static Map<String, Object> getWkqState(int code) {
        Map<String, Object> state = new HashMap<>();
        switch (code) {
            case 0x91:
                //制冷模式
                state.put("ac_mode", 4);
                state.put("ac_ws", 3);
                break;

            case 0x92:
                state.put("ac_mode", 4);
                state.put("ac_ws", 2);
                break;

            case 0x93:
                state.put("ac_mode", 4);
                state.put("ac_ws", 1);
                break;

            case 0x94:
                state.put("ac_mode", 4);
                state.put("ac_ws", 4);
                break;

            case 0xA1:
                //制热模式
                state.put("ac_mode", 3);
                state.put("ac_ws", 3);
                break;

            case 0xA2:
                state.put("ac_mode", 3);
                state.put("ac_ws", 2);
                break;

            case 0xA3:
                state.put("ac_mode", 3);
                state.put("ac_ws", 1);
                break;

            case 0xA4:
                state.put("ac_mode", 3);
                state.put("ac_ws", 4);
                break;
            case 0xB1:
                //风扇模式
                state.put("ac_mode", 2);
                state.put("ac_ws", 3);
                break;

            case 0xB2:
                state.put("ac_mode", 2);
                state.put("ac_ws", 2);
                break;
            case 0xB3:
                state.put("ac_mode", 2);
                state.put("ac_ws", 1);
                break;
            case 0xB4:
                state.put("ac_mode", 2);
                state.put("ac_ws", 4);
                break;
        }
        return state;
    }

    public static int switchActionTag(byte type) {
        return 0x0C;
    }

    /**
     * Byte 0 is 0x02 and bytes 1 to 9 are 0; register differs only in having 0x01 in byte 0.
     */
    public static byte[] unregister() {
        byte[] bytedata = new byte[10];
        bytedata[0] = 0x02;
        return bytedata;
    }

    public static byte[] register() {
        byte[] bytedata = new byte[10];
        bytedata[0] = 0x01;
        return bytedata;
    }

    public static byte[] queryList() {
        byte[] bytedata = new byte[10];
        return bytedata;
    }

    /**
     * Gives the same bytes as register, 0x01 then nine zeros; the explicit zeros only repeat the
     * array's default value.
     */
    public static byte[] scene() {
        byte[] bytedata = new byte[10];
        bytedata[0] = 0x01;
        bytedata[1] = 0x00;
        bytedata[2] = 0x00;
        bytedata[3] = 0x00;
        return bytedata;
    }

    /**
     * The (byte) casts matter because byte is signed: 0x83 as a byte is -125, so type == 0x83
     * would compare against 131 and never match. Codes 0x85 to 0x87 and 0x6C to 0x6E pass
     * isTwoDimmer but not this test.
     */
    public static boolean isDimmer(byte type) {
        return type == (byte) 0x83 || type == (byte) 0x84 || type == (byte) 0x6A || type == (byte) 0x6B;
    }

    /**
     * 0x74 and 0x75 are the only codes that pass both this test and isSwitch.
     */
    public static boolean isScene(byte type) {
        return type == (byte) 0x50 || type == (byte) 0x51 || type == (byte) 0x52 || type == (byte) 0x53 || type == (byte) 0x54 || type == (byte) 0x55 || type == (byte) 0x56 || type == (byte) 0x57 || type == (byte) 0x58 || type == (byte) 0x59 || type == (byte) 0x5A || type == (byte) 0x74 || type == (byte) 0x75;
    }

    /**
     * 0x73 and 0x7F pass this test, although getDeviceTypeAction returns 0 for them.
     */
    public static boolean isSwitch(byte type) {
        return type == (byte) 0x60 || type == (byte) 0x61 || type == (byte) 0x62 || type == (byte) 0x63 || type == (byte) 0x70 || type == (byte) 0x71 || type == (byte) 0x72 || type == (byte) 0x73 || type == (byte) 0x74 || type == (byte) 0x75
                || type == (byte) 0x76 || type == (byte) 0x77 || type == (byte) 0x7F;
    }

    /**
     * Only 0x40 and 0x41 pass, and getDeviceTypeAction lists neither of them.
     */
    public static boolean isInfraRed(byte type) {
        return type == (byte) 0x40 || type == (byte) 0x41;
    }

    /**
     * Both of these codes also pass isDimmer.
     */
    public static boolean isOneDimmer(byte type) {
        return type == (byte) 0x83 || type == (byte) 0x6A;
    }

    /**
     * 0x84 and 0x6B also pass isDimmer.
     */
    public static boolean isTwoDimmer(byte type) {
        return type == (byte) 0x84 || type == (byte) 0x85 || type == (byte) 0x86 || type == (byte) 0x87 || type == (byte) 0x6B || type == (byte) 0x6C || type == (byte) 0x6D || type == (byte) 0x6E;
    }

    /**
     * Together with isTwoChanglian, this splits the six types that getDeviceTypeAction maps to
     * 1000115 into two groups of three.
     */
    public static boolean isOneChanglian(byte type) {
        return type == (byte) 0x66 || type == (byte) 0x78 || type == (byte) 0x79;
    }

    public static boolean isTwoChanglian(byte type) {
        return type == (byte) 0x67 || type == (byte) 0x7A || type == (byte) 0x7B;
    }

    /**
     * 124 is 0x7C, the code that qmDeviceType names "7C" and getDeviceTypeAction maps to 1000116.
     * A plain int works here because 124 fits in a signed byte.
     */
    public static boolean isWenKongQi(byte type) {
        return type == 124;
    }

    /**
     * 90 is 0x5A, which also passes isScene.
     */
    public static boolean is5A(byte type) {
        return type == (byte) 90;
    }

    /**
     * 60 is 0x3C, a code that no other method in this class lists.
     */
    public static boolean is3C(byte type) {
        return type == (byte) 60;
    }

}
