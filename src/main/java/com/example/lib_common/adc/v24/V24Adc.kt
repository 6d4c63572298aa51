/*
 * Decrypts incoming hex frames, splits them into a header and a data segment, and turns the data
 * segment into MqContext status objects posted on RxBus. newV24Adc drops a fixed prefix, decrypts
 * the rest with the caller's key, posts the raw data segment and passes it to analysis. analysis
 * reads the function code and device type from fixed hex offsets and hands off to one analyze
 * method for each device family. Each of those methods builds an entity, wraps it with the device
 * id and a function number, and posts it as a BusEvent. The register/delete and scene helpers
 * match result codes against pending requests kept in HandleParameter under bar-code-plus-action
 * keys. The only shared state is tempDevice, which the motion-sensor parser overwrites.
 */
package com.example.lib_common.adc.v24

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.adc.BaseLog
import com.example.lib_common.adc.action.HandleParameter
import com.example.lib_common.adc.action.enet.PretreatmentBean
import com.example.lib_common.adc.entity.device.MqAirPower
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.entity.device.MqCurtainMotor
import com.example.lib_common.adc.entity.device.MqDimmer
import com.example.lib_common.adc.entity.device.MqInduction
import com.example.lib_common.adc.entity.device.MqLock
import com.example.lib_common.adc.entity.device.MqSwitch
import com.example.lib_common.adc.utils.DataUtils
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice.dev.DeviceInteractor
import com.example.lib_common.netservice.linkage.LinkageInteractor
import com.example.lib_common.uiutils.NotificationState
import java.math.BigDecimal

object V24Adc : BaseLog() {

    /**
     * Holds, as text, the last decimal status written by analysisIndu55; it starts as "333" and is
     * replaced on each such frame.
     */
    var tempDevice = "333"

    fun newV24Adc(comData: String, key: String) {


        // The first 16 characters of comData are not decrypted, and substring throws if comData is
        // shorter than that; only the remainder goes to DataUtils.decrypt with the caller's key.
        val substring = comData.substring(16, comData.length)
        log("解密前=$substring")
        val decrypt = DataUtils.decrypt(substring, key)
        log("解密后=$decrypt")

        //包头
        val substring1 = decrypt.substring(0, 32)
        // The header is the first 32 decrypted characters. This slice and the two below throw if
        // decrypt returns fewer than 32, while exactly 32 leaves an empty data segment.
        log("包头=$substring1")
        //包头控制字
        val substring2 = decrypt.substring(4, 8)
        // The control word sits at 4-8 inside the header and is only logged, never used for
        // dispatch.
        log("包头控制字=$substring2")
        //数据段
        val substring3 = decrypt.substring(32, decrypt.length)
        log("数据段=$substring3")
        log("数据段长度=${substring3.length}")

        // An empty data segment stops processing before anything is posted.
        if (TextUtils.isEmpty(substring3)){
            return
        }

        //功能码
        val substring4 = substring3.substring(0, 2)


        //发消息
        val messageEvent = BusEvent(276, substring3)
        // The raw data segment is posted as event 276 before parsing, so subscribers receive every
        // segment, including ones that analysis ignores or throws on.
        RxBus.getDefault().post(messageEvent)

        //解析
        analysis(substring3)
    }

    /**
     * 解析
     */
    fun analysis(context: String) {
        //功能码
        val functionCode = context.substring(0, 2)
        //设备码和状态
        val substring1 = context.substring(14, 16)
        //设备码
        val deviceCode = context.substring(2, 6)
        //条形码
        val deviceBarCode = context.substring(2, 14)
        //设备ID
        val deviceId = context.substring(6, 14)
        // Layout of context in hex characters: 0-2 function code, 2-6 device code, 6-14 device id,
        // 2-14 bar code, 14-16 status byte. A segment of exactly 16 characters produces no state
        // event, and a shorter one makes the slices above throw.
        if (context.length == 16) {
            return
        }
        //状态值
        val actionState = if (functionCode in "06,21") {
            // When the two-character function code occurs within the text "06,21", the
            // 24-character state starts at 16, after the status byte; otherwise it starts at 14.
            // The segment must then be at least 40 or 38 characters long; for example, code "02"
            // reads characters 14-38.
            context.substring(16, 40)
        } else {
            context.substring(14, 38)
        }
        // This byte array is what the per-channel parsers iterate; the sensor, heat-pump and scene
        // parsers ignore it.
        val stateBytes = HexUtil.toByteArray(actionState)

        // The whole segment is kept as adcData, and several parsers read their fields straight
        // from it at fixed offsets.
        val device = Device(deviceId, deviceBarCode, deviceCode, context)

        log("device=$deviceBarCode")
        log("deviceId=$deviceId")
        val registerDelList = arrayOf("6F", "6E")
        val ordinaryList = arrayOf("02", "06", "19", "21")
        val sensor = arrayOf("21")
        val scene = arrayOf("A5")
        val sos = arrayOf("19")

        // Dispatch checks ordinaryList before sos, and a function code found in neither list, for
        // example "6F" or "A5", produces no state event.
        if (functionCode in ordinaryList) {
            //普通动作

            ordinaryAction(device, stateBytes)
        }  else if (functionCode in sos) {
            //sos
            ordinaryAction19(device,stateBytes)
        }


    }

    /**
     * 注册删除
     */
    private fun registerAndDel(device: Device, result: String) {
        // The result code picks the outcome. "01" and "03" complete a pending add or delete, "02"
        // and "04" only show a failure toast, and any other code is ignored.
        when (result) {
            "01" -> {
                // Pending requests are stored under the bar code joined with the action constant,
                // so nothing happens unless a request for this exact device was stored earlier.
                val key = device.barCode + PretreatmentBean.Action.AddDevice
                val handle = HandleParameter.getHandle(key)
                if (handle != null) {
                    println(handle.param)

                    DeviceInteractor
                            .addDevice(handle.param)
                            .subscribe({
                                // The pending entry is removed only after addDevice succeeds; on
                                // error the stack trace is printed and the entry stays in
                                // HandleParameter.
                                HandleParameter.delHandle(key)
                                val invalidEvent = BusEvent(232)
                                RxBus.getDefault().post(invalidEvent)
                                // Event 265 carries the Device stored with the request, not the
                                // one parsed from this frame.
                                val noticeEvent1 = BusEvent(265, handle.device)
                                RxBus.getDefault().post(noticeEvent1)
                            }, {
                                it.printStackTrace()
                            })

                }
            }

            "02" -> {
                //添加失败
                ToastUtils.showShort("设备添加失败")
            }
            "03" -> {
                val key = device.barCode + PretreatmentBean.Action.DelDevice
                val handle = HandleParameter.getHandle(key)
                if (handle != null) {
                    println(handle.param)
                    // The delete branch only clears the pending entry and makes no network call.
                    HandleParameter.delHandle(key)
                }
            }

            "04" -> {
                //删除失败
                ToastUtils.showShort("设备删除失败")
            }
        }
    }

    /**
     * 普通动作
     */
    private fun ordinaryAction(device: Device, stateBytes: ByteArray) {
        // Device types are 4-character codes, and the first list in the when order that holds a
        // type wins. For example, "1055" goes to analysisIndu55 and "1064" to analysisLock, while
        // a type found only in speakerList or scanList, such as "1059", falls into the empty else.
        val swList = arrayOf("1022", "1043", "1060", "1061", "1062", "1063", "1070", "1071", "1072", "1073", "1074", "1075", "1076", "107F","1050", "1051", "1052", "1053", "1054", "107D", "107F")
        val indu55List = arrayOf("1055","1023")
        val indu56List = arrayOf("1056")
        val therList = arrayOf("107C")
        val curtainList = arrayOf("1066", "1067","1078","1079","107A","107B")
        val dimmerList = arrayOf("106A", "106B", "106C", "106D", "106E")
        val lockList = arrayOf("1064")
        val speakerList = arrayOf("1059")
        val scanList = arrayOf("1058")
        val deviceType = device.deviceType
        //开关
        when {
            deviceType in swList -> {
                analysisSw(device, stateBytes)
            }
            deviceType in indu55List -> {
                analysisIndu55(device, stateBytes)
            }

            deviceType in indu56List -> {
                analysisIndu56(device, stateBytes)
            }
            deviceType in therList -> {
                analysisTher(device, stateBytes)
            }
            deviceType in curtainList -> {
                analysisCurtain(device, stateBytes)
            }
            deviceType in dimmerList -> {
                analysisDimmer(device, stateBytes)
            }
            deviceType in lockList -> {
                analysisLock(device, stateBytes)
            }
            else -> {
            }

        }
    }


    private fun ordinaryAction19(device: Device, stateBytes: ByteArray) {
        // Only the types "0082" and "1023" produce an event, and analysisSos does not read the
        // state bytes it is given.
        val swList = arrayOf("0082","1023")
        val deviceType = device.deviceType
        //开关
        when (deviceType) {
            in swList -> {
                analysisSos(device, stateBytes)
            }

            else -> {
            }
        }
    }

    /**
     * 解析开关
     */
    private fun analysisSw(device: Device, stateBytes: ByteArray) {
        val mqSwitchList = arrayListOf<MqSwitch>()
        // Switch numbers start at 1 and follow byte order, so the first state byte becomes switch
        // 1.
        var num = 1
        stateBytes.forEach {
            val mqSwitch = MqSwitch()
            mqSwitch.switchId = num
            // Bytes are read unsigned: 100 sets open and 0 sets closed, while any other value
            // leaves isOpen at MqSwitch's initial value but still adds the entry. For example,
            // 0x64 0x00 0x32 gives switch 1 open, switch 2 closed and switch 3 untouched.
            val s = it.toInt().and(0xff)
            when (s) {
                100 -> mqSwitch.isOpen = true
                0 -> mqSwitch.isOpen = false

            }
            num++
            mqSwitchList.add(mqSwitch)

        }
        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.swtich = mqSwitchList
        // The sensor parsers post the same function number with event 252, so consumers tell these
        // events apart by which MqContext field is filled.
        mqContext.function = 1000104
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析传感器
     */
    private fun analysisIndu55(device: Device, stateBytes: ByteArray) {
        //人体感应状态
        val indu55State = device.adcData.substring(14,16)
        // The status is read from adcData at 14-16 rather than from stateBytes; for "01" the state
        // is 1 and tempDevice becomes "1".
        val indu55String = HexUtil.hexToDecimal(indu55State)
        tempDevice = indu55String.toString()
        // NotificationState.show is called with two empty strings on every such frame, before the
        // state event is posted.
        NotificationState.show(BaseApplication.getInstance(), "", "")

        val mqInduction = MqInduction()
        mqInduction.state = indu55String
        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析传感器
     */
    private fun analysisIndu56(device: Device, stateBytes: ByteArray) {
        //人体感应状态
        val indu56State = device.adcData.substring(14,16)
        // Both fields come from adcData: 14-16 feeds the humidity value and 16-20 the temperature.
        val indu56String = HexUtil.hexToDecimal(indu56State)
        //温度
        val indu56Tem = device.adcData.substring(16,20)
        val indu56TemString = HexUtil.hexToDecimal(indu56Tem)

        // Each raw value is divided by 10 before BigDecimal rounds it to two decimals, and the
        // result is then truncated to an Int. For example, a temperature field "0104" (260) ends
        // as 26.
        val temDouble =BigDecimal(indu56TemString / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        val temInt = temDouble.toInt()

        val humDouble =BigDecimal(indu56String / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        val humInt = humDouble.toInt()

        // Consumers read this list by position: humidity, then temperature, then the undivided
        // 14-16 value.
        val indu56return = arrayListOf<String>()
        indu56return.add(humInt.toString())
        indu56return.add(temInt.toString())
        indu56return.add(indu56String.toString())

        val mqInduction = MqInduction()
        mqInduction.stateValues = indu56return
        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析SOS
     */
    private fun analysisSos(device: Device, stateBytes: ByteArray) {

        // The SOS event always reports touch as false and goes out as event 225 rather than 252.
        val mqInduction = MqInduction()
        mqInduction.touch =false
        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        val busEvent = BusEvent(225, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }
    /**
     * 解析热泵
     */
    private fun analysisTher(device: Device, stateBytes: ByteArray) {
        //制冷机状态
        val mqAirPowerState = device.adcData.substring(14,16)
        // All heat-pump fields are single hex bytes from adcData: 14-16 power, 16-18 mode, 18-20
        // wind speed, 20-22 set temperature and 22-24 indoor temperature.
        val mqAirPowerStateDecimal = HexUtil.hexToDecimal(mqAirPowerState)

        val mqAirPower = MqAirPower()
        //功能模式
        val mqAirPowerMode = device.adcData.substring(16,18)
        val mqAirPowerModeInt = HexUtil.hexToDecimal(mqAirPowerMode)

        //风档
        val mqAirPowerWindState = device.adcData.substring(18,20)
        val mqAirPowerWindStateInt = HexUtil.hexToDecimal(mqAirPowerWindState)

        //温度
        val mqAirPowerTem = device.adcData.substring(20,22)
        mqAirPower.ac_temp = HexUtil.hexToDecimal(mqAirPowerTem)

        //室内温度
        val mqAirPowerTemMax = device.adcData.substring(22,24)
        mqAirPower.ac_indoor_temp = HexUtil.hexToDecimal(mqAirPowerTemMax)

        // A positive power value switches on and zero switches off; any other result leaves
        // power_switch as MqAirPower sets it.
        if (mqAirPowerStateDecimal > 0) {
            mqAirPower.power_switch = true
        } else if (mqAirPowerStateDecimal == 0) {
            mqAirPower.power_switch = false
        }

        // Modes 1, 2 and 3 map to the cooling, heating and fan labels, and every other value
        // becomes the string "0". For example, bytes 01 02 03 18 1A at 14-24 give power on,
        // heating, high speed, ac_temp 24 and indoor temperature 26.
        when (mqAirPowerModeInt.toString()) {
            "1" -> {
                mqAirPower.ac_mode = "制冷"
            }
            "2" -> {
                mqAirPower.ac_mode = "制热"
            }
            "3" -> {
                mqAirPower.ac_mode = "送风"
            }
            else -> {
                mqAirPower.ac_mode = "0"
            }
        }

        // Wind speeds 1, 2 and 3 map to the low, medium and high labels, and any other value
        // stores "0".
        when (mqAirPowerWindStateInt.toString()) {
            "1" -> {
                mqAirPower.ac_ws = "低速"
            }
            "2" -> {
                mqAirPower.ac_ws = "中速"
            }
            "3" -> {
                mqAirPower.ac_ws = "高速"
            }
            else -> {
                mqAirPower.ac_ws = "0"
            }
        }


        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.air_con = mqAirPower
        mqContext.function = 1000118
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析窗帘
     */
    private fun analysisCurtain(device: Device, stateBytes: ByteArray) {
        val mqSwitchList = arrayListOf<MqCurtainMotor>()
        var num = 1
        stateBytes.forEach {
            val mqSwitch = MqCurtainMotor()
            mqSwitch.switchId = num
            // Only the unsigned values 240, 241 and 242 are copied into motor_action; any other
            // byte leaves the default but still adds a numbered entry.
            val s = it.toInt().and(0xff)
            when (s) {
                241 -> mqSwitch.motor_action = 241
                242 -> mqSwitch.motor_action = 242
                240 -> mqSwitch.motor_action = 240
            }
            num++
            mqSwitchList.add(mqSwitch)

        }

        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.curtain_motor = mqSwitchList
        mqContext.function = 1000115
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析调光
     */
    private fun analysisDimmer(device: Device, stateBytes: ByteArray) {
        val mqSwitchList = arrayListOf<MqDimmer>()
        var num = 1
        stateBytes.forEach {
            val mqSwitch = MqDimmer()
            mqSwitch.switchId = num
            // The unsigned byte is used directly as the brightness (0-255), and the channel counts
            // as on whenever it is above zero; for example, 0x80 gives brightness 128 and on.
            val bright = it.toInt().and(0xff)
            mqSwitch.light_brightness = bright
            mqSwitch.isOpen= bright > 0
            mqSwitchList.add(mqSwitch)
            num++
        }

        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.light_brightness = mqSwitchList
        mqContext.function = 1000110
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 解析门锁
     */
    private fun analysisLock(device: Device, stateBytes: ByteArray) {
        // Only the first state byte is read: 100 (0x64) sets lock to true, and every other value
        // sets it to false.
        val bool = if (stateBytes[0].toInt().and(0xff) == 100) {
            true
        } else {
            false
        }
        val mqLock = MqLock()
        mqLock.lock = bool
        val mqContext = MqContext()
        mqContext.deviceId = device.deviceId
        mqContext.lock = mqLock
        mqContext.function = 1000108
        val busEvent = BusEvent(252, mqContext)
        //发送状态
        RxBus.getDefault().post(busEvent)
    }

    /**
     * 场景设置和删除
     */
    private fun analysisSceneSet(device: Device) {
        // Characters 12-14, the last byte of the device id field, select setting ("36") or
        // deleting ("37"). Characters 14-16 carry the result, "01" for success and "02" for
        // failure, and other combinations do nothing.
        val codeSet = device.adcData.substring(12,14)
        val codeState = device.adcData.substring(14,16)
        when (codeSet) {
            //设置场景
            "36" -> {
                when (codeState) {
                    "01" -> {
                        val handle = HandleParameter.getHandle(device.barCode + PretreatmentBean.Action.AddScene)
                        handle?.let {
                            LinkageInteractor.addLinkage(handle.param)
                                    .subscribe({
                                        // A successful addLinkage posts event 269 with the Device
                                        // parsed from this frame.
                                        val busEvent = BusEvent(269,device)
                                        RxBus.getDefault().post(busEvent)
                                    }, {
                                        it.printStackTrace()
                                    })
                            // Here the pending entry is removed right after subscribing, so it is
                            // gone whether the server call later succeeds or fails, unlike the
                            // add-device path.
                            HandleParameter.delHandle(device.barCode + PretreatmentBean.Action.AddScene)
                        }
                    }

                    "02" -> {
                        //设置失败
                        ToastUtils.showShort("场景设置失败")
                    }
                }
            }
            //删除场景
            "37" -> {
                when (codeState) {
                    "01" -> {
                        val handle = HandleParameter.getHandle(device.barCode + PretreatmentBean.Action.DelScene)
                        handle?.let {
                            LinkageInteractor.deleteLinkageByIndex(handle.param)
                                    .subscribe({
                                        // A successful deleteLinkageByIndex posts event 270 with
                                        // this frame's Device, and the pending entry is removed
                                        // right after subscribing, as in the set branch.
                                        val busEvent = BusEvent(270,device)
                                        RxBus.getDefault().post(busEvent)
                                    }, {
                                        it.printStackTrace()
                                    })
                            HandleParameter.delHandle(device.barCode + PretreatmentBean.Action.DelScene)
                        }
                    }

                    "02" -> {
                        //删除失败
                        ToastUtils.showShort("场景删除失败")
                    }
                }
            }
        }
    }

    /**
     * 场景触发
     */
    private fun sceneTrigger(device: Device, stateBytes: ByteArray) {
    }

}
