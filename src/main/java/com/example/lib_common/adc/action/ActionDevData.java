/*
 * Builds encrypted command frames for smart-home devices and turns incoming hex reports back into
 * device state objects. On the send side, adcCmd picks a builder by the function code in an
 * MqContext. Each builder packs a command code, the device id bytes and a payload through
 * CommandManage.dataByte, then calls mqSendData. mqSendData wraps the bytes with a timed,
 * checksummed and padded header, encrypts the header and the data, and passes the hex string to
 * the consumer saved by the latest adcCmd call. On the receive side, receiveMqtt routes 0x02
 * messages to controlTag02, which slices fixed hex offsets into per-loop switch, curtain, dimmer
 * or air-con objects. One shared instance from getInstance holds the consumer and the heartbeat
 * template used by every send.
 */
package com.example.lib_common.adc.action;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.adc.action.command.BehaviorManage;
import com.example.lib_common.adc.action.command.CommandManage;
import com.example.lib_common.adc.action.command.MqManage;
import com.example.lib_common.adc.action.enet.MqMessage;
import com.example.lib_common.adc.entity.device.MqAirPower;
import com.example.lib_common.adc.entity.device.MqContext;
import com.example.lib_common.adc.entity.device.MqCurtainMotor;
import com.example.lib_common.adc.entity.device.MqDimmer;
import com.example.lib_common.adc.entity.device.MqScene;
import com.example.lib_common.adc.entity.device.MqSwitch;
import com.example.lib_common.adc.utils.HexUtil;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ActionDevData {

    /**
     * Log tag used by log(); it is the simple class name.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Gateway id copied into each MqMessage built by reply; no shown code assigns it.
     */
    private String mGatewayId;
    /**
     * Created on the first call to reply(Object, String, String) and reused after that.
     */
    private Gson mGson;

    private static ActionDevData mqttAction;

    /**
     * The null check runs twice, the second time under the class lock, so two threads racing on
     * the first call still end up with a single instance.
     */
    public static ActionDevData getInstance() {
        if (mqttAction == null) {
            synchronized (ActionDevData.class) {
                if (mqttAction == null) {
                    mqttAction = new ActionDevData();
                }
            }
        }
        return mqttAction;
    }

    public void log(String msg) {
        Log.i(tag, msg);
    }


    //------------------------ 物模型 ---------------------


    public static final int ACTION_HEART = 1000101;      //心跳
    /**
     * Function codes. adcCmd matches mqContext.getFunction() against these, and controlTag02
     * compares them with the value returned by BehaviorManage.getDeviceTypeAction. Codes with no
     * case in adcCmd, such as SCENE_LINK, LAMP, DIMMERSW, MOTOR_PCT or SIGNAL_ACQUISITION, reach
     * the default branch and send nothing.
     */
    public static final int ADDDEV = 1000102;      //添加设备
    public static final int DELDEV = 1000103;      //删除设备
    public static final int SWTICH = 1000104;      //开关
    public static final int SCENE_LINK = 1000105;      //产生联动
    public static final int ADD_SCENE_LINK = 1000106;      //设置联动
    public static final int DEL_SCENE_LINK = 1000107;      //删除联动
    public static final int LOCK = 1000108;      //锁
    public static final int LAMP = 1000109;      //照明灯开关
    public static final int DIMMER = 1000110;      //调压器
    public static final int DIMMERSW = 1000111;      //二路调压器
    public static final int LIGHT_BRIGHTNESS = 1000112;      //灯光亮度
    public static final int RGB_LIGHT_BRIGHTNESS = 1000113;      //RGB灯光亮度
    public static final int MOTOR_PCT = 1000114;      //窗帘开合度
    public static final int MOTOR_ACTION = 1000115;      //窗帘开关
    public static final int POWER_SWITCH = 1000116;      //电源插座
    public static final int SIGNAL_ACQUISITION = 1000117;      //信号采集
    public static final int AIR_CON = 1000118;      //空调
    public static final int PROPERTIE = 1000119;      //查询设备状态
    public static final int SCENE_SWTICH = 1000120;      //场景开关
    public static final int BLE_TEST = 1000121;      //蓝牙测试指令
    public static final int BLE_ACTION = 1000122;      //蓝牙指令
    public static final int ON_LISTENER = 1000123;      //开启设备事件上报
    public static final int OFF_LISTENER = 1000124;      //关闭设备事件上报

    /**
     * 发送指令
     */
    public void adcCmd(MqContext mqContext, Consumer<String> consumer) {
        // Any exception from a builder is caught and printed here: a number that fails to parse, a
        // missing nested object, or an index out of range. When that happens, nothing is sent for
        // this call and the caller gets no signal.
        log("开始生成");
        try {
            // Stored before dispatch so the builder's mqSendData can deliver through it. The field
            // keeps this consumer after the call, so later direct calls to mqSendData also go to
            // it.
            this.consumer = consumer;
            switch (mqContext.getFunction()) {
                case ADDDEV:             //添加设备
                    adddev(mqContext);
                    break;
                case DELDEV:             //删除设备
                    deldev(mqContext);
                    break;
                case SWTICH:             //开关
                    cmdSwitch(mqContext);
                    break;
                case ADD_SCENE_LINK:             //添加联动
                    addSceneLink(mqContext);
                    break;
                case DEL_SCENE_LINK:             //删除联动
                    delSceneLink(mqContext);
                    break;
                case LOCK:             //锁
                    openLock(mqContext);
                    break;
                case DIMMER:             //调压器
                    dimmer(mqContext);
                    break;
                case LIGHT_BRIGHTNESS:             //灯
                    lightBrightness(mqContext);
                    break;
                case RGB_LIGHT_BRIGHTNESS:             //RGB灯
                    lightBrightnessRGB(mqContext);
                    break;
                case MOTOR_ACTION:             //窗帘
                    motorAction(mqContext);
                    break;
                case POWER_SWITCH:             //电源插座
                    powerSwitch(mqContext);
                    break;
                case AIR_CON:             //空调
                    airCon(mqContext);
                    break;
                case PROPERTIE:             //查询设备状态
                    selectDevState(mqContext);
                    break;
                case SCENE_SWTICH:             //场景开关
                    cmdSceneSwitch(mqContext);
                    break;
                case BLE_TEST:             //蓝牙测试指令
                    bleTest(mqContext);
                    break;
                case BLE_ACTION:             //蓝牙指令
                    ble(mqContext);
                    break;
                case ON_LISTENER:             //开启设备事件上报
                    // The listener toggles ignore the device in mqContext; onOffListener builds
                    // its own body and sends it with option tag 0x11.
                    onOffListener(true);
                    break;
                case OFF_LISTENER:             //关闭设备事件上报
                    onOffListener(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册设备
     *
     * @param mqContext
     */
    public void adddev(MqContext mqContext) {
        // Register request: command code 110, the device id hex string turned into bytes, and the
        // register payload, sent with option tag 1.
        byte[] a = CommandManage.dataByte(110, HexUtil.toByteArray(mqContext.getDeviceId()), BehaviorManage.register());
        mqSendData((byte) 1, a);
    }

    /**
     * 取消注册设备
     *
     * @param mqContext
     */
    public void deldev(MqContext mqContext) {
        // Same frame as adddev; only the unregister payload differs.
        byte[] a = CommandManage.dataByte(110, HexUtil.toByteArray(mqContext.getDeviceId()), BehaviorManage.unregister());
        mqSendData((byte) 1, a);
    }

    /**
     * 门锁
     *
     * @param mqContext
     */
    public void openLock(MqContext mqContext) {
        // Code 12 is the plain device-control command. It is shared by the lock, dimmer, light,
        // curtain, socket, air-con and Bluetooth builders, and each supplies its own payload from
        // MqManage.
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.lockData(mqContext.getLock()));
        mqSendData((byte) 1, a);
    }

    /**
     * 调压器
     *
     * @param mqContext
     */
    public void dimmer(MqContext mqContext) {
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.dimmerData(mqContext.getDimmer()));
        mqSendData((byte) 1, a);
    }

    /**
     * 灯
     *
     * @param mqContext
     */
    public void lightBrightness(MqContext mqContext) {
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.lightBrightnessData(mqContext.getLight_brightness()));
        mqSendData((byte) 1, a);
    }

    /**
     * RGB 灯
     *
     * @param mqContext
     */
    public void lightBrightnessRGB(MqContext mqContext) {
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.lightBrightnessData(mqContext.getLight_brightness()));
        mqSendData((byte) 1, a);
    }

    /**
     * 窗帘
     *
     * @param mqContext
     */
    public void motorAction(MqContext mqContext) {
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.motorActionData(mqContext.getCurtain_motor()));
        mqSendData((byte) 1, a);
    }

    /**
     * 电源插座
     *
     * @param mqContext
     */
    public void powerSwitch(MqContext mqContext) {
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.powerSwitchData(mqContext.getPower_switch()));
        mqSendData((byte) 1, a);
    }

    /**
     * 空调
     *
     * @param mqContext
     */
    public void airCon(MqContext mqContext) {
        byte[] payload;
        // When the air conditioner is switched off, ten zero bytes are sent instead of the encoded
        // settings. If getAir_con() is null the call throws, and adcCmd catches it.
        if (mqContext.getAir_con().isPower_switch()) {
            payload = MqManage.airConData(mqContext.getAir_con());
        } else {
            payload = new byte[10];
        }
        byte[] a = CommandManage.dataByte(12, HexUtil.toByteArray(mqContext.getDeviceId()), payload);
        mqSendData((byte) 1, a);
    }


    /**
     * 查询设备状体
     *
     * @param mqContext
     */
    public void selectDevState(MqContext mqContext) {
        // The status query uses command code 8 with the ten-byte buffer from getByteData(10) as
        // its payload.
        byte[] a = CommandManage.dataByte(8, HexUtil.toByteArray(mqContext.getDeviceId()), MqManage.getByteData(10));
        mqSendData((byte) 1, a);
    }

    /**
     * 蓝牙测试指令
     *
     * @param mqContext
     */
    public void bleTest(MqContext mqContext) {
        byte[] deviceByte = HexUtil.toByteArray(mqContext.getDeviceId());    //设备id
        byte[] payload = MqManage.getByteData(10);
        // The Bluetooth test frame sets the first two payload bytes to 0xFF and 0xF1 and keeps the
        // rest of the ten-byte buffer as getByteData returns it.
        payload[0] = (byte) 0xff;
        payload[1] = (byte) 0xf1;
        byte[] cmdByte = CommandManage.dataByte(12, deviceByte, payload);
        mqSendData((byte) 1, cmdByte);
    }

    /**
     * 蓝牙指令
     *
     * @param mqContext
     */
    public void ble(MqContext mqContext) {
        byte[] deviceByte = HexUtil.toByteArray(mqContext.getDeviceId());    //设备id
        byte[] payload = MqManage.getByteData(10);
        // byteValue keeps only the low eight bits of the index, so an index of 300 is sent as 44
        // (300 - 256).
        payload[0] = mqContext.getBle().index.byteValue();
        payload[1] = (byte) 0xf1;
        byte[] cmdByte = CommandManage.dataByte(12, deviceByte, payload);
        mqSendData((byte) 1, cmdByte);
    }


    /**
     * 开启/关闭设备事件上报
     *
     * @param isListener
     */
    public void onOffListener(Boolean isListener) {
        // isOpenListenerData returns the whole body, with no device id wrapping. It goes out with
        // option tag 0x11 instead of 1.
        byte[] payload = CommandManage.isOpenListenerData(isListener);
        mqSendData((byte) 0x11, payload);
    }


    /**
     * 创建联动
     *
     * @param mqContext
     */
    public void addSceneLink(MqContext mqContext) throws Exception {

        // targetSwitchId, triggerSwitchId and reatinValue start at 0x00, the trigger's switch id
        // and 0x21. Each device-type branch below overwrites some of them before sceneData packs
        // them. The first byte of each device id decides the device type.
        MqScene.Target target = mqContext.getAdd_scene_link().getTarget();  //目标设备
        MqScene.Trigger trigger = mqContext.getAdd_scene_link().getTrigger();  //触发设备
        MqScene.Retain reatinObj = mqContext.getAdd_scene_link().getRetain();
        byte[] targetDeviceId = HexUtil.toByteArray(target.getDeviceId());
        byte[] triggerDeviceId = HexUtil.toByteArray(trigger.getDeviceId());
        byte targetDeviceType = targetDeviceId[0];
        byte triggerDeviceType = triggerDeviceId[0];
        byte targetSwitchId = 0x00;
        byte triggerSwitchId = (byte) trigger.getSwitchId();
        byte reatinValue = 0x21;
        Map sceneMap = new HashMap();
        //联动
        if (Integer.parseInt(trigger.getLoopType()) == 0x10) {
            if (BehaviorManage.isOneChanglian(targetDeviceType)) {                  //单路窗帘
                // Values are parsed as decimal: 241 (0xF1) gives 3, 242 (0xF2) gives 4 and 240
                // (0xF0) gives 2. The last matching entry wins; if no entry matches, the switch id
                // stays 0.
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        targetSwitchId = 0x03;
                    } else if (value == 0xF2) {
                        targetSwitchId = 0x04;
                    } else if (value == 0xF0) {
                        targetSwitchId = 0x02;
                    }
                }
            } else if (BehaviorManage.isTwoChanglian(targetDeviceType)) {           //双路窗帘
                // A dual curtain needs exactly two loop entries. With any other count the user
                // sees a toast and the method returns without sending.
                if (target.getSwtich().size() != 0x02) {
                    ToastUtils.showShort("检查设备回路数量");
                    return;
                }
                // Appends two bits per loop after "0000": F1 gives 01, F2 gives 10 and F0 gives
                // 00. For example, F1 then F2 builds "00000110", and its first converted byte
                // becomes the target switch id. A value that is none of the three appends nothing.
                StringBuilder context = new StringBuilder("0000");
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        context.append("01");
                    } else if (value == 0xF2) {
                        context.append("10");
                    } else if (value == 0xF0) {
                        context.append("00");
                    }
                }
                byte[] bytes = HexUtil.conver2HexToByte(context.toString());
                targetSwitchId = bytes[0];
            } else if (BehaviorManage.isWenKongQi(targetDeviceType)) {              //温控器
                // Thermostat: F1 maps to 1 and F2 to 2, the last matching entry wins, and other
                // values leave the previous id.
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        targetSwitchId = 0x01;
                    } else if (value == 0xF2) {
                        targetSwitchId = 0x02;
                    }
                }
            } else if (BehaviorManage.isOneDimmer(targetDeviceType)) {              //单路调压器
                // The last entry's decimal value is cast straight to the switch byte, so "80"
                // becomes 0x50.
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    targetSwitchId = (byte) value;
                }
            } else if (BehaviorManage.isTwoDimmer(targetDeviceType)) {              //双路调压器
                // Any non-empty list sets the switch id to 1; an empty list leaves it at 0.
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    targetSwitchId = 1;
                }
            } else if (BehaviorManage.is5A(targetDeviceType)) {                     //5A
                // Switch ids are grouped in pairs: 1-2 give 1, 3-4 give 2, and so on up to 11-12,
                // which give 6. The last entry decides, and an id outside 1..12 keeps the previous
                // group.
                int shangshutai = 0;
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    switch (sceneSwitch.getSwitchId()) {
                        case 1:
                        case 2:
                            shangshutai = 1;
                            break;
                        case 3:
                        case 4:
                            shangshutai = 2;
                            break;
                        case 5:
                        case 6:
                            shangshutai = 3;
                            break;
                        case 7:
                        case 8:
                            shangshutai = 4;
                            break;
                        case 9:
                        case 10:
                            shangshutai = 5;
                            break;
                        case 11:
                        case 12:
                            shangshutai = 6;
                            break;
                    }

                }
                // Trigger ids 1 to 4 become the bit-style values 0xF1, 0xF2, 0xF4 and 0xF8. Any
                // other id keeps the raw cast set at the start.
                switch (trigger.getSwitchId()) {
                    case 1:
                        triggerSwitchId = (byte) 0xf1;
                        break;
                    case 2:
                        triggerSwitchId = (byte) 0xf2;
                        break;
                    case 3:
                        triggerSwitchId = (byte) 0xf4;
                        break;
                    case 4:
                        triggerSwitchId = (byte) 0xf8;
                        break;
                }
                // "不执行" maps to 0x00 and "立即执行" maps to 0xFE. Any other text is parsed as a
                // decimal and truncated to a byte, so "30" gives 0x1E, while non-numeric text
                // throws.
                switch (reatinObj.getValue()) {
                    case "不执行":
                        reatinValue = 0x00;             //不执行
                        break;
                    case "立即执行":
                        reatinValue = (byte) 0xfe;             //立即执行
                        break;
                    default:
                        reatinValue = Integer.valueOf(reatinObj.getValue()).byteValue();
                        break;
                }
                targetSwitchId = (byte) shangshutai;
            } else if (BehaviorManage.is3C(targetDeviceType)) {                     //3C

            } else if (BehaviorManage.isSwitch(targetDeviceType)) {                 //开关
                // Switch panel: bits follow list order, not switch id. F1 adds control 1 and state
                // 1, F2 adds control 1 and state 0, and FF adds control 1 and state 0. Control is
                // padded with 1 and state with 0 to four each, then both are reversed so the first
                // entry is the lowest bit. F1 then F2 gives control 1111 and state 0001, so the
                // string is 11110001.
                StringBuffer switchControl = new StringBuffer();
                StringBuffer switchIndex = new StringBuffer();
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    int switchId = sceneSwitch.getSwitchId();
                    if (value == 0xF1) {
                        sceneMap.put(String.valueOf(switchId), String.valueOf(1));
                        switchControl.append("1");
                        switchIndex.append("1");
                    } else if (value == 0xF2) {
                        sceneMap.put(String.valueOf(switchId), String.valueOf(0));
                        switchControl.append("1");
                        switchIndex.append("0");
                    } else if (value == 0xFF) {
                        switchControl.append("1");
                        switchIndex.append("0");
                    }
                }
                while (switchControl.length() < 4) {
                    switchControl.append(1);
                }
                while (switchIndex.length() < 4) {
                    switchIndex.append(0);
                }
                switchControl.reverse();
                switchIndex.reverse();
                switchControl.append(switchIndex);
                String str = switchControl.toString();
                log(str);
                byte[] bytes = HexUtil.conver2HexToByte(str);
                targetSwitchId = bytes[0];
            } else if (BehaviorManage.isInfraRed(targetDeviceType)) {
                // Infrared: the last entry supplies both the switch id and the retain byte, the
                // latter from its value parsed as decimal.
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    targetSwitchId = (byte) sceneSwitch.getSwitchId();
                    reatinValue = (byte) Integer.parseInt(sceneSwitch.getValue());
                }
            }
        } else {    //场景
            // Scene branch: the last entry's switch id is used (0 if the list is empty), and the
            // retain byte is forced to 0.
            for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                targetSwitchId = (byte) sceneSwitch.getSwitchId();
            }
            reatinValue = 0x00;
        }

        // sceneData packs the chosen bytes with the trigger id. The frame uses command code 54 and
        // is addressed to the target device, not the trigger.
        byte[] payload = BehaviorManage.sceneData(targetSwitchId, triggerDeviceId, triggerSwitchId, reatinValue);
        byte[] cmdPayload = CommandManage.dataByte(54, targetDeviceId, payload);
        mqSendData((byte) 1, cmdPayload);
    }

    /**
     * Mirrors addSceneLink and reads the same add_scene_link data, but sends command code 55. Two
     * branches differ. The dual curtain has no loop-count check and uses other bit codes. The dual
     * dimmer writes into both the target switch id and the trigger id bytes.
     */
    public void delSceneLink(MqContext mqContext) throws Exception {

        MqScene.Target target = mqContext.getAdd_scene_link().getTarget();  //目标设备
        MqScene.Trigger trigger = mqContext.getAdd_scene_link().getTrigger();  //触发设备
        MqScene.Retain reatinObj = mqContext.getAdd_scene_link().getRetain();
        byte[] targetDeviceId = HexUtil.toByteArray(target.getDeviceId());
        byte[] triggerDeviceId = HexUtil.toByteArray(trigger.getDeviceId());
        byte targetDeviceType = targetDeviceId[0];
        byte triggerDeviceType = triggerDeviceId[0];
        byte targetSwitchId = 0x00;
        byte triggerSwitchId = (byte) trigger.getSwitchId();
        byte reatinValue = 0x21;
        Map sceneMap = new HashMap();

        //联动
        if (Integer.parseInt(trigger.getLoopType()) == 0x10) {
            if (BehaviorManage.isOneChanglian(targetDeviceType)) {                  //单路窗帘
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        targetSwitchId = 0x03;
                    } else if (value == 0xF2) {
                        targetSwitchId = 0x04;
                    } else if (value == 0xF0) {
                        targetSwitchId = 0x02;
                    }
                }
            } else if (BehaviorManage.isTwoChanglian(targetDeviceType)) {           //双路窗帘
                // Prefix "1111", then F1 appends 10, F2 appends 01 and F0 appends 00, the reverse
                // of addSceneLink's codes. F1 then F2 builds "11111001".
                StringBuilder context = new StringBuilder("1111");
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        context.append("10");
                    } else if (value == 0xF2) {
                        context.append("01");
                    } else if (value == 0xF0) {
                        context.append("00");
                    }
                }
                byte[] bytes = HexUtil.conver2HexToByte(context.toString());
                targetSwitchId = bytes[0];
            } else if (BehaviorManage.isWenKongQi(targetDeviceType)) {              //温控器
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    if (value == 0xF1) {
                        targetSwitchId = 0x01;
                    } else if (value == 0xF2) {
                        targetSwitchId = 0x02;
                    }
                }
            } else if (BehaviorManage.isOneDimmer(targetDeviceType)) {              //单路调压器
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    targetSwitchId = (byte) value;
                }
            } else if (BehaviorManage.isTwoDimmer(targetDeviceType)) {              //双路调压器
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    // Loop 1's value becomes the target switch id. Loop 2's value overwrites byte
                    // 1 of the trigger id array passed to sceneData, so the trigger id sent
                    // differs from trigger.getDeviceId() in that byte.
                    if (sceneSwitch.getSwitchId() == 1) {
                        targetSwitchId = (byte) Integer.parseInt(sceneSwitch.getValue());
                    } else if (sceneSwitch.getSwitchId() == 2) {
                        triggerDeviceId[1] = (byte) Integer.parseInt(sceneSwitch.getValue());
                    }
                }
            } else if (BehaviorManage.is5A(targetDeviceType)) {                     //5A
                int shangshutai = 0;
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    switch (sceneSwitch.getSwitchId()) {
                        case 1:
                        case 2:
                            shangshutai = 1;
                            break;
                        case 3:
                        case 4:
                            shangshutai = 2;
                            break;
                        case 5:
                        case 6:
                            shangshutai = 3;
                            break;
                        case 7:
                        case 8:
                            shangshutai = 4;
                            break;
                        case 9:
                        case 10:
                            shangshutai = 5;
                            break;
                        case 11:
                        case 12:
                            shangshutai = 6;
                            break;

                    }

                }
                switch (trigger.getSwitchId()) {
                    case 1:
                        triggerSwitchId = (byte) 0xf1;
                        break;
                    case 2:
                        triggerSwitchId = (byte) 0xf2;
                        break;
                    case 3:
                        triggerSwitchId = (byte) 0xf4;
                        break;
                    case 4:
                        triggerSwitchId = (byte) 0xf8;
                        break;
                }

                switch (reatinObj.getValue()) {
                    case "不执行":
                        reatinValue = 0x00;
                        break;
                    case "立即执行":
                        reatinValue = (byte) 0xfe;
                        break;
                    default:
                        reatinValue = Integer.valueOf(reatinObj.getValue()).byteValue();
                        break;
                }
                targetSwitchId = (byte) shangshutai;
            } else if (BehaviorManage.is3C(targetDeviceType)) {                     //3C

            } else if (BehaviorManage.isSwitch(targetDeviceType)) {                 //开关
                StringBuffer switchControl = new StringBuffer();
                StringBuffer switchIndex = new StringBuffer();

                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    int value = Integer.parseInt(sceneSwitch.getValue());
                    int switchId = sceneSwitch.getSwitchId();
                    if (value == 0xF1) {
                        sceneMap.put(String.valueOf(switchId), String.valueOf(1));
                        switchControl.append("1");
                        switchIndex.append("1");
                    } else if (value == 0xF2) {
                        sceneMap.put(String.valueOf(switchId), String.valueOf(0));
                        switchControl.append("1");
                        switchIndex.append("0");
                    } else if (value == 0xFF) {
                        switchControl.append("1");
                        switchIndex.append("0");
                    }
                }

                while (switchControl.length() < 4) {
                    switchControl.append(1);
                }
                while (switchIndex.length() < 4) {
                    switchIndex.append(0);
                }

                switchControl.reverse();
                switchIndex.reverse();
                switchControl.append(switchIndex);
                String str = switchControl.toString();
                log(str);
                byte[] bytes = HexUtil.conver2HexToByte(str);

                targetSwitchId = bytes[0];
            } else if (BehaviorManage.isInfraRed(targetDeviceType)) {
                for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                    targetSwitchId = (byte) sceneSwitch.getSwitchId();
                    reatinValue = (byte) Integer.parseInt(sceneSwitch.getValue());
                }
            }
        } else {    //场景
            for (MqScene.SceneSwitch sceneSwitch : target.getSwtich()) {
                targetSwitchId = (byte) sceneSwitch.getSwitchId();
            }
            reatinValue = 0x00;
        }

        byte[] payload = BehaviorManage.sceneData(targetSwitchId, triggerDeviceId, triggerSwitchId, reatinValue);
        // Code 55 here, where addSceneLink uses 54; the payload layout from sceneData is the same.
        byte[] cmdPayload = CommandManage.dataByte(55, targetDeviceId, payload);
        mqSendData((byte) 1, cmdPayload);
    }


    /**
     * 开关
     *
     * @param mqContext
     */
    public void cmdSwitch(MqContext mqContext) {
        // The default command tag comes from the device type byte. Each entry can override it, and
        // the last entry processed decides the tag that is sent.
        byte[] deviceByte = HexUtil.toByteArray(mqContext.getDeviceId());
        int tag = BehaviorManage.switchActionTag(deviceByte[0]);
        byte[] payload = null;
        try {
            payload = MqManage.getByteData(10);
            for (int i = 0; i < mqContext.getSwtich().size(); i++) {
                MqSwitch mqSwitch = mqContext.getSwtich().get(i);
                // Loop type "13" sets byte switchId - 1 to 0xF3, so switch 1 writes index 0. Loop
                // type "16" puts the switch id itself in byte 0 under tag 35. An id outside 1..10
                // throws, is caught below, and the frame is still sent with the bytes filled so
                // far.
                if (mqSwitch.getLoopType().equals("13")) {
                    tag = 12;
                    payload[mqSwitch.getSwitchId() - 1] = (byte) 0xf3;
                } else if (mqSwitch.getLoopType().equals("16")) {
                    tag = 35;
                    payload[0] = (byte) mqSwitch.getSwitchId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] a = CommandManage.dataByte(tag, deviceByte, payload);
        mqSendData((byte) 1, a);
    }


    /**
     * 场景开关
     *
     * @param mqContext
     */
    public void cmdSceneSwitch(MqContext mqContext) {
        // Same flow as cmdSwitch, except that type "13" entries write open as 0xF1 and closed as
        // 0xF2.
        byte[] deviceByte = HexUtil.toByteArray(mqContext.getDeviceId());       //设备id
        int tag = BehaviorManage.switchActionTag(deviceByte[0]);                //获取与设备类型对应的标签
        byte[] payload = null;                                                  //mq协议数据
        try {
            payload = MqManage.getByteData(10);
            for (int i = 0; i < mqContext.getSwtich().size(); i++) {
                MqSwitch mqSwitch = mqContext.getSwtich().get(i);
                if (mqSwitch.getLoopType().equals("13")) {
                    tag = 12;
                    if (mqSwitch.isOpen()) {
                        // Index is switchId without subtracting one, so switch 1 writes byte 1 and
                        // byte 0 stays free. An id of 10 or more throws, the exception is caught,
                        // and the partial payload is still sent.
                        payload[mqSwitch.getSwitchId()] = (byte) 0xf1;     //开灯
                    } else {
                        payload[mqSwitch.getSwitchId()] = (byte) 0xf2;     //关灯
                    }
                } else if (mqSwitch.getLoopType().equals("16")) {    //联动
                    tag = 35;
                    payload[0] = (byte) mqSwitch.getSwitchId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] a = CommandManage.dataByte(tag, deviceByte, payload);
        mqSendData((byte) 1, a);
    }

    /**
     * Only the first byte of appId selects the handler, and only 0x02 is handled; other values are
     * dropped silently. groupId is not read. Parse errors from short or malformed input are caught
     * and printed.
     */
    public void receiveMqtt(String groupId, String appId, String payload) {
        try {
            byte[] bytes = HexUtil.hexStringToByteArray(appId);
            byte model = bytes[0];
            switch (model) {
                case 0x02:
                    controlTag02(payload);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析上报数据
     *
     * @param data
     */
    private void controlTag02(String data) {
        // Offsets are hex characters, not bytes. Characters 0-1 are the packet type, 2-3 the
        // device type, 2-11 the five-byte device id, 4-11 the device number, 12-13 the response
        // code and 12-19 a four-byte payload. For example, "02740A0B0C0D64006400" gives type 02,
        // device 740A0B0C0D and payload bytes 64 00 64 00. Input shorter than 20 characters
        // throws.
        String type = data.substring(0, 2);     //包类型
        String cmd = data.substring(12, 14);     //响应码
        String deviceType = data.substring(2, 4);
        String device = data.substring(2, 12);
        String deviceNumber = data.substring(4, 12);
        String payload = data.substring(12, 20);

        byte[] bytePayload = HexUtil.toByteArray(payload);

        log("device=" + device);
        log("deviceNumber=" + deviceNumber);

        // For a registration reply with code 01, the device id is left-padded with zeros to 16
        // characters, so "740A0B0C0D" is logged as "000000740a0b0c0d". All four codes are only
        // logged.
        if (type.equalsIgnoreCase("6F") ) {//注册
            switch (cmd) {
                case "01":           //成功
                    while (device.length() < 16) {
                        device = "0" + device;
                    }
                    log("注册id=" + device.toLowerCase());
                    break;
                case "02":           //失败
                    log("注册失败");
                    break;
                case "03":           //删除成功
                    log("删除成功");
                    break;
                case "04":           //删除失败
                    log("删除失败");
                    break;
            }

        }else if (type.equalsIgnoreCase("02")) {

            // A type 02 status report: the device type byte decides how the four payload bytes are
            // read.
            int action = BehaviorManage.getDeviceTypeAction(HexUtil.toByteArray(deviceType)[0]);        //功能


            MqContext mqContext = new MqContext();
            switch (action) {
                case SWTICH:             //开关
                    List<MqSwitch> switchArrayList = new ArrayList<>();
                    int num = 1;
                    // Each payload byte becomes one switch, numbered from 1. A byte of 100 (0x64)
                    // means open and 0 means closed; any other value leaves open unset. Payload 64
                    // 00 64 00 gives switches 1 and 3 open.
                    for (byte bt : bytePayload) {
                        MqSwitch mqSwitch = new MqSwitch();
                        mqSwitch.setSwitchId(num);
                        int i = bt & 0xff;
                        if (i == 100) {
                            mqSwitch.setOpen(true);
                        } else if (i == 0) {
                            mqSwitch.setOpen(false);
                        }
                        num++;
                        switchArrayList.add(mqSwitch);
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setSwtich(switchArrayList);
                    mqContext.setFunction(SWTICH);
                    reply(mqContext);
                    break;
                case MOTOR_ACTION:             //窗帘
                    List<MqCurtainMotor> CurtainMotorArrayList = new ArrayList<>();
                    int num2 = 1;
                    for (byte bt : bytePayload) {
                        MqCurtainMotor mqCurtainMotor = new MqCurtainMotor();
                        mqCurtainMotor.setSwitchId(num2);
                        int i = bt & 0xff;
                        // Curtain bytes map as 0xF1 to action 1, 0xF2 to 2 and 0xF0 to 3. Other
                        // bytes leave the action unset.
                        if (i == 0xf1) {
                            mqCurtainMotor.setMotor_action(1);
                        } else if (i == 0xf2) {
                            mqCurtainMotor.setMotor_action(2);
                        } else if (i == 0xf0) {
                            mqCurtainMotor.setMotor_action(3);
                        }
                        num2++;
                        CurtainMotorArrayList.add(mqCurtainMotor);
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setCurtain_motor(CurtainMotorArrayList);
                    mqContext.setFunction(MOTOR_ACTION);
                    reply(mqContext);
                    break;
                case DIMMER:             //调压器
                // Both dimmer codes are reported as DIMMER. Brightness is the unsigned byte
                // (0..255), and a loop counts as open when brightness is above 0.
                case DIMMERSW:             //调压器
                    List<MqDimmer> dimmerArrayList = new ArrayList<>();
                    int num3 = 1;
                    for (byte bt : bytePayload) {
                        MqDimmer mqDimmer = new MqDimmer();
                        mqDimmer.setSwitchId(num3);
                        int i = bt & 0xff;
                        mqDimmer.setLight_brightness(i);
                        if (i > 0) {
                            mqDimmer.setOpen(true);
                        } else {
                            mqDimmer.setOpen(false);
                        }

                        dimmerArrayList.add(mqDimmer);
                        num3++;
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setLight_brightness(dimmerArrayList);
                    mqContext.setFunction(DIMMER);
                    reply(mqContext);
                    break;
                // Devices mapped to POWER_SWITCH are read as an air conditioner. The first payload
                // byte is the state passed to getWkqState for mode and wind speed; the second is
                // the temperature, so "1A" gives 26. Power counts as on when the state byte is
                // above 0, and the report is tagged AIR_CON.
                case POWER_SWITCH:             //按空调状态解析
                    int i = HexUtil.hexToDecimal(data.substring(12, 14));
                    int ac_temp = HexUtil.hexToDecimal(data.substring(14, 16));

                    Map<String, String> wkqState = MqManage.getWkqState(i);

                    MqAirPower mqAirPower = new MqAirPower();
                    mqAirPower.setAc_temp(ac_temp);
                    mqAirPower.setAc_mode(wkqState.get("ac_mode"));
                    mqAirPower.setAc_ws(wkqState.get("ac_ws"));
                    if (i > 0) {
                        mqAirPower.setPower_switch(true);
                    } else if (i == 0) {
                        mqAirPower.setPower_switch(false);
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setAir_con(mqAirPower);
                    mqContext.setFunction(AIR_CON);
                    reply(mqContext);
                    break;
            }

        }else if (type.equalsIgnoreCase("06")) {

            // Type 06 report, read much like type 02; switch panels get a device-dependent loop
            // count, and the DIMMER action has no case here.
            int action = BehaviorManage.getDeviceTypeAction(HexUtil.toByteArray(deviceType)[0]);        //功能

            MqContext mqContext = new MqContext();
            switch (action) {
                case SWTICH:             //开关
                    int num2;
                    byte[] byteArray2;
                    // Types "74" and "76" keep two loops, and "75" and "77" keep three, both read
                    // from the payload after its first byte; other types keep four from the full
                    // payload. Type 75 with payload 00640064 reads 64 00 64, giving switches 1 and
                    // 3 open and switch 2 closed.
                    if (deviceType.equals("74") || deviceType.equals("76")) {
                        num2 = 2;
                        byteArray2 = HexUtil.toByteArray(payload.substring(2, payload.length()));
                    } else if (deviceType.equals("75") || deviceType.equals("77")) {
                        num2 = 3;
                        byteArray2 = HexUtil.toByteArray(payload.substring(2, payload.length()));
                    } else {
                        num2 = 4;
                        byteArray2 = HexUtil.toByteArray(payload);
                    }

                    List<MqSwitch> switchArrayList = new ArrayList<>();
                    int num = 1;
                    for (byte bt : byteArray2) {
                        MqSwitch mqSwitch = new MqSwitch();
                        mqSwitch.setSwitchId(num);
                        int i = bt & 0xff;
                        if (i == 100) {
                            mqSwitch.setOpen(true);
                        } else if (i == 0) {
                            mqSwitch.setOpen(false);
                        }
                        switchArrayList.add(mqSwitch);
                        // The entry is added before the check, so the list stops at exactly num2
                        // entries even when more bytes remain.
                        if (num >= num2) {
                            break;
                        }
                        num++;
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setSwtich(switchArrayList);
                    mqContext.setFunction(SWTICH);
                    reply(mqContext);
                    break;
                // Same decoding as the type 02 dimmer case, reported with function DIMMER.
                case DIMMERSW:             //调压器
                    List<MqDimmer> dimmerArrayList = new ArrayList<>();
                    int num3 = 1;
                    for (byte bt : bytePayload) {
                        MqDimmer mqDimmer = new MqDimmer();
                        mqDimmer.setSwitchId(num3);
                        int i = bt & 0xff;
                        mqDimmer.setLight_brightness(i);
                        if (i > 0) {
                            mqDimmer.setOpen(true);
                        } else {
                            mqDimmer.setOpen(false);
                        }
                        dimmerArrayList.add(mqDimmer);
                        num3++;
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setLight_brightness(dimmerArrayList);
                    mqContext.setFunction(DIMMER);
                    reply(mqContext);
                    break;
                case MOTOR_ACTION:             //窗帘
                    List<MqCurtainMotor> CurtainMotorArrayList = new ArrayList<>();
                    int num4 = 1;
                    for (byte bt : bytePayload) {
                        MqCurtainMotor mqCurtainMotor = new MqCurtainMotor();
                        mqCurtainMotor.setSwitchId(num4);
                        int i = bt & 0xff;
                        if (i == 0xf1) {
                            mqCurtainMotor.setMotor_action(1);
                        } else if (i == 0xf2) {
                            mqCurtainMotor.setMotor_action(2);
                        } else if (i == 0xf0) {
                            mqCurtainMotor.setMotor_action(3);
                        }
                        num4++;
                        CurtainMotorArrayList.add(mqCurtainMotor);
                    }
                    mqContext.setDeviceId(device);
                    mqContext.setCurtain_motor(CurtainMotorArrayList);
                    mqContext.setFunction(MOTOR_ACTION);
                    reply(mqContext);
                    break;

            }


        }


    }

    private void reply(MqContext properties) {
    }

    /**
     * Wraps the properties with the device and gateway ids in an MqMessage and logs the properties
     * as JSON.
     */
    private void reply(Object properties, String deviceId, String productKey) {
        if (mGson == null) mGson = new Gson();
        MqMessage upParame = new MqMessage();
        upParame.setDeviceId(deviceId);
        upParame.setGatewayId(mGatewayId);
        upParame.setProperties(properties);
        Log.i("", mGson.toJson(properties));
    }

    //--------------------- 加密部分--------------------
    private String heartbeatString = "000A02AB0302013765000006";

    //心跳包Setter
    public void setActionHeart(String actionHeart) {
        // The new hex string is read on the next send. It must decode to at least 12 bytes because
        // getSendData copies bytes 5 to 11; a shorter one makes getSendData return "".
        heartbeatString = actionHeart;
    }

    /**
     * Set by adcCmd and read by mqSendData; while it is null, frames are built and logged but
     * delivered nowhere.
     */
    private Consumer<String> consumer;

    public void mqSendData(byte tag, byte[] data) {
        // The template is decoded on every send, so a setActionHeart change applies to the next
        // frame.
        byte[] actionHeart = ConvertUtils.hexString2Bytes(heartbeatString);
        String sendStr = getSendData(actionHeart, tag, data);
        Log.i("adc", sendStr);
        try {
            // getSendData returns "" on failure, and that empty string is still passed to the
            // consumer. Exceptions thrown by the consumer are caught here.
            if (consumer != null)
                consumer.accept(sendStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Header layout (16 bytes): bytes 0-1 checksum, 2-6 time, 7 heartbeat byte 7, 8-11 heartbeat
     * bytes 8-11, 12 option tag, 13-14 fixed 0x01, 15 pad count. The header and the data are
     * encrypted separately and placed after a plaintext seven-byte prefix.
     */
    public String getSendData(byte[] heartbeat, byte optionSetId, byte[] cmdPayload) {

        try {
            //心跳包部分
            byte[] type = new byte[1];
            System.arraycopy(heartbeat, 7, type, 0, 1);
            byte[] netId = new byte[4];
            System.arraycopy(heartbeat, 8, netId, 0, 4);
            byte[] id1 = new byte[2];
            System.arraycopy(heartbeat, 5, id1, 0, 2);
            byte[] time = getTimeByte();
            //数据包头
            byte[] payload = new byte[16];
            payload[2] = time[0];
            payload[3] = time[1];
            payload[4] = time[2];
            payload[5] = time[3];
            payload[6] = time[4];
            payload[7] = type[0];
            payload[8] = netId[0];
            payload[9] = netId[1];
            payload[10] = netId[2];
            payload[11] = netId[3];

            payload[12] = optionSetId;
            payload[13] = 0x01;
            payload[14] = 0x01;

            byte[] cmds = cmdPayload;
            //数据按8字节补齐
            int size = cmdPayload.length;
            // The data is padded with 0xFF to a multiple of eight bytes, and the pad count is
            // stored in byte 15. A 13-byte body gets 3 pad bytes (16 total, byte 15 = 3); a
            // 16-byte body gets none (byte 15 = 0).
            if (size % 8 != 0) {
                int k = 8 - (size % 8);
                String cmd = ConvertUtils.bytes2HexString(cmdPayload);
                for (int i = 0; i < k; i++) {
                    cmd = cmd + "FF";
                }
                cmds = ConvertUtils.hexString2Bytes(cmd);
                payload[15] = (byte) k;
            } else {
                payload[15] = 0x00;
            }

            // The checksum starts from a fixed constant and adds every header byte as unsigned,
            // while bytes 0-1 are still zero, plus every padded data byte. It is written into
            // bytes 0-1 only afterwards, so it never includes itself.
            int sum = 0x2AC5;
            //计算包头数据和
            for (int i = 0; i < payload.length; i++) {
                sum = sum + (payload[i] & 0xFF);
            }
            //计算数据包数据和
            if (cmds != null) {
                for (int i = 0; i < cmds.length; i++) {
                    sum = sum + (cmds[i] & 0xFF);
                }
            }

            byte[] sums = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(sum));

            payload[0] = sums[0];
            payload[1] = sums[1];

            //包头未加密数据
            String payloadStr = ConvertUtils.bytes2HexString(payload);
            log("包头加密前=" + payloadStr);
            // The header and the data go through AdcDataUtils.encrypt as separate hex strings, so
            // each is encrypted on its own.
            String payloadBuff = AdcDataUtils.encrypt(payloadStr);
            log("包头加密后=" + payloadBuff);

            String cmdPayloadBuff = "";
            String cmdStr = "";
            //数据部分加密
            if (cmds != null) {
                cmdStr = ConvertUtils.bytes2HexString(cmds);          //加密前
                log("数据加密前=" + cmdStr);
                cmdPayloadBuff = AdcDataUtils.encrypt(cmdStr);       //加密后
                log("数据加密后=" + cmdPayloadBuff);
            }


            //前缀数据data
            byte[] preObj = new byte[7];
            // Prefix layout (7 bytes, left unencrypted): bytes 0-1 total length, 2-3 random, 4
            // fixed 0x02, 5-6 heartbeat bytes 5-6.
            byte[] random = getRandom();
            //随机数
            preObj[2] = random[0];
            preObj[3] = random[1];

            preObj[4] = 0x02;                     //tag

            preObj[5] = id1[0];
            preObj[6] = id1[1];

            // The length is 21 plus the padded data length (23 + n - 2), so a 16-byte padded body
            // gives 37, written as the two bytes 00 25.
            String totalLen = HexUtil.intTo4Hex(21);
            if (cmds != null) {
                totalLen = HexUtil.intTo4Hex(23 + cmds.length - 2);
            }

            byte[] preData = ConvertUtils.hexString2Bytes(totalLen);
            preObj[0] = preData[0];
            preObj[1] = preData[1];
            String preStr = ConvertUtils.bytes2HexString(preObj);       //拼成数组

            log("前缀数据=" + preStr);

            //完整数据
            String data = preStr + payloadBuff + cmdPayloadBuff;

            // A plaintext copy is built only for the log; the returned string joins the prefix
            // with the two encrypted parts.
            StringBuilder sendAllData = new StringBuilder();
            sendAllData.append(preStr).append(payloadStr).append(cmdStr);
            log("完整数据未加密的=" + sendAllData.toString());
            log("完整数据=" + data);
            return data;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while building, including a short heartbeat or null data, ends up here and
        // yields an empty string.
        return "";
    }

    /**
     * Hour, minute and second take one byte each, and the millisecond value is written as the two
     * bytes of its four-digit hex form. At 12:34:56.789 the bytes are 0C 22 38 03 15, because 789
     * is 0x0315.
     */
    private byte[] getTimeByte() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int miao = calendar.get(Calendar.MILLISECOND);
        byte[] bytes = new byte[5];
        bytes[0] = (byte) hour;
        bytes[1] = (byte) minute;
        bytes[2] = (byte) second;
        byte[] bytesTemp = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(miao));
        bytes[3] = bytesTemp[0];
        bytes[4] = bytesTemp[1];
        return bytes;
    }

    private byte[] getRandom() {
        Random random = new Random();
        // nextInt(0xFFFF) returns 0..65534, which is split into two big-endian bytes for prefix
        // bytes 2-3.
        int i = random.nextInt(0xFFFF);
        String byLen = HexUtil.intTo4Hex(i);
        byte[] len = ConvertUtils.hexString2Bytes(byLen);
        return len;
    }
}
