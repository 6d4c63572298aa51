/*
 * Shows a wall-hanging furnace and controls it. It reads the device's power, summer or winter
 * mode, temperatures, component states and weekly schedule through a chain of numbered status
 * queries. Clicks send numbered commands through ActionManager. Results come into upState1, which
 * merges partial answers into mControlResult and then redraws every view from it. Query "1" has to
 * arrive before anything else is kept or drawn. The temperature setpoints only change when a query
 * "6" result comes back, not when a button is pressed.
 */
package com.evrivex.module_home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.utils.MLog
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityWallHangingFurnaceBinding
import kotlinx.android.synthetic.main.activity_wall_hanging_furnace.*

class WallHangingFurnaceActivity : DeviceBaseActivity<ActivityWallHangingFurnaceBinding, BaseViewModel>(){
    // Mirrors workModel from the last redraw: 0 shows the summer tab and 1 the winter tab. The tab
    // clicks read it to skip sending the mode that is already active.
    var curTab = 0
    // Accumulated device status. Only a query "1" result assigns it, and query results "2" to "6"
    // copy their fields into it. While it is null, set results are ignored and no redraw happens.
    private var mControlResult: ControlResult? = null
    // Set from power during each redraw. The switch click sends the opposite state, so it is only
    // as current as the last status that was drawn.
    var isOpen: Boolean = false
    // Bathroom setpoint used as the base for the four bathroom +/- buttons, which keep it within
    // 30..60. Only query "6" refreshes it, so two fast presses at 45 both send 46.
    var cur_bathroom_temperature: Int = 30//卫浴温度
    // Heating setpoint for the heating +/- buttons, kept within 30..80, and likewise refreshed
    // only by query "6".
    var cur_supply_heating_temperature:Int = 30//供暖温度

    // True until the first query "6" result arrives. While true, a finished query "1" goes on to
    // "6" instead of "2", and that first "6" result then starts the schedule queries "2" to "5".
    var isFirst: Boolean = true

    // The screen needs no behaviour beyond a plain BaseViewModel.
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    // Starts the query chain at step "1". Each later step is started from the doFinally of
    // queryDeviceState or from upState1.
    override fun initData() {
        queryDeviceState("1")
    }

    // Binds every control's click stream. Each handler acts only when device.mark is 0 and
    // otherwise calls active(device). Errors in a stream are only printed. The first argument to
    // controlWallHangingFurnace picks what is changed: 1 power, 2 mode, 3 bathroom setpoint, 4
    // heating setpoint.
    override fun initViewObservable() {
        ll_summer.clicks()//按钮
                .subscribe({
                    // Sends summer mode (0) only when winter is showing, so tapping the tab that
                    // is already selected sends nothing.
                    if (device.mark == 0){
                        if (curTab == 1){
                            ActionManager.controlWallHangingFurnace(device, 2, 0)
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        ll_winter.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // Sends winter mode (1) only when summer is showing.
                        if (curTab == 0){
                            ActionManager.controlWallHangingFurnace(device, 2, 1)
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        iv_switch.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // Sends 0 when the furnace is shown as on and 1 when it is shown as off.
                        if (isOpen){
                            ActionManager.controlWallHangingFurnace(device, 1, 0)
                        }else{
                            ActionManager.controlWallHangingFurnace(device, 1, 1)
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        tv_winner_bathroom_temperature_add.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // Upper bound 60: at 60 only a toast appears, and at 59 the command
                        // carries 60.
                        if (cur_bathroom_temperature<60) {
                            ActionManager.controlWallHangingFurnace(device, 3, cur_bathroom_temperature+1)
                        }else{
                            Toast.makeText(this,"已经是可设置最高温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        tv_winner_bathroom_temperature_sub.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // Lower bound 30: at 30 only a toast appears, and at 31 the command
                        // carries 30.
                        if (cur_bathroom_temperature>30) {
                            ActionManager.controlWallHangingFurnace(device, 3, cur_bathroom_temperature-1)
                        }else{
                            Toast.makeText(this,"已经是可设置最低温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        // The summer buttons share the same bathroom setpoint and command 3 as the winter pair.
        // Only the visible tab's pair can be reached.
        tv_summer_bathroom_temperature_add.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        if (cur_bathroom_temperature<60) {
                            ActionManager.controlWallHangingFurnace(device, 3, cur_bathroom_temperature+1)
                        }else{
                            Toast.makeText(this,"已经是可设置最高温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        tv_summer_bathroom_temperature_sub.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        if (cur_bathroom_temperature>30) {
                            ActionManager.controlWallHangingFurnace(device, 3, cur_bathroom_temperature-1)
                        }else{
                            Toast.makeText(this,"已经是可设置最低温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        tv_supply_heating_temperature_add.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // The heating setpoint goes up to 80, a higher limit than the bathroom
                        // setpoint has.
                        if (cur_supply_heating_temperature<80) {
                            ActionManager.controlWallHangingFurnace(device, 4, cur_supply_heating_temperature+1)
                        }else{
                            Toast.makeText(this,"已经是可设置最高温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        tv_supply_heating_temperature_sub.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        // Same lower bound of 30 as the bathroom setpoint.
                        if (cur_supply_heating_temperature>30) {
                            ActionManager.controlWallHangingFurnace(device, 4, cur_supply_heating_temperature-1)
                        }else{
                            Toast.makeText(this,"已经是可设置最低温度了",Toast.LENGTH_SHORT).show()
                        }
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        // Hands the whole accumulated status and the device to the schedule screen as serializable
        // extras. If query "1" has not returned yet, the "schedule" extra is null.
        ll_set_time.clicks()//按钮
                .subscribe({
                    if (device.mark == 0){
                        val intent = Intent(this, WallHangingFurnaceSetTimeActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("schedule", mControlResult)
                        bundle.putSerializable("device", device)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }else{
                        active(device)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
    }
    // Reacts only to type "wallHangingStove". It first sorts the message into a set result or a
    // query result and updates state, then redraws every view from mControlResult.
    override fun upState1(controlResult: Any, type: String) {
        Log.d("upState1",type)
        // The cast throws if the caller passes anything other than a ControlResult.
        val controlResult = controlResult as ControlResult
        if (type == "wallHangingStove") {
            //有numericalId或setResult表示设置结果,否则为查询结果
            if (!TextUtils.isEmpty(controlResult.numericalId) || controlResult.setResult != null) {
                // Set results are dropped until query "1" has filled mControlResult. Only a
                // setResult of exactly 1 leads to a re-query.
                if (mControlResult != null) {
                    Log.i("ljg","controlResult.setResult"+controlResult.setResult)
                    if (controlResult.setResult != null && controlResult.setResult == 1) {
                        // Chooses what to re-read after a successful set. Keys 1, 2 and 5 restart
                        // the chain at "1". Keys 3 and 4 re-read query "6", which carries the
                        // setpoints. Key 6 re-reads the schedule from "2" after a delay.
                        when (controlResult.loopKeyNumber) {
                            1, 2 -> {
                                queryDeviceState("1")
                            }
                            3, 4 -> {
                                queryDeviceState("6")
                            }
                            5 -> {
                                queryDeviceState("1")
                            }
                            6 -> {
                                // The 2 s wait runs on a separate thread, so the UI thread is not
                                // blocked. The "2" query then chains on through "5".
                                Thread {
                                    Thread.sleep(2000L)
                                    queryDeviceState("2")
                                }.start()
                            }
                        }
                    }
                }
            } else {
                // Query "1" replaces the whole object. Schedule lists and setpoints merged from
                // earlier results are then whatever this result carries, until queries "2" to "6"
                // answer again. The schedule value is broadcast locally as an Int and must not be
                // null.
                if (controlResult.functionQuery == "1") {
                    mControlResult = controlResult
                    val cabinetOpen = Intent("wallHangingIsOpenAll")
                    cabinetOpen.putExtra("schedule", mControlResult!!.schedule!!.toInt())

                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(cabinetOpen)
                }else{
                    // Results "2" to "6" are dropped if no query "1" result is held yet, because
                    // there is nothing to merge into.
                    if (mControlResult != null) {
                        when (controlResult.functionQuery) {
                            "2" -> {//周一、周二内容
                                mControlResult!!.mondayOpenHourList = controlResult.mondayOpenHourList
                                mControlResult!!.tuesdayOpenHourList = controlResult.tuesdayOpenHourList;
                            }
                            "3" -> {//周三、周四内容
                                mControlResult!!.wedesdayOpenHourList = controlResult.wedesdayOpenHourList;
                                mControlResult!!.thursdayOpenHourList = controlResult.thursdayOpenHourList;
                            }
                            "4" -> {//周五、周六内容
                                mControlResult!!.fridayOpenHourList = controlResult.fridayOpenHourList;
                                mControlResult!!.saturdayOpenHourList = controlResult.saturdayOpenHourList;
                            }
                            "5" -> {//周日内容
                                mControlResult!!.sundayOpenHourList = controlResult.sundayOpenHourList;
                            }
                            "6" -> {//查询6：温度设置查询结果
                                // A reported setpoint of 0 becomes 30, the lowest value the
                                // buttons allow, so the +/- bounds start from a valid value. For
                                // example, a reported 0 shows as 30℃ and the first add sends 31.
                                mControlResult!!.bathroomTemperatureSet = if (controlResult.bathroomTemperatureSet == 0) 30 else controlResult.bathroomTemperatureSet;
                                mControlResult!!.heatingTemperatureSet = if (controlResult.heatingTemperatureSet == 0) 30 else controlResult.heatingTemperatureSet;
                                cur_bathroom_temperature = mControlResult!!.bathroomTemperatureSet!!.toInt()
                                cur_supply_heating_temperature = mControlResult!!.heatingTemperatureSet!!.toInt()
                                // Only the first "6" result starts the schedule queries. Later "6"
                                // results, such as those after temperature sets, update only the
                                // setpoints.
                                if (isFirst) {
                                    isFirst = false
                                    queryDeviceState("2")
                                }

                            }
                        }
                    }
                }
            }

            // Everything below dereferences power, workModel and the temperatures with !!, so a
            // status lacking any of them throws here.
            if (mControlResult == null) {
                return
            }
            // A power value other than 0 or 1 leaves isOpen and the on/off views as they were.
            if (mControlResult!!.power!!.toInt() == 0) {
                isOpen = false
                iv_switch.setImageResource(R.mipmap.icon_light_off)
                ll_content.visibility = View.GONE
                ll_not_open.visibility = View.VISIBLE
            } else if (mControlResult!!.power!!.toInt() == 1) {
                isOpen = true
                iv_switch.setImageResource(R.mipmap.icon_light_on)
                ll_content.visibility = View.VISIBLE
                ll_not_open.visibility = View.GONE
            }
            // curTab takes workModel even when it is neither 0 nor 1. In that case the tab visuals
            // below stay as they were. Winter mode alone shows the heat-sink icon and the schedule
            // entry.
            curTab = mControlResult!!.workModel!!.toInt()
            if (mControlResult!!.workModel == 0) {
                ll_summer.setBackgroundResource(R.drawable.wall_hanging_tab_item_on)
                tv_summer.setTextColor(Color.parseColor("#EDEDED"))
                ll_winter.setBackgroundColor(Color.TRANSPARENT)
                tv_winner.setTextColor(Color.parseColor("#8E8E8E"))
                ll_summer_content.visibility = View.VISIBLE
                rl_winner_content.visibility = View.GONE
                iv_heat_sink.visibility = View.GONE
                ll_set_time.visibility = View.GONE

            } else if (mControlResult!!.workModel == 1) {
                ll_winter.setBackgroundResource(R.drawable.wall_hanging_tab_item_on)
                tv_winner.setTextColor(Color.parseColor("#EDEDED"))
                ll_summer.setBackgroundColor(Color.TRANSPARENT)
                tv_summer.setTextColor(Color.parseColor("#8E8E8E"))
                ll_summer_content.visibility = View.GONE
                rl_winner_content.visibility = View.VISIBLE
                iv_heat_sink.visibility = View.VISIBLE
                ll_set_time.visibility = View.VISIBLE
            }
            // The measured bathroom temperature goes only to the label of the active tab. The
            // setpoint labels on both tabs are always refreshed from the cur_ values.
            if (curTab == 0) {
                tv_summer_bathroom_temperature.text = "${mControlResult!!.bathroomTemperature!!.toInt()}℃"
            } else {
                tv_winner_bathroom_temperature.text = "${mControlResult!!.bathroomTemperature!!.toInt()}℃"
            }
            tv_supply_heating_temperature.text = "${mControlResult!!.heatingTemperature!!.toInt()}℃"
            tv_summer_bathroom_temperature_set.text = "${cur_bathroom_temperature}℃"
            tv_winner_bathroom_temperature_set.text = "${cur_bathroom_temperature}℃"
            tv_supply_heating_temperature_set.text = "${cur_supply_heating_temperature}℃"

            // Each component icon is drawn as on only when its field equals 1. Any other value,
            // null included, shows the off icon.
            if (mControlResult!!.burningState == 1) {
                iv_burn.setImageResource(R.mipmap.icon_burn_on)
            } else {
                iv_burn.setImageResource(R.mipmap.icon_burn_off)
            }
            if (mControlResult!!.waterFlow == 1) {
                iv_bathing.setImageResource(R.mipmap.icon_bathing_on)
            } else {
                iv_bathing.setImageResource(R.mipmap.icon_bathing_off)
            }
            if (mControlResult!!.fanState == 1) {
                iv_fan.setImageResource(R.mipmap.icon_fan_on)
            } else {
                iv_fan.setImageResource(R.mipmap.icon_fan_off)
            }
            if (mControlResult!!.waterPumpState == 1) {
                iv_water_mercury.setImageResource(R.mipmap.icon_water_mercury_on)
            } else {
                iv_water_mercury.setImageResource(R.mipmap.icon_water_mercury_off)
            }
            if (mControlResult!!.thermostatState == 1) {
                iv_thermostat.setImageResource(R.mipmap.icon_thermostat_on)
            } else {
                iv_thermostat.setImageResource(R.mipmap.icon_thermostat_off)
            }
            if (mControlResult!!.preventFrostbite == 1) {
                iv_freeze_proofing.setImageResource(R.mipmap.icon_freeze_proofing_on)
            } else {
                iv_freeze_proofing.setImageResource(R.mipmap.icon_freeze_proofing_off)
            }
            // A heatingMethod of 1 shows the radiator icon, and any other value shows the
            // underfloor heating icon.
            if (mControlResult!!.heatingMethod == 1) {
                iv_heat_sink.setImageResource(R.mipmap.icon_heat_sink)
            } else {
                iv_heat_sink.setImageResource(R.mipmap.icon_underfloor_heating)
            }
        }
    }
    // Requests one numbered status step for this device through ControlInteractor.getDeviceStatus,
    // with machineStatus as the state-machine step. Every early return below also ends the query
    // chain, because the next step is only started from doFinally.
    private fun queryDeviceState(machineStatus: String) {
        MLog.d("DeviceBaseActivity--queryDeviceState device type==>${device.deviceType}")
        //以下类型的设备不进行状态查询
        val deviceTypes1 = BaseApplication.getInstance().deviceTypeListBean?.switches
        val deviceTypesMusic = BaseApplication.getInstance().deviceTypeListBean?.music
        val deviceTypesIr = BaseApplication.getInstance().deviceTypeListBean?.infrared
        val deviceTypesSensor = BaseApplication.getInstance().deviceTypeListBean?.sensors
        val deviceTypesVoice = BaseApplication.getInstance().deviceTypeListBean?.voiceClass
        val deviceTypesGate = BaseApplication.getInstance().deviceTypeListBean?.gateway
        // Devices whose type is in the music, sensor, infrared or gateway lists are never queried.
        // A list that is null does not exclude anything.
        if (deviceTypesMusic != null && BaseApplication.getInstance().deviceTypeListBean.music.contains(device.deviceType)) {
            return
        }
        if (deviceTypesSensor != null && BaseApplication.getInstance().deviceTypeListBean.sensors.contains(device.deviceType)) {
            return
        }
        if (deviceTypesIr != null && BaseApplication.getInstance().deviceTypeListBean.infrared.contains(device.deviceType)) {
            return
        }
        // Voice-class types are skipped only when both lists exist and the type is not also listed
        // as a switch.
        if (deviceTypes1 != null && !BaseApplication.getInstance().deviceTypeListBean.switches.contains(device.deviceType)
            && deviceTypesVoice != null && (BaseApplication.getInstance().deviceTypeListBean.voiceClass.contains(device.deviceType))) {
            return
        }
        if (deviceTypesGate != null && BaseApplication.getInstance().deviceTypeListBean.gateway.contains(device.deviceType)) {
            return
        }
        if (device.gateway == null) {//无网关返回
            ToastUtils.showShort(com.example.lib_common.R.string.gateway_null)
            return
        }
        when {
            // A device with a non-zero mark gets a toast instead of a query, which matches the
            // click handlers routing such devices to active(device).
            device.mark != 0 -> {
                ToastUtils.showShort(com.example.lib_common.R.string.query_device_status_mark)
                return
            }
            else -> {
                val currentHome = BaseApplication.getInstance()
                        .currentHome
                // Every connection field the request needs must be present, otherwise the method
                // returns without a message.
                if (device.gateway == null || device.gateway.gatewayId == null
                        || device.gateway.gatewayVersion == null ||
                        device.gateway.type == null ||
                        device.gateway.mqttReadTopic == null ||
                        device.gateway.mqttHost == null ||
                        device.gateway.mqttPort == null ||
                        device.gateway.adcKey == null ||
                        device.barCode == null ||
                        device.deviceId == null ||
                        device.deviceType == null) {
                    return
                }
                // Missing indoor or outdoor addresses are sent as empty strings rather than null.
                if (device.indoorAddress == null) device.indoorAddress = ""
                if (device.outdoorAddress == null) device.outdoorAddress = ""


                Log.i("ljg","queryDeviceState(machineStatus:String)"+machineStatus)
                val gateway = device.gateway
                gateway?.let {
                    // The success handler of the subscription does nothing with the returned
                    // value. Only errors are printed.
                    ControlInteractor
                        .getDeviceStatus(device.barCode, //组件条码
                                it.gatewayId,
                                it.gatewayVersion,
                                device.deviceId,
                                it.type,
                                device.deviceType, //设备类型
                                it.mqttHost,
                                it.mqttReadTopic,
                                it.mqttPort,
                                it.adcKey,
                                device.indoorAddress,
                                device.outdoorAddress,
                                machineStatus //状态机
                        )
                            .doFinally {
                                // The pause runs on a new thread for each step, so the UI thread
                                // never waits, and the next request starts from that thread.
                                Thread {
                                    Thread.sleep(500)
                                    // Every finished query, whether it succeeded or failed, starts
                                    // the next one 500 ms later until 5 is reached. Until the first
                                    // query 6 result arrives, "1" is followed by "6", whose result
                                    // starts "2". Otherwise querying "1" walks through 1 to 5,
                                    // querying "2" walks through 2 to 5, and "6" is queried on its own.
                                    if (machineStatus == "1" && isFirst) {
                                        // After "6" the chain always stops here, whatever isFirst
                                        // is, because 6 is not below 5. The schedule steps "2" to
                                        // "5" depend on a "6" result reaching upState1. If none
                                        // arrives, they are not queried.
                                        queryDeviceState("6")
                                    } else if (machineStatus.toInt() < 5) {
                                        // For example, "3" leads to "4", then "5", and stops at 5.
                                        // A machineStatus that is not a number would make toInt
                                        // throw on this thread.
                                        queryDeviceState((machineStatus.toInt() + 1).toString())
                                    }

                                }.start()
                            }
                            .subscribe({

                            }, { throwable ->
                                throwable.printStackTrace()
                            })
                }
            }
        }
    }
}
