/*
 * Builds ten-byte command payloads for switches, scene keys, locks, dimmers, curtain motors and
 * air conditioners from their entity objects, and converts air-conditioner mode and wind-speed
 * text to and from a one-byte code. Most builders start from getByteData's all-0xFF buffer and
 * overwrite one slot per matched channel id, so a channel that is not listed keeps its marker. The
 * climate path runs from airConData through temperatureControl to getTempType, and getWkqState
 * maps a code back to mode and speed text. All methods are static and share no state, so any call
 * order works.
 */
package com.example.lib_common.adc.action.command;

import com.example.lib_common.adc.entity.device.MqAirPower;
import com.example.lib_common.adc.entity.device.MqCurtainMotor;
import com.example.lib_common.adc.entity.device.MqDimmer;
import com.example.lib_common.adc.entity.device.MqLock;
import com.example.lib_common.adc.entity.device.MqSwitch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MqManage {

    // Payload buffer with every byte set to 0xFF (no change for that channel)
    public static byte[] getByteData(int total) {
        // The caller picks the length; every builder here asks for 10 bytes, so slots past the
        // last channel stay 0xFF.
        byte[] data = new byte[total];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) 0xFF;
        }
        return data;
    }

    public static byte[] udpSwitchData(List<MqSwitch> list) {
        return getByteData(10);
    }

    /**
     * Channel id n writes slot n-1: 0xF1 when open, 0xF2 when closed. Ids outside 1..8 are
     * skipped, and a repeated id keeps the last entry's state. For example, ids 1 (open) and 3
     * (closed) give F1 FF F2 FF FF FF FF FF FF FF.
     */
    public static byte[] switchData(List<MqSwitch> list) {
        byte[] data = getByteData(10);
        for (MqSwitch mqSwitch : list) {
            switch (mqSwitch.getSwitchId()) {
                case 0x01:
                    if (mqSwitch.isOpen()) data[0] = (byte) 0xF1;
                    else data[0] = (byte) 0xF2;
                    break;
                case 0x02:
                    if (mqSwitch.isOpen()) data[1] = (byte) 0xF1;
                    else data[1] = (byte) 0xF2;
                    break;
                case 0x03:
                    if (mqSwitch.isOpen()) data[2] = (byte) 0xF1;
                    else data[2] = (byte) 0xF2;
                    break;
                case 0x04:
                    if (mqSwitch.isOpen()) data[3] = (byte) 0xF1;
                    else data[3] = (byte) 0xF2;
                    break;
                case 0x05:
                    if (mqSwitch.isOpen()) data[4] = (byte) 0xF1;
                    else data[4] = (byte) 0xF2;
                    break;
                case 0x06:
                    if (mqSwitch.isOpen()) data[5] = (byte) 0xF1;
                    else data[5] = (byte) 0xF2;
                    break;
                case 0x07:
                    if (mqSwitch.isOpen()) data[6] = (byte) 0xF1;
                    else data[6] = (byte) 0xF2;
                    break;
                case 0x08:
                    if (mqSwitch.isOpen()) data[7] = (byte) 0xF1;
                    else data[7] = (byte) 0xF2;
                    break;
            }
        }
        return data;
    }

    /**
     * Unlike switchData, every id writes its own value into slot 0, so only one scene fits in a
     * payload and the last listed id from 1 to 8 wins. An empty list leaves slot 0 at 0xFF.
     */
    public static byte[] sceneSwitchData(List<MqSwitch> list) {
        byte[] data = getByteData(10);
        for (MqSwitch mqSwitch : list) {
            switch (mqSwitch.getSwitchId()) {
                case 0x01:
                    data[0] = (byte) 0x01;
                    break;
                case 0x02:
                    data[0] = (byte) 0x02;
                    break;
                case 0x03:
                    data[0] = (byte) 0x03;
                    break;
                case 0x04:
                    data[0] = (byte) 0x04;
                    break;
                case 0x05:
                    data[0] = (byte) 0x05;
                    break;
                case 0x06:
                    data[0] = (byte) 0x06;
                    break;
                case 0x07:
                    data[0] = (byte) 0x07;
                    break;
                case 0x08:
                    data[0] = (byte) 0x08;
                    break;
            }
        }
        return data;
    }

    /**
     * Mixes toggle channels and scene keys on one panel and appends one command code per matched
     * switch to the caller's cmds list: 0x0C for a toggle, 0x23 for a scene. Panel type 1 has one
     * toggle and one scene, type 2 has two of each, type 3 has three of each, and any other type
     * changes nothing.
     */
    public static byte[] blendSwitchData(int panelType, List<Integer> cmds, List<MqSwitch> list) {
        byte[] data = getByteData(10);
        for (MqSwitch mqSwitch : list) {
            // The panel type is checked again for every switch. The result is the same each time,
            // and it selects which ids count as toggles and which as scenes.
            if (panelType == 1) {
                switch (mqSwitch.getSwitchId()) {
                    case 0x01:
                        if (mqSwitch.isOpen()) data[0] = (byte) 0xF1;
                        else data[0] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x02:
                        // Scene ids write their own id into slot 0, the same slot as the first
                        // toggle. With ids 1 (open) then 2, slot 0 ends as 0x02 while cmds holds
                        // 0x0C, 0x23, so the order of the list decides the final byte.
                        data[0] = (byte) 0x02;
                        cmds.add(0x23);
                        break;
                }
            } else if (panelType == 2) {
                switch (mqSwitch.getSwitchId()) {
                    case 0x01:
                        if (mqSwitch.isOpen()) data[0] = (byte) 0xF1;
                        else data[0] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x02:
                        if (mqSwitch.isOpen()) data[1] = (byte) 0xF1;
                        else data[1] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x03:
                        // The first scene id on this panel is 0x03, so scene values continue the
                        // numbering after the last toggle id.
                        data[0] = (byte) 0x03;
                        cmds.add(0x23);
                        break;
                    case 0x04:
                        data[0] = (byte) 0x04;
                        cmds.add(0x23);
                        break;
                }
            } else if (panelType == 3) {
                switch (mqSwitch.getSwitchId()) {
                    case 0x01:
                        if (mqSwitch.isOpen()) data[0] = (byte) 0xF1;
                        else data[0] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x02:
                        if (mqSwitch.isOpen()) data[1] = (byte) 0xF1;
                        else data[1] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x03:
                        if (mqSwitch.isOpen()) data[2] = (byte) 0xF1;
                        else data[2] = (byte) 0xF2;
                        cmds.add(0x0C);
                        break;
                    case 0x04:
                        data[0] = (byte) 0x04;
                        cmds.add(0x23);
                        break;
                    case 0x05:
                        data[0] = (byte) 0x05;
                        cmds.add(0x23);
                        break;
                    case 0x06:
                        data[0] = (byte) 0x06;
                        cmds.add(0x23);
                        break;
                }
            }
        }
        return data;
    }

    /**
     * A single-slot device: locked gives 0xF1 in slot 0, unlocked gives 0xF2, and the other nine
     * bytes stay 0xFF.
     */
    public static byte[] lockData(MqLock lock) {
        byte[] data = getByteData(10);
        if (lock.isLock()) data[0] = (byte) 0xF1;
        else data[0] = (byte) 0xF2;
        return data;
    }

    /**
     * Same slot rule as switchData but limited to ids 1..4; any other id is ignored.
     */
    public static byte[] dimmerData(List<MqDimmer> list) {
        byte[] data = getByteData(10);
        for (MqDimmer dimmer : list) {
            switch (dimmer.getSwitchId()) {
                case 0x01:
                    if (dimmer.isOpen()) data[0] = (byte) 0xF1;
                    else data[0] = (byte) 0xF2;
                    break;
                case 0x02:
                    if (dimmer.isOpen()) data[1] = (byte) 0xF1;
                    else data[1] = (byte) 0xF2;
                    break;
                case 0x03:
                    if (dimmer.isOpen()) data[2] = (byte) 0xF1;
                    else data[2] = (byte) 0xF2;
                    break;
                case 0x04:
                    if (dimmer.isOpen()) data[3] = (byte) 0xF1;
                    else data[3] = (byte) 0xF2;
                    break;
            }
        }
        return data;
    }

    /**
     * The brightness int is narrowed to its low eight bits, so 200 is stored as the bit pattern
     * 0xC8. A brightness of 255 gives 0xFF, the same byte as an untouched slot.
     */
    public static byte[] lightBrightnessData(List<MqDimmer> list) {
        byte[] data = getByteData(10);
        for (MqDimmer dimmer : list) {
            switch (dimmer.getSwitchId()) {
                case 0x01:
                    data[0] = (byte) dimmer.getLight_brightness();
                    break;
                case 0x02:
                    data[1] = (byte) dimmer.getLight_brightness();
                    break;
                case 0x03:
                    data[2] = (byte) dimmer.getLight_brightness();
                    break;
                case 0x04:
                    data[3] = (byte) dimmer.getLight_brightness();
                    break;
            }
        }
        return data;
    }

    /**
     * Only ids 1 and 2 are handled. Action 1 maps to 0xF1, 2 to 0xF2, 3 to 0xF0 and 4 to 0xF3. Any
     * other action leaves the slot at 0xFF.
     */
    public static byte[] motorActionData(List<MqCurtainMotor> list) {
        byte[] data = getByteData(10);
        for (MqCurtainMotor curtainMotor : list) {
            int action = curtainMotor.getMotor_action();
            switch (curtainMotor.getSwitchId()) {
                case 0x01:
                    if (action == 1) data[0] = (byte) 0xF1;
                    else if (action == 2) data[0] = (byte) 0xF2;
                    else if (action == 3) data[0] = (byte) 0xF0;
                    else if (action == 4) data[0] = (byte) 0xF3;
                    break;
                case 0x02:
                    if (action == 1) data[1] = (byte) 0xF1;
                    else if (action == 2) data[1] = (byte) 0xF2;
                    else if (action == 3) data[1] = (byte) 0xF0;
                    else if (action == 4) data[1] = (byte) 0xF3;
                    break;
            }
        }
        return data;
    }


    /**
     * Same single-slot layout as lockData, with power on giving 0xF1.
     */
    public static byte[] powerSwitchData(MqAirPower airPower) {
        byte[] data = getByteData(10);
        if (airPower.isPower_switch()) data[0] = (byte) 0xF1;
        else data[0] = (byte) 0xF2;
        return data;
    }

    public static byte[] airConData(MqAirPower airPower) {
        String ac_ws = airPower.getAc_ws();
        String ac_mode = airPower.getAc_mode();
        int ac_temp = airPower.getAc_temp();
        // The key is mode text followed by wind-speed text, so a mode of "制热" with "低速" looks up
        // "制热低速" and gives 0xA1.
        return temperatureControl(ac_mode + ac_ws, ac_temp);
    }

    /**
     * Unlike the other builders, this buffer starts at all zeros: slot 0 holds the mode and speed
     * code, slot 1 holds the temperature, and slots 2..9 are 0. A temperature of 26 is stored as
     * 26, while values above 127 keep only their low eight bits.
     */
    public static byte[] temperatureControl(String way, int temp) {
        byte[] data = new byte[10];
        data[0] = (byte) getTempType(way);
        data[1] = (byte) temp;
        return data;
    }

    // Maps mode + wind speed text to the device code; 0 when unknown
    public static int getTempType(String windDirection) {
        int type = 0;
        // A Java switch on a String throws NullPointerException when the key is null. With
        // airConData that cannot happen, because string concatenation turns a null part into the
        // text "null".
        switch (windDirection) {
            case "制热低风":
            case "制热低速":
                type = 0xA1;
                break;
            case "制热中速":
            case "制热中风":
                type = 0xA2;
                break;
            case "制热高风":
            case "制热高速":
                type = 0xA3;
                break;
            case "制热自动风":
            case "制热自动":
                type = 0xA4;
                break;
            case "制冷低风":
            case "制冷低速":
                type = 0x91;
                break;
            case "制冷中速":
            case "制冷中风":
                type = 0x92;
                break;
            case "制冷高风":
            case "制冷高速":
                type = 0x93;
                break;
            case "制冷自动风":
            case "制冷自动":
                type = 0x94;
                break;
            case "自动低风":
            case "自动低速":
                type = 0xC1;
                break;
            case "自动中速":
            case "自动中风":
                type = 0xC2;
                break;
            case "自动高风":
            case "自动高速":
                type = 0xC3;
                break;
            case "自动自动风":
                type = 0xC4;
                break;
            case "送风低风":
            case "送风低速":
                type = 177;
                break;
            case "送风中风":
            case "送风中速":
                type = 178;
                break;
            case "送风高风":
            case "送风高速":
                type = 179;
                break;
            case "送风自动风":
            case "送风自动":
                type = 180;
                break;

        }
        return type;
    }

    /**
     * Reverses the getTempType codes for the cooling (0x9n), heating (0xAn) and fan (0xBn)
     * families and always reports the speed in its "速" spelling. The 0xCn codes and any unknown
     * value return an empty map, so callers must allow for a missing ac_mode and ac_ws.
     */
    public static Map<String, String> getWkqState(int type) {
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0x91:
                map.put("ac_mode", "制冷");
                map.put("ac_ws", "低速");
                break;
            case 0x92:
                map.put("ac_mode", "制冷");
                map.put("ac_ws", "中速");
                break;
            case 0x93:
                map.put("ac_mode", "制冷");
                map.put("ac_ws", "高速");
                break;

            case 0x94:
                map.put("ac_mode", "制冷");
                map.put("ac_ws", "自动");
                break;
            case 0xA1:
                map.put("ac_mode", "制热");
                map.put("ac_ws", "低速");
                break;
            case 0xA2:
                map.put("ac_mode", "制热");
                map.put("ac_ws", "中速");
                break;
            case 0xA3:
                map.put("ac_mode", "制热");
                map.put("ac_ws", "高速");
                break;
            case 0xA4:
                map.put("ac_mode", "制热");
                map.put("ac_ws", "自动");
                break;
            case 0xB1:
                map.put("ac_mode", "送风");
                map.put("ac_ws", "低速");
                break;
            case 0xB2:
                map.put("ac_mode", "送风");
                map.put("ac_ws", "中速");
                break;
            case 0xB3:
                map.put("ac_mode", "送风");
                map.put("ac_ws", "高速");
                break;
            case 0xB4:
                map.put("ac_mode", "送风");
                map.put("ac_ws", "自动");
                break;
            default:
                break;
        }
        return map;
    }
}
