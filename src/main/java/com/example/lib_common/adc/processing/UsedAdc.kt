/*
 * Turns one device status frame, given as a hex text string, into an MqContext message posted on
 * RxBus. analysis slices fixed character ranges for the head, device type, id and state bytes,
 * builds a Device, and routes by head and then by device type to one parser per device family.
 * Each parser fills its part of MqContext, sets a function code and posts BusEvent 252; the sos
 * parser posts 225 instead. Registration and scene replies look up a pending HandleParameter entry
 * by barcode plus action, call a network interactor and drop the entry. The only mutable state is
 * lastIndu55Report.
 */
package com.example.lib_common.adc.processing

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.adc.BaseLog
import com.example.lib_common.adc.action.HandleParameter
import com.example.lib_common.adc.action.command.MqManage
import com.example.lib_common.adc.action.enet.PretreatmentBean
import com.example.lib_common.adc.entity.device.MqAirPower
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.entity.device.MqCurtainMotor
import com.example.lib_common.adc.entity.device.MqDimmer
import com.example.lib_common.adc.entity.device.MqInduction
import com.example.lib_common.adc.entity.device.MqLock
import com.example.lib_common.adc.entity.device.MqSwitch
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice.dev.DeviceInteractor
import com.example.lib_common.netservice.linkage.LinkageInteractor

import java.math.BigDecimal

/**
 * adc解析
 */
object UsedAdc : BaseLog() {

    /**
     * The string must hold at least 20 characters, or 22 when the head is 06 or 21, or substring
     * throws StringIndexOutOfBoundsException. For a frame beginning "0260AABBCCDD", head is 02,
     * type 60, id AABBCCDD and name 60AABBCCDD.
     */
    fun analysis(context: String) {
        val head = context.substring(0, 2)
        val bizType = context.substring(12, 14)
        val realDeviceType = context.substring(2, 4)
        val realDeviceName = context.substring(2, 12)
        val realDeviceId = context.substring(4, 12)
        // This is a substring test on "06,21". For a two-character head it matches 06 and 21.
        // Those frames keep two characters at 12-14 and read the eight state characters from 14.
        // Every other head reads them from 12.
        val realDeviceState = if (("06,21").contains(head)) {
            context.substring(14, 22)
        } else {
            context.substring(12, 20)
        }
        val stateByte = HexUtil.toByteArray(realDeviceState)
        val devices = Device(realDeviceId,
                realDeviceName,
                realDeviceType,
                context)
        log("device=${realDeviceName}")
        log("deviceId=${realDeviceId}")
        val typeNoMean = arrayOf("6F", "6E")
        val typeResult = arrayOf("02", "06", "21")
        val typeSence = arrayOf("21")
        val typeAirDetector = arrayOf("A5")
        val typeSos = arrayOf("19")

        // Heads 02, 06 and 21 go to ordinaryAction and 19 to ordinaryAction19. Any other head is
        // only logged.
        if (typeResult.contains(head)) {
            ordinaryAction(devices, stateByte)
        } else if (typeSos.contains(head)) {
            ordinaryAction19(devices, stateByte)
        }
    }

    /**
     * 注册和删除引导
     */
    private fun registerAndDel(d: Device, string: String) {
        // Handles a reply code. 01 posts the pending add request, 02 and 04 show a toast, and 03
        // drops the pending delete request. Any other code does nothing, as does a missing handle.
        when (string) {
            "01" -> {
                val key = d.barCode + PretreatmentBean.Action.AddDevice
                val handle = HandleParameter.getHandle(key)
                if (handle == null) {
                    return
                } else {
                    println(handle.param)
                    // The handle is removed only in the success callback. After a failed request
                    // it stays and can be found by a later 01 reply.
                    DeviceInteractor.addDevice(handle.param)
                            .subscribe({
                                HandleParameter.delHandle(key)
                                RxBus.getDefault().post(BusEvent(232))
                                RxBus.getDefault().post(BusEvent(265, handle.device))
                            }, {
                                it.printStackTrace()
                            })
                }
            }
            "02" -> ToastUtils.showShort("设备添加失败")
            "03" -> {
                val key = d.barCode + PretreatmentBean.Action.DelDevice
                val handle = HandleParameter.getHandle(key)
                if (handle == null) {
                    return
                } else {
                    println(handle.param)
                    // Unlike 01, no network call is made; only the pending entry is removed.
                    HandleParameter.delHandle(key)
                }
            }
            "04" -> ToastUtils.showShort("设备删除失败")
        }
    }

    /**
     * 普通型设备操作
     */
    private fun ordinaryAction(d: Device, bytes: ByteArray) {
        val typeSwitch = arrayOf("60", "61", "62", "63", "70", "71", "72","50","51",
                "52","53","54","73","74","75","76","77","7F","43")
        val typeInduction55 = arrayOf("55")
        val typeInduction56 = arrayOf("56")
        val typeThermos = arrayOf("7C")
        val typeCurtain = arrayOf("66", "67", "78","78","7A","7B")
        val typeDimmer = arrayOf("83", "84", "85", "86", "87", "6A", "6B", "6C", "6D", "6E")
        val typeLock = arrayOf("64")
        // No type code appears in two of these arrays, so at most one parser runs. The repeated 78
        // has no effect. Unmatched types are only printed.
        if (typeSwitch.contains(d.deviceType)) {
            analysisSw(d, bytes)
        } else if (typeInduction55.contains(d.deviceType)) {
            analysisIndu55(d, bytes)
        } else if (typeInduction56.contains(d.deviceType)) {
            analysisIndu56(d, bytes)
        } else if (typeThermos.contains(d.deviceType)) {
            analysisTher(d, bytes)
        } else if (typeCurtain.contains(d.deviceType)) {
            analysisCurtain(d, bytes)
        } else if (typeDimmer.contains(d.deviceType)) {
            analysisDimmer(d, bytes)
        } else if (typeLock.contains(d.deviceType)) {
            analysisLock(d, bytes)
        } else {
            println("设备类型未匹配")
        }
    }

    /**
     * 传感型设备操作
     */
    private fun ordinaryAction19(d: Device, bytes: ByteArray) {
        val typeSos = arrayOf("82")
        // Only type 82 is handled here. Other types under head 19 are dropped silently.
        if (typeSos.contains(d.deviceType)) {
            analysisSos(d, bytes)
        }
    }

    /**
     * 开关解析
     */
    private fun analysisSw(d: Device, bytes: ByteArray) {
        var i = 1
        val array = ArrayList<MqSwitch>()
        // Each state byte becomes one switch, numbered from 1 by position. Bytes [100, 0, 0x55,
        // 100] give switches 1 and 4 open and switch 2 closed. Switch 3 keeps MqSwitch's default
        // isOpen, because only 100 and 0 are mapped.
        bytes.forEach {
            val k = array.size + 1
            val mqSw = MqSwitch()
            mqSw.switchId = k

            when (it.toInt() and 0xff) {
                100 -> mqSw.isOpen = true
                0 -> mqSw.isOpen = false
            }
            i++
            array.add(mqSw)
        }

        val mqContext = MqContext()
        // Type plus id is the same ten characters as realDeviceName in analysis, and every parser
        // builds the device key this way.
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.swtich = array
        mqContext.function = 1000104
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }

    // 上一次上报的状态，相同则不重复发送
    private var lastIndu55Report = "333"
    /**
     * 人体感应器
     */
    private fun analysisIndu55(d: Device, bytes: ByteArray) {
        // The first state byte; analysis() has read the state from where the frame's head puts it.
        val state = bytes[0].toInt() and 0xff

        // lastIndu55Report holds the device id and state of the last type-55 report, so a report
        // is dropped only when the same device repeats the same state. The stored key contains
        // ':', so the initial "333" never matches and the first report always goes out.
        val stateKey = d.deviceId + ":" + state.toString()
        if (lastIndu55Report == stateKey) {
            return
        }
        // Only one key is stored for all type-55 devices. For reports A:1, B:1, A:1, all three are
        // posted, because B replaces A's key in between.
        lastIndu55Report = stateKey

        val mqInduction = MqInduction()
        mqInduction.state = state

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }



    /**
     * 温湿度感应器
     */
    private fun analysisIndu56(d: Device, bytes: ByteArray) {
        //湿度
        var rs = d.adcData.substring(12, 16)
        // These offsets are read from the raw frame, not from the bytes argument. They are the
        // same for every head.
        var shidu = HexUtil.hexToDecimal(rs)

        //温度
        rs = d.adcData.substring(16, 20)
        var wendu = HexUtil.hexToDecimal(rs)

        // Dividing by 10 and then calling toInt truncates the fraction, so setScale does not
        // change the result. A reading of 523 gives 52.
        val ss = BigDecimal(shidu / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toInt()
        val rr = BigDecimal(wendu / 10).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toInt()
        val listResult = ArrayList<String>()
        listResult.add(ss.toString())
        listResult.add(rr.toString())
        // The list holds humidity/10, temperature/10 and the raw humidity reading, in that order.
        listResult.add(shidu.toString())
        val mqInduction = MqInduction()
        mqInduction.stateValues = listResult

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }

    private fun analysisSos(d: Device, bytes: ByteArray) {
        val mqInduction = MqInduction()
        // The state bytes are ignored: every type-82 report posts touch = false on event 225.
        mqInduction.touch = false

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.induction = mqInduction
        mqContext.function = 1000104
        RxBus.getDefault().post(BusEvent(225, mqContext))

    }

    private fun analysisTher(d: Device, bytes: ByteArray) {
        // Reads three one-byte fields from the raw frame: characters 12-14 for the switch/mode
        // code, 14-16 for the target temperature and 16-18 for the indoor temperature.
        var rs = d.adcData.substring(12, 14)
        val onOff = HexUtil.hexToDecimal(rs)

        //目标温度
        var tarTem = d.adcData.substring(14, 16)
        tarTem = HexUtil.hexToDecimal(tarTem).toString()

        //室内温度
        var wendu = d.adcData.substring(16, 18)
        wendu = HexUtil.hexToDecimal(wendu).toString()

        // The same code value goes to MqManage.getWkqState for mode and fan speed, and is also
        // tested below for power.
        val statet = MqManage.getWkqState(onOff)
        val power = MqAirPower()
        power.ac_temp = tarTem.toInt()
        power.ac_mode = statet["ac_mode"]
        power.ac_ws = statet["ac_ws"]
        power.ac_indoor_temp = wendu.toDouble().toInt()
        // Any code value of 145 or more counts as powered on.
        power.power_switch = if(onOff >= 145){
            true
        }else{
            false
        }

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.air_con = power
        mqContext.function = 1000118
        RxBus.getDefault().post(BusEvent(252, mqContext))

    }

    /**
     * 窗帘
     */
    private fun analysisCurtain(d: Device, bytes: ByteArray) {
        var i = 1
        val array = ArrayList<MqCurtainMotor>()
        bytes.forEach {
            val k = array.size + 1
            val mqSw = MqCurtainMotor()
            mqSw.switchId = k
            // Only F1, F2 and F0 set motor_action. Any other byte leaves MqCurtainMotor's default.
            when (it.toInt() and 0xff) {
                0xF1 -> {mqSw.motor_action = 0xF1}//开
                0xF2 -> {mqSw.motor_action = 0xF2}//关
                0xF0 -> {mqSw.motor_action = 0xF0}//暂停
            }
            i++
            array.add(mqSw)
        }

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.curtain_motor = array
        mqContext.function = 1000115
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }

    /**
     * 调光器
     */
    private fun analysisDimmer(d: Device, bytes: ByteArray) {
        //为零则灯光关闭
        var i = 1
        val array = ArrayList<MqDimmer>()
        bytes.forEach {
            val mqSw = MqDimmer()
            // The counter i starts at 1 and matches array.size + 1, so dimmers are numbered by
            // byte position, as switches are.
            mqSw.switchId = i
            i++
            mqSw.light_brightness = it.toInt() and 0xff
            mqSw.isOpen = (it.toInt() and 0xff) > 0
            array.add(mqSw)
        }

        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.light_brightness = array
        mqContext.function = 1000110
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }

    /**
     * 云锁
     */
    private fun analysisLock(d: Device, bytes: ByteArray) {
        //锁状态
        val mqLock = MqLock()
        // Only the first state byte is read. The lock flag is true for 100 and false for any other
        // value.
        mqLock.lock = (bytes[0].toInt() and 0xff) == 100
        val mqContext = MqContext()
        mqContext.deviceId = d.deviceType + d.deviceId
        mqContext.lock = mqLock
        mqContext.function = 1000108
        RxBus.getDefault().post(BusEvent(252, mqContext))
    }

    /**
     * 场景设置
     */
    private fun analysisSceneSet(d: Device) {
        // Characters 12-14 hold the operation (36 set, 37 delete) and 14-16 the result (01
        // success, 02 failure). Other values do nothing.
        val operation = d.adcData.substring(12, 14)
        val result = d.adcData.substring(14, 16)
        //设置
        if ("36" == operation) {
            if (result == "01") {
                //场景设置成功
                val key = d.barCode + PretreatmentBean.Action.AddScene
                val handle = HandleParameter.getHandle(key)
                if (handle != null) {
                    LinkageInteractor.addLinkage(handle.param)
                            .subscribe({
                                RxBus.getDefault().post(BusEvent(269, d))
                            }, {
                                it.printStackTrace()
                            })
                    // The handle is removed right after the request is subscribed, whatever its
                    // outcome. registerAndDel, by contrast, waits for success.
                    HandleParameter.delHandle(key)
                }
            } else if (result == "02") ToastUtils.showShort("场景设置失败")//场景设置失败

        }
        //删除
        else if ("37" == operation) {
            if (result == "01") {
                val key = d.barCode + PretreatmentBean.Action.DelScene
                val handle = HandleParameter.getHandle(key)
                if (handle != null) {
                    LinkageInteractor.deleteLinkageByIndex(handle.param)
                            .subscribe({
                                RxBus.getDefault().post(BusEvent(270, d))
                            }, {
                                it.printStackTrace()
                            })
                    // As with a scene set, the pending delete is dropped whether or not the
                    // request succeeds. Event 270 is posted only on success.
                    HandleParameter.delHandle(key)
                }
            } else if (result == "02") ToastUtils.showShort("场景删除失败") //场景删除失败

        }
    }

    private fun sceneTrigger(d: Device, bytes: ByteArray) {
    }

}
