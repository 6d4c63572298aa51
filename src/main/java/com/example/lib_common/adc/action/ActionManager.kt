/*
 * ActionManager turns UI device actions into control messages published over MQTT, along two
 * paths. On the JSON path, controlJSON, controlTempJSON and controlLampJSON check the gateway
 * fields and the home's membership status, build an envelope of gateway connection details plus an
 * actionJson, and hand it to sendControl, which publishes it and uploads a link log. On the ADC
 * path, a method fills an MqContext with a function code and payload, and sendQmData checks the
 * gateway and activation, sets a heartbeat, then publishes either a hex frame from v24ADC or a
 * GatewayMessage JSON from getJsonString. Both paths read shared state from BaseApplication
 * (current home, user id, device type lists) and publish through MyMqttService.
 */
package com.example.lib_common.adc.action

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.adc.action.enet.GatewayMessage
import com.example.lib_common.adc.entity.device.MqAirPower
import com.example.lib_common.adc.entity.device.MqBle
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.entity.device.MqCurtainMotor
import com.example.lib_common.adc.entity.device.MqDimmer
import com.example.lib_common.adc.entity.device.MqLock
import com.example.lib_common.adc.entity.device.MqScene
import com.example.lib_common.adc.entity.device.MqSwitch
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.adc.v24.service.impl.ADCService55Impl
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.entity.VirtualSceneBean
import com.example.lib_common.netservice2.basics.BasicsInteractor2
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.MLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ActionManager {

    /**
     * Action codes kept as decimal strings; switch, lock and curtain turn them into Ints with
     * toInt() before they go into actionJson's action field.
     */
    val devOpen = "241"
    val devClose = "242"
    val devStop = "240"
    val devCut = "243"
    val devTrigger = "239"

    /**
     * A blank deviceId returns before anything is built. Code 1000102 is one of the four codes
     * that sendQmData lets through even when device.mark is not 0.
     */
    fun addDevice(device: Device) {
        try {
            if (TextUtils.isEmpty(device.deviceId)) return
            val context = MqContext()
            context.function = 1000102
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same shape as addDevice, but the blank-id guard sits outside the try. Code 1000103 also
     * skips the activation check in sendQmData.
     */
    fun delDevice(device: Device) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.function = 1000103
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    fun selectState(device: Device) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.function = 1000119
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no blank-deviceId guard; sendQmData still returns early when the gateway or its id is
     * missing. Codes 1000123 and 1000124 skip the activation check.
     */
    fun onOffListener(device: Device, isOpen: Boolean) {
        try {
            val context = MqContext()
            context.function = if (isOpen) 1000123 else 1000124
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Code 1000121 has no case in v24ADC, so devices on the versioned path reach its fallback
     * branch.
     */
    fun testBle(device: Device) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.function = 1000121
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The index is wrapped in MqBle and sent under code 1000122 through sendQmData.
     */
    fun bleIndex(device: Device, index: Int) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.ble = MqBle(index)
            context.function = 1000122
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an ADC-path lock (MqLock.lock = true, code 1000108). The lock(device, loops) overload
     * sends devOpen through the JSON path instead.
     */
    fun lock(device: Device) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val lock = MqLock()
            lock.lock = true

            val context = MqContext()
            context.function = 1000108
            context.lock = lock

            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Types "1078" and "107B" map the loop number to an action. For "1078", loops 1–3 give open,
     * close and stop. For "107B", loops 1–3 and 4–6 repeat that pattern, so loop 5 →
     * controlJSON(device, 5, 242). Loop numbers outside these ranges send nothing for those two
     * types. Every other type sends devCut (243) for whatever loop is passed.
     */
    fun switch(device: Device, loops: Int) {
        if (TextUtils.isEmpty(device.deviceId)) return
        if (device.deviceType == "1078") {
            when (loops) {
                1 -> controlJSON(device, loops, devOpen.toInt())
                2 -> controlJSON(device, loops, devClose.toInt())
                3 -> controlJSON(device, loops, devStop.toInt())
            }
        } else if (device.deviceType == "107B") {
            when (loops) {
                1 -> controlJSON(device, loops, devOpen.toInt())
                2 -> controlJSON(device, loops, devClose.toInt())
                3 -> controlJSON(device, loops, devStop.toInt())
                4 -> controlJSON(device, loops, devOpen.toInt())
                5 -> controlJSON(device, loops, devClose.toInt())
                6 -> controlJSON(device, loops, devStop.toInt())
            }
        } else {
            controlJSON(device, loops, devCut.toInt())
        }
    }


    /**
     * Same as [switch].
     */
    fun switch_(device: Device, loops: Int) = switch(device, loops)

    /**
     * ADC2.0.2 协议数据发送给MQTT服务器代码
     * @param device
     * @param loop
     * @param action
     */
    fun controlJSON(device: Device, loop: Int, action: Int) {
        // Wraps the pair as {"loopKeyNumber": loop, "action": action}. For example, loop 2 with
        // action 242 gives {"loopKeyNumber":2,"action":242} before delegating to the private
        // overload.
        val actionJson = JSONObject()
        actionJson.put("loopKeyNumber", loop)
        actionJson.put("action", action)
        controlJSON(device, loop, actionJson)
    }

    /**
     * 壁挂炉控制: loopKeyNumber 1 power (0 off, 1 on), 2 work mode (0 summer, 1 winter),
     * 3 bathroom temperature, 4 heating temperature, 5 schedule (0 off, 1 on); value is the action.
     */
    fun controlWallHangingFurnace(device: Device, loopKeyNumber: Int, value: Int) {
        // Reuses the generic loop/action shape, so value lands in the action field of actionJson.
        controlJSON(device, loopKeyNumber, value)
    }

    /**
     * 壁挂炉定时: loopKeyNumber 6 with the day ("monday".."sunday") and the hours (0-23) it heats.
     */
    fun controlWallHangingFurnaceSetTime(device: Device, loopKeyNumber: Int, week: String, openHourList: List<Int>) {
        // This actionJson carries week and openHourList instead of an action key. For example,
        // loop 6, "monday" and [6, 7, 22] give
        // {"loopKeyNumber":6,"week":"monday","openHourList":[6,7,22]}.
        val actionJson = JSONObject()
        actionJson.put("loopKeyNumber", loopKeyNumber)
        actionJson.put("week", week)
        actionJson.put("openHourList", JSONArray(openHourList))
        controlJSON(device, loopKeyNumber, actionJson)
    }

    /**
     * All seven gateway fields must be non-null. Otherwise a toast is shown and nothing is sent,
     * and the later !! on those fields relies on this check.
     */
    private fun controlJSON(device: Device, loop: Int, actionJson: JSONObject) {
        if (device.gateway == null || device.gateway?.adcKey == null || device.gateway?.gatewayId == null || device.gateway?.gatewayVersion == null || device.gateway?.mqttHost == null ||
            device.gateway?.mqttReadTopic == null || device.gateway?.mqttPort == null
        ) {
            ToastUtils.showShort(R.string.gateway_null)
            return
        }
        //判断会员是否过期
        if (BaseApplication.getInstance().currentHome.memberStatus != "1") {
            ToastUtils.showShort(R.string.member_status_timeout)
            return
        }
        // linkId is userId-homeId-deviceId-loop-(time), with the current time in yyyy-MM-dd
        // HH:mm:ss.SSS. For example, user "u1", home 5, device "0A1B" and loop 2 give
        // "u1-5-0A1B-2-(" then the timestamp and ")".
        val linkId = BaseApplication.getInstance().userId_2 + "-" + device.homeId + "-" + device.deviceId + "-" + loop + "-" +
                "(" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + ")"
        val jsonObject = JSONObject()
        // If a put throws JSONException, the fields added so far are still logged by the finally
        // block, and the object is still passed to sendControl below.
        try {
            jsonObject.put("adcKey", device.gateway?.adcKey!!)
            jsonObject.put("deviceId", device.deviceId!!)
            jsonObject.put("deviceType", device.deviceType!!)
            jsonObject.put("gatewayId", device.gateway?.gatewayId!!)
            jsonObject.put("gatewayVersion", device.gateway?.gatewayVersion!!)
            jsonObject.put("mqttHost", device.gateway?.mqttHost!!)
            jsonObject.put("readTopic", device.gateway?.mqttReadTopic!!)
            jsonObject.put("mqttPort", device.gateway?.mqttPort!!)
            jsonObject.put("linkId", linkId)
            jsonObject.put("actionJson", actionJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            MLog.d("ActionManager", "jsonObject:$jsonObject")
        }
        sendControl(device, jsonObject)
    }

    /**
     * Same gateway and membership checks as controlJSON, but no linkId is added. actionJson holds
     * temp, model (from mode), power as "on"/"off" from isOpen, speed (from wind), and the
     * device's indoor and outdoor addresses.
     */
    fun controlTempJSON(device: Device, wind: String, mode: String, temp: Int, isOpen: Boolean) {
        if (device.gateway == null || device.gateway?.adcKey == null || device.gateway?.gatewayId == null || device.gateway?.gatewayVersion == null ||
            device.gateway?.mqttHost == null ||
            device.gateway?.mqttReadTopic == null || device.gateway?.mqttPort == null
        ) {
            ToastUtils.showShort(R.string.gateway_null)
            return
        }
        //判断会员是否过期
        if (BaseApplication.getInstance().currentHome.memberStatus != "1") {
            ToastUtils.showShort(R.string.member_status_timeout)
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("adcKey", device.gateway?.adcKey!!)
            jsonObject.put("deviceId", device.deviceId!!)
            jsonObject.put("deviceType", device.deviceType!!)
            jsonObject.put("gatewayId", device.gateway?.gatewayId!!)
            jsonObject.put("gatewayVersion", device.gateway?.gatewayVersion!!)
            jsonObject.put("mqttHost", device.gateway?.mqttHost!!)
            jsonObject.put("readTopic", device.gateway?.mqttReadTopic!!)
            jsonObject.put("mqttPort", device.gateway?.mqttPort!!)

            val actionJson = JSONObject()
            actionJson.put("temp", temp)
            actionJson.put("model", mode)
            actionJson.put("power", if (isOpen) "on" else "off")
            actionJson.put("speed", wind)
            actionJson.put("indoorAddress", device.indoorAddress)
            actionJson.put("outdoorAddress", device.outdoorAddress)
            jsonObject.put("actionJson", actionJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            MLog.d("ActionManager", "jsonObject:$jsonObject")
        }
        sendControl(device, jsonObject)
    }

    /**
     * loop is a String used only to build linkId. actionJson holds action1–action4 as given, with
     * no loopKeyNumber.
     */
    fun controlLampJSON(
        device: Device,
        action1: String,
        action2: String,
        action3: String,
        action4: String,
        loop: String
    ) {
        if (device.gateway == null || device.gateway?.adcKey == null || device.gateway?.gatewayId == null || device.gateway?.gatewayVersion == null || device.gateway?.mqttHost == null ||
            device.gateway?.mqttReadTopic == null || device.gateway?.mqttPort == null
        ) {
            ToastUtils.showShort(R.string.gateway_null)
            return
        }
        //判断会员是否过期
        if (BaseApplication.getInstance().currentHome.memberStatus != "1") {
            ToastUtils.showShort(R.string.member_status_timeout)
            return
        }
        val linkId = BaseApplication.getInstance().userId_2 + "-" + device.homeId + "-" + device.deviceId + "-" + loop + "-" +
                "(" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + ")"
        val jsonObject = JSONObject()
        try {
            jsonObject.put("adcKey", device.gateway?.adcKey!!)
            jsonObject.put("deviceId", device.deviceId!!)
            jsonObject.put("deviceType", device.deviceType!!)
            jsonObject.put("gatewayId", device.gateway?.gatewayId!!)
            jsonObject.put("gatewayVersion", device.gateway?.gatewayVersion!!)
            jsonObject.put("mqttHost", device.gateway?.mqttHost!!)
            jsonObject.put("readTopic", device.gateway?.mqttReadTopic!!)
            jsonObject.put("mqttPort", device.gateway?.mqttPort!!)
            jsonObject.put("linkId", linkId)

            val actionJson = JSONObject()
            actionJson.put("action1", action1)
            actionJson.put("action2", action2)
            actionJson.put("action3", action3)
            actionJson.put("action4", action4)
            jsonObject.put("actionJson", actionJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            MLog.d("ActionManager", "jsonObject:$jsonObject")
        }
        sendControl(device, jsonObject)
    }


    /**
     * JSON-path variant: always sends devOpen (241) for the given loop, whatever the device type.
     */
    fun lock(device: Device, loops: Int) {
        if (TextUtils.isEmpty(device.deviceId)) return
        controlJSON(device, loops, devOpen.toInt())
    }

    /**
     * The topic is the current home's mqttReadTopic concatenated with device.barCode, not the
     * gateway topic placed inside the payload. oneActionSwitch sets barCode before calling here.
     */
    fun sendControl(device: Device, jsonObject: JSONObject) {
        // mqtt控制主题
        val readTopic = BaseApplication.getInstance().currentHome.mqttReadTopic + device.barCode
        MLog.d("ActionManager", "mqtt控制主题=$readTopic")

        //判断Mqtt新建通道是否连接
        if (MyMqttService.isAlreadyConnected()) { //设备发送数据
            MLog.d("ActionManager", "mqtt isAlreadyConnected")
            // The success toast and uploadLog follow the publish call directly; no delivery
            // acknowledgement is awaited here.
            MyMqttService.publish(readTopic, jsonObject.toString())
            MLog.d("ActionManager", "mqtt send success")
            ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
            uploadLog(device, jsonObject)
        } else {
            MLog.d("ActionManager", "mqtt is not AlreadyConnected")
        }
    }


    /**
     * Uses only loopDates[0], so the device needs at least one loop. The type lists from
     * BaseApplication are checked in the order switches, dimming, lrDimming, rgbDimming, curtains.
     * The first list containing deviceType wins and returns. A type found in none of these five
     * lists sends nothing.
     */
    fun oneActionSwitch(device: Device, loopNumber: Int) {
        if (TextUtils.isEmpty(device.deviceId)) return
        // barCode becomes the decimal form of the hex deviceId, so "1A" becomes "26". Both
        // sendControl's topic and v24ADC's frames read this field.
        device.barCode = HexUtil.hexToDecimal(device.deviceId).toString()
        val switches = BaseApplication.getInstance().deviceTypeListBean?.switches
        val dimming = BaseApplication.getInstance().deviceTypeListBean?.dimming
        val lrDimming = BaseApplication.getInstance().deviceTypeListBean?.lrDimming
        val rgbDimming = BaseApplication.getInstance().deviceTypeListBean?.rgbDimming
        val music = BaseApplication.getInstance().deviceTypeListBean?.music
        val curtains = BaseApplication.getInstance().deviceTypeListBean?.curtains
        val infrared = BaseApplication.getInstance().deviceTypeListBean?.infrared
        val airConditioners = BaseApplication.getInstance().deviceTypeListBean?.airConditioners
        //开关屏
        if (switches != null && switches.contains(device.deviceType)) {
            // Loop type "16" goes out as a 1000104 ADC frame. Other switch loops go through
            // switch and the JSON control path.
            if (device.loopDates[0].loopType == "16") {
                try {
                    // This branch uses the loopNumber argument, while the else branch uses
                    // loopDates[0].loopNumber. v24ADC turns code 1000104 into a getActionDate
                    // frame with the fixed action 243 and this loopType.
                    val list: MutableList<MqSwitch> = ArrayList()
                    list.add(MqSwitch(loopNumber, true, device.loopDates[0].loopType))
                    val context = MqContext()
                    context.function = 1000104
                    context.swtich = list
                    sendQmData(context, device)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Routes through switch, so the action depends on the device type as described
                // there.
                switch(device, device.loopDates[0].loopNumber)
            }
            return
        }
        //单路调光
        if (dimming != null && dimming.contains(device.deviceType)) {
            val actionArrayList: MutableList<MqDimmer> = ArrayList()
            // Single and dual dimmers both send one entry at brightness 50 for the first loop.
            // v24ADC turns a one-entry list into getActionDim(50, 0, 0, 0).
            actionArrayList.add(MqDimmer(device.loopDates[0].loopNumber, true, 50))
            dimmer(device, actionArrayList)
            return
        }
        //双路调光
        if (lrDimming != null && lrDimming.contains(device.deviceType)) {
            val actionArrayList: MutableList<MqDimmer> = ArrayList()
            actionArrayList.add(MqDimmer(device.loopDates[0].loopNumber, true, 50))
            dimmer(device, actionArrayList)
            return
        }
        //彩虹灯
        if (rgbDimming != null && rgbDimming.contains(device.deviceType)) {
            val actionList: MutableList<MqDimmer> = ArrayList()
            // Always builds four entries, for loops 1 to 4. The loop equal to
            // loopDates[0].loopNumber gets 100 and the rest get 0, so loop 3 gives brightnesses
            // [0, 0, 100, 0].
            for (i in 1..4) {
                if (device.loopDates[0].loopNumber != null && device.loopDates[0].loopNumber == i) {
                    actionList.add(MqDimmer(i, true, 100))
                } else {
                    actionList.add(MqDimmer(i, true, 0))
                }
            }

            dimmerRGB(device, actionList)
            return
        }
        //窗帘
        if (curtains != null && curtains.contains(device.deviceType)) {
            // Curtains get devCut ("243") on their first loop through the JSON path.
            curtain(device, device.loopDates[0].loopNumber, devCut)
            return
        }
    }

    /**
     * Sends one MqSwitch carrying the caller's on/off flag and loop type under code 1000120.
     */
    fun sceneSwitch(device: Device, loopNumber: Int, loopType: String, isOpen: Boolean) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val list: MutableList<MqSwitch> = ArrayList()
            list.add(MqSwitch(loopNumber, isOpen, loopType))
            val context = MqContext()
            context.function = 1000120
            context.swtich = list
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * state must parse as an Int. toInt() throws NumberFormatException on anything else, and it is
     * not caught here.
     */
    fun curtain(device: Device, loop: Int, state: String) {
        if (TextUtils.isEmpty(device.deviceId)) return
        controlJSON(device, loop, state.toInt())
    }

    /**
     * Maps MqAirPower onto controlTempJSON: ac_ws becomes speed, ac_mode becomes model, ac_temp
     * becomes temp, and power_switch becomes power.
     */
    fun air(device: Device, air: MqAirPower) {
        if (TextUtils.isEmpty(device.deviceId)) return

        val ac_ws = air.ac_ws
        val ac_mode = air.ac_mode
        controlTempJSON(device, ac_ws, ac_mode, air.ac_temp, air.power_switch)
    }


    /**
     * Code 1000112. v24ADC only builds frames for lists of size 1, 2 or 4; any other size leaves
     * the command empty.
     */
    fun dimmer(device: Device, actionList: List<MqDimmer>) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.function = 1000112
            context.light_brightness = actionList
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The four progress strings are sent unchanged as action1–action4. loop only feeds linkId.
     */
    fun dimmer1(
        device: Device,
        progress1: String,
        progress2: String,
        progress3: String,
        progress4: String,
        loop: String
    ) {
        if (TextUtils.isEmpty(device.deviceId)) return
        controlLampJSON(device, progress1, progress2, progress3, progress4, loop)
    }

    /**
     * Same payload field as dimmer but code 1000113, which has no case in v24ADC.
     */
    fun dimmerRGB(device: Device, actionList: List<MqDimmer>) {
        if (TextUtils.isEmpty(device.deviceId)) return
        try {
            val context = MqContext()
            context.function = 1000113
            context.light_brightness = actionList
            sendQmData(context, device)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both ids are deviceType + deviceId, the same form sendQmData writes into mqContext.deviceId.
     * Every message goes through triggerDevice, so its gateway and activation mark decide whether
     * anything is sent.
     */
    fun addScenelink(
        triggerDevice: Device,
        triggerLoop: DeviceLoop,
        targetDevice: RelationBean
    ) {
        try {
            val trigger = MqScene.Trigger()
            trigger.deviceId = triggerDevice.deviceType + triggerDevice.deviceId
            trigger.loopType = triggerLoop.loopType
            trigger.switchId = triggerLoop.loopNumber
            val target = MqScene.Target()
            target.deviceId = targetDevice.deviceType + targetDevice.deviceId
            // Target types in this list are handled as dimmers: they take the per-loop branch and
            // also get a brightness command.
            val tmps =
                arrayOf("83", "84", "85", "86", "87", "6A", "6B", "6C", "6D", "6E")
            //触发回路类型为16且目标不是调光设备时，一次下发全部回路
            if (trigger.loopType == "16" && (!tmps.contains(
                    targetDevice.deviceType
                ))
            ) {
                // One 1000106 message carries every target loop with its actionMark, "0" values
                // included.
                val tmpSwitches: MutableList<MqScene.SceneSwitch> = ArrayList()
                for (data in targetDevice.loopDatas) {
                    val sceneSwitch = MqScene.SceneSwitch()
                    sceneSwitch.switchId = data.loopNumber
                    sceneSwitch.value = data.actionMark
                    tmpSwitches.add(sceneSwitch)
                }
                target.swtich = tmpSwitches
                val scene = MqScene()
                scene.target = target
                scene.trigger = trigger
                val context = MqContext()
                context.add_scene_link = scene
                context.function = 1000106
                sendQmData(context, triggerDevice)
            } else {
                // Sends one 1000106 message per target loop. For example, loops marked "0" and
                // "60" give one link message, for the second loop only.
                for (data in targetDevice.loopDatas) {
                    //调光设备执行调光操作
                    if (tmps.contains(targetDevice.deviceType)) {
                        // actionMark must be numeric for toInt(). This brightness command is sent
                        // before the "0" check below, so a loop marked "0" still gets a dimmer
                        // command at brightness 0.
                        val list: MutableList<MqDimmer> = ArrayList()
                        list.add(
                            MqDimmer(
                                data.loopNumber,
                                true,
                                data.actionMark.toInt()
                            )
                        )
                        // The temporary device borrows the trigger's gateway and gets mark 0, so
                        // sendQmData's activation check lets the dimmer command through.
                        val tmpDevice =
                            Device(targetDevice.deviceType, targetDevice.deviceId)
                        tmpDevice.gateway = triggerDevice.gateway
                        tmpDevice.mark = 0
                        dimmer(tmpDevice, list)
                    }
                    val tmpSwitches: MutableList<MqScene.SceneSwitch> = ArrayList()
                    val switch1 = MqScene.SceneSwitch()
                    switch1.switchId = data.loopNumber
                    switch1.value = data.actionMark
                    //状态为0的回路不加入联动
                    if (data.actionMark == "0") continue
                    tmpSwitches.add(switch1)
                    // The same target and trigger objects are reused on every pass; only
                    // target.swtich is replaced.
                    target.swtich = tmpSwitches
                    val scene = MqScene()
                    scene.target = target
                    scene.trigger = trigger
                    val context = MqContext()
                    context.add_scene_link = scene
                    context.function = 1000106
                    sendQmData(context, triggerDevice)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Mirrors addScenelink with code 1000107. In the per-loop branch, no loop is skipped and no
     * dimmer command is sent, so every target loop gets its own delete message.
     */
    fun delScenelink(
        triggerDevice: Device,
        triggerLoop: DeviceLoop,
        targetDevice: RelationBean
    ) {
        try {
            val trigger = MqScene.Trigger()
            trigger.deviceId = triggerDevice.deviceType + triggerDevice.deviceId
            trigger.loopType = triggerLoop.loopType
            trigger.switchId = triggerLoop.loopNumber
            val target = MqScene.Target()
            target.deviceId = targetDevice.deviceType + targetDevice.deviceId

            val tmps =
                arrayOf("83", "84", "85", "86", "87", "6A", "6B", "6C", "6D", "6E")
            //触发回路类型为16且目标不是调光设备时，一次下发全部回路
            if (trigger.loopType == "16" && (!tmps.contains(
                    targetDevice.deviceType
                ))
            ) {
                val tmpSwitches: MutableList<MqScene.SceneSwitch> = ArrayList()
                for (data in targetDevice.loopDatas) {
                    val sceneSwitch = MqScene.SceneSwitch()
                    sceneSwitch.switchId = data.loopNumber
                    sceneSwitch.value = data.actionMark
                    tmpSwitches.add(sceneSwitch)
                }
                target.swtich = tmpSwitches
                val scene = MqScene()
                scene.target = target
                scene.trigger = trigger
                val context = MqContext()
                context.add_scene_link = scene
                context.function = 1000107
                sendQmData(context, triggerDevice)
            } else {
                for (data in targetDevice.loopDatas) {
                    val tmpSwitches: MutableList<MqScene.SceneSwitch> = ArrayList()
                    val switch1 = MqScene.SceneSwitch()
                    switch1.switchId = data.loopNumber
                    switch1.value = data.actionMark
                    tmpSwitches.add(switch1)
                    target.swtich = tmpSwitches
                    val scene = MqScene()
                    scene.target = target
                    scene.trigger = trigger
                    val context = MqContext()
                    context.add_scene_link = scene
                    context.function = 1000107
                    sendQmData(context, triggerDevice)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a bare Device for each scene entry and dispatches it by type. Entries are processed
     * in order, so one entry without a gateway stops the loop, and the earlier entries have
     * already been sent.
     */
    fun fictitiousScene(vir: VirtualSceneBean, homeBean: HomeBean) {
        val dims = arrayOf(
            "60",
            "61",
            "62",
            "63",
            "70",
            "71",
            "72",
            "50",
            "51",
            "52",
            "53",
            "54",
            "73",
            "74",
            "75",
            "76",
            "77",
            "7F"
        )
        val lamp = arrayOf("55")
        val curtains = arrayOf("7C")
        val curtainSwitchs =
            arrayOf("66", "67", "78", "78", "7A", "7B") //窗帘开关
        val switches =
            arrayOf("83", "84", "85", "86", "87", "6A", "6B", "6C", "6D", "6E")
        for (data in vir.sceneDeviceList) {
            val device = Device()
            device.deviceId = data.deviceId
            device.deviceType = data.deviceType
            homeBean.gateways[data.gatewayIndex - 1]
            // The last gateway whose gateIndex equals gatewayIndex wins.
            for (gateway in homeBean.gateways) {
                if (data.gatewayIndex == gateway.gateIndex) {
                    device.gateway = gateway
                }
            }
            if (device.gateway == null) {
                ToastUtils.showShort("未找到设备对应网关")
                return
            }
            if (dims.contains(data.deviceType)) {

            } else if (lamp.contains(data.deviceType)) {
            } else if (curtains.contains(data.deviceType)) {
            } else if (curtainSwitchs.contains(data.deviceType)) {
                // actionMark is used as the curtain state, so it must be a numeric action code
                // such as "241".
                curtain(device, data.loopNumber, data.actionMark)
            } else if (switches.contains(data.deviceType)) {
                // These types take actionMark as a brightness and send it as one dimmer entry for
                // the entry's loop.
                val actionArrayList: MutableList<MqDimmer> = ArrayList()
                actionArrayList.add(
                    MqDimmer(
                        data.loopNumber, true,
                        data.actionMark.toInt()
                    )
                )
                dimmer(device, actionArrayList)
            }
        }

    }

    /**
     * 通过设备所属网关发送 ADC 指令并上传控制日志
     *
     * @param mqContext
     * @param device
     */
    @Throws(Exception::class)
    private fun sendQmData(mqContext: MqContext, device: Device) {
        // A missing gateway or gateway id only prints to stdout and returns, with no toast.
        if (device.gateway == null || TextUtils.isEmpty(device.gateway?.gatewayId)) {
            println("" + device.deviceId + "<设备对应网关为空")
            return
        }
        // Apart from codes 1000102, 1000103, 1000123 and 1000124, the device must have mark 0. For
        // example, lock on a device with mark 1 shows the toast and sends nothing.
        if (!(mqContext.function != null && (mqContext.function == 1000102 || mqContext.function == 1000103 || mqContext.function == 1000123 || mqContext.function == 1000124)) &&
            device.mark != 0
        ) {
            println("设备未激活" + device.deviceId)
            ToastUtils.showShort("设备未激活")
            return
        }
        /**
         * 设置心跳
         */
        ActionDevData.getInstance().setActionHeart("000A02AB03020137" + device.gateway?.gatewayId)
        //ADC
        mqContext.deviceId = device.deviceType + device.deviceId
        mqContext.gatewayId = device.gateway?.gatewayId
        // A non-empty version other than "1.1" takes the v24ADC path: a hex frame is converted to
        // bytes and published to the gateway's mqttReadTopic. Otherwise ActionDevData builds the
        // command, and the lambda publishes it wrapped by getJsonString to the WXZN_GATEWAY_READ
        // prefix + gateway type + gateway id.
        if (device.deviceVersion != "1.1" && !TextUtils.isEmpty(device.deviceVersion)) {
            val readTopic = device.gateway?.mqttReadTopic
            println("adc主题=$readTopic")
            val adcKey: String = device.gateway.adcKey
            val adcCmd: String = v24ADC(mqContext, device, adcKey)
            println(adcCmd)
            MyMqttService.publish(readTopic, HexUtil.hexString2Bytes(adcCmd))
            // Upload failures are only printed and do not affect the publish, which has already
            // happened.
            BasicsInteractor2.uploadControlLog(BaseApplication.getInstance().getUserId_2(), 0, device, adcCmd)
                .subscribe({ t: Any? -> }, { e ->
                    e.printStackTrace()
                }
                )
        } else {
            ActionDevData.getInstance().adcCmd(mqContext) {
                val readTopic: String = (MyMqttService.WXZN_GATEWAY_READ
                        + device.gateway?.type + device.gateway?.gatewayId)
                println("adc主题=$readTopic")
                MyMqttService.publish(
                    readTopic,
                    getJsonString(it, device)
                )
                BasicsInteractor2.uploadControlLog(BaseApplication.getInstance().getUserId_2(), 0, device, it)
                    .subscribe({ t: Any? -> }, { e ->
                        e.printStackTrace()
                    }
                    )
            }
        }
    }

    /**
     * 用 ADCService55Impl 按功能码生成 ADC 指令
     *
     * @param mqContext
     * @param device
     * @param keyStr
     * @return
     */
    private fun v24ADC(mqContext: MqContext, device: Device, keyStr: String): String {
        var cmd = ""
        // A new ADCService55Impl is created per call, keyed with the gateway's adcKey.
        val adcService = ADCService55Impl(keyStr)
        when (mqContext.function) {
            1000112 -> {
                //根据数组长度区分
                val mqDimmers: List<MqDimmer> = mqContext.light_brightness
                //调光
                when (mqDimmers.size) {
                    1 -> {
                        cmd = adcService.getActionDim(
                            device.gateway?.gatewayId, device.barCode,
                            mqDimmers[0].light_brightness, 0, 0, 0
                        )
                    }
                    2 -> {
                        cmd = adcService.getActionDim(
                            device.gateway?.gatewayId, device.barCode,
                            mqDimmers[0].light_brightness,
                            mqDimmers[1].light_brightness, 0, 0
                        )
                    }
                    4 -> {
                        cmd = adcService.getActionDim(
                            device.gateway?.gatewayId, device.barCode,
                            mqDimmers[0].light_brightness,
                            mqDimmers[1].light_brightness,
                            mqDimmers[2].light_brightness,
                            mqDimmers[3].light_brightness
                        )
                    }
                }
            }
            1000104 -> {
                // Only the first switch entry is used, and the action is fixed at 243, the same
                // value as devCut.
                val switchId: Int = mqContext.swtich.get(0).switchId
                val loop: String = mqContext.swtich.get(0).loopType
                cmd = adcService.getActionDate(
                    device.gateway?.gatewayId,
                    device.barCode,
                    device.deviceType,
                    switchId,
                    243,
                    loop
                )
            }
            1000115 -> {
                val curtainMotor: MqCurtainMotor = mqContext.curtain_motor.get(
                    0
                ) as MqCurtainMotor
                // switchId is 1-based, so switchId 2 takes its loop type from loopDates[1].
                val loop =
                    device.loopDates[curtainMotor.switchId - 1].loopType
                val action: Int
                //单路开关 开
                action = when (curtainMotor.motor_action) {
                    1 -> 241
                    2 -> 242
                    3 -> 240
                    else -> 243
                }
                cmd = adcService.getActionDate(
                    device.gateway?.gatewayId,
                    device.barCode,
                    device.deviceType,
                    curtainMotor.switchId,
                    action,
                    loop
                )
            }
            1000118 -> {
                // Chinese UI labels are rewritten in place on the context to cool/heat/fan and
                // low/medium/high. Values not in these tables pass through unchanged.
                when (mqContext.air_con.ac_mode) {
                    "制冷" -> mqContext.air_con.ac_mode = "cool"
                    "制热" -> mqContext.air_con.ac_mode = "heat"
                    "送风" -> mqContext.air_con.ac_mode = "fan"
                }
                when (mqContext.air_con.ac_ws) {
                    "低风" -> mqContext.air_con.ac_ws = "low"
                    "中风" -> mqContext.air_con.ac_ws = "medium"
                    "高风" -> mqContext.air_con.ac_ws = "high"
                }
                val power: String = if (mqContext.air_con.isPower_switch) "on" else "off"
                cmd = adcService.getActionAir(
                    device.gateway?.gatewayId,
                    device.barCode,
                    power,
                    mqContext.air_con.ac_mode,
                    mqContext.air_con.ac_ws,
                    mqContext.air_con.ac_temp
                )
            }
            1000119 -> {
                cmd = adcService.queryDeviceState(device.gateway?.gatewayId, device.barCode)
            }
            else -> {
                // Any other function code shows a long toast, and cmd is returned as the empty
                // string.
                ToastUtils.showLong("该类型设备2.0版未适配")
            }
        }
        return cmd
    }

    /**
     * 无状态帧
     */
    fun noStateDevices(): Array<String> {
        // Returns a new array on each call, so callers cannot alter a shared list.
        return arrayOf("55", "56", "82", "1055", "1056", "1082")
    }

    /**
     * 生成发给网关的 ADC 指令 JSON
     *
     * @param adcCmd
     * @param device
     */
    fun getJsonString(adcCmd: String, device: Device): String {
        // dataId is gateway type + gateway id + current millis. time reads the clock again, so the
        // two values can differ by a millisecond. The message is serialized with the shared Gson
        // instance.
        val gatewayMessage = GatewayMessage()
        gatewayMessage.code = 200
        gatewayMessage.dataType = 2001
        gatewayMessage.dataId = device.gateway?.type + device.gateway?.gatewayId + System.currentTimeMillis()
        gatewayMessage.data = GatewayMessage.Action(adcCmd)
        gatewayMessage.time = System.currentTimeMillis()
        return GsonUtils.getGson().toJson(gatewayMessage)
    }

    /**
     * Logs with type 1 through ControlInteractor, while sendQmData logs with 0 through
     * BasicsInteractor2. Errors are only printed, and the result is ignored.
     */
    fun uploadLog(device: Device, jsonObject: JSONObject) {
        ControlInteractor.linkLog(
            device.deviceId,
            device.deviceType,
            device.homeId.toLong(),
            jsonObject.toString(),
            1,
            ""
        ).doFinally { }
            .subscribe({ objectBaseBean: Any? -> }, { throwable: Throwable -> throwable.printStackTrace() })
    }
}
