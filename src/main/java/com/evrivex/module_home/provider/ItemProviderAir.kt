/*
 * Renders an air conditioner row and turns its taps into air commands. convert shows the icon,
 * name, room and a status line, and takes the power switch and temperature from controlResult.
 * Tapping the row opens the temperature controller screen. Tapping the switch or the left and
 * right buttons first checks that the device is activated, then builds an MqAirPower from the last
 * controlResult and sends it through ActionManager.air. When no result is known, the defaults are
 * cooling, low wind and 23 degrees.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqAirPower
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R
import java.io.Serializable

/**
 * 空调界面
 */
class ItemProviderAir : BaseProvider<Device>() {
    /**
     * Must stay distinct from the view types of the other providers on the same adapter, since
     * rows are routed to a provider by this value.
     */
    override val itemViewType: Int get() {
        return 60008
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_air_conditioning
    }

    var selectMap = mutableMapOf<Long, Long>()

    init {
        // Registering these ids sends their clicks to onChildClick instead of onClick.
        addChildClickViewIds(R.id.swKey, R.id.swKeyleft, R.id.swKeyRight)
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        //图片
        Glide.with(context)
            .load(item.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView<ImageView>(R.id.image)!!)
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)

        if (item.error) {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!.err()
        } else {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!.success()
        }
        // Runs after the error check, so a device whose mark is null or non-zero shows not
        // activated whatever its error flag is.
        if (item.mark == null || item.mark != 0) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_activation
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!.err()
        }

        //数据控制
        item.controlResult?.let {
            // Only power "on" shows a temperature. Any other value, including null, unchecks the
            // switch and clears the text.
            if (it.power == "on") {
                helper.getView<Switch>(R.id.swKey)!!.setChecked(true)
                helper.setText(R.id.temp, it.temperature + "°C")
            } else {
                helper.getView<Switch>(R.id.swKey)!!.setChecked(false)
                helper.setText(R.id.temp,"")
            }
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)
        RouterUtil.build("/home/activity/TemperatureControllerActivity")
            .withSerializable("device", data as Serializable)
            .launch()

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Uses the same activation rule as convert: only mark 0 may be controlled. Anything else
        // shows a toast and sends no command.
        if (data.mark == null || data.mark != 0) {
            ToastUtils.showShort(R.string.home_room_device_control_need_active)
            return
        }
        when(view.id){
            // With no controlResult, the command uses low wind, cooling and 23 degrees, with power
            // taken from the switch.
            R.id.swKey->{
                //操作开关
                data.controlResult?.let {
                    // Speed and mode both start at 1, so an unrecognised string falls back to low
                    // wind and cooling. For example, speed "middle" becomes 2, which actionAir
                    // turns back into "middle".
                    var speed = 1 //风速
                    when(it.speed){
                        "auto" ->speed = 4 //自动
                        "low"->speed =1 //弱风
                        "middle"->speed =2 //中风
                        "high"->speed =3 //强风
                    }

                    var mode = 1 //工作模式
                    when (it.model) {
                        "cool" -> mode = 1 //制冷
                        "heat" -> mode = 2 //制热
                        "fan" -> mode = 3 //送风
                    }
                    // temperature is parsed with toInt, so a non-numeric value throws. The
                    // switch's current checked state becomes the power flag.
                    actionAir(
                        data,
                        speed,
                        mode,
                        it.temperature.toInt(),
                        helper.getView<Switch>(R.id.swKey)!!.isChecked
                    )
                } ?: actionAir(data, 1, 1, 23, helper.getView<Switch>(R.id.swKey)!!.isChecked)
            }
            R.id.swKeyleft->{
                control(data,true)
            }
            R.id.swKeyRight->{
                control(data,false)
            }
        }

    }

    private fun open(device: Device, isOpen: Boolean) {
        val air = MqAirPower()
        air.setPower_switch(isOpen)
        air.ac_mode = "制冷"
        air.ac_ws = "低风"
        air.ac_temp = 21
        ActionManager.air(device, air)
    }

    private fun adjust(device: Device, isAdd: Boolean) {
        device.mqContext.air_con?.let {
            val air = MqAirPower()
            air.setPower_switch(true)
            air.ac_mode = it.ac_mode
            air.ac_ws = it.ac_ws
            if (isAdd) {
                if (it.ac_temp < 30) {
                    it.ac_temp++
                    air.ac_temp = it.ac_temp
                }
            } else {
                if (it.ac_temp > 16) {
                    it.ac_temp--
                    air.ac_temp = it.ac_temp
                }
            }
            ActionManager.air(device, air)
        }
    }

    /**
     * Steps the last reported temperature by one and passes the model and speed strings through
     * unchanged. The step is applied only inside 16..33: "26" with isAdd true sends 27, but "33"
     * sends a command without setting ac_temp. With no controlResult it powers on with the
     * defaults instead.
     */
    private fun control(device: Device,isAdd: Boolean){
        device.controlResult?.let {
            val air = MqAirPower()
            air.setPower_switch(true)
            air.ac_mode = it.model
            air.ac_ws = it.speed
            var temp=it.temperature.toInt()

            if (isAdd) {
                if (temp < 33) {
                    air.ac_temp = temp+1
                }
            } else {
                if (temp > 16) {
                    air.ac_temp = temp-1
                }
            }
            ActionManager.air(device, air)
        }?:actionAir(device, 1, 1, 23, true)

    }

    /**
     * Translates the numeric codes into command strings. Mode 1 to 3 become cool, heat and fan,
     * and wind 1 to 4 become low, middle, high and auto. A code outside these leaves that field
     * unset.
     */
    private fun actionAir(
        device: Device,
        wind: Int,
        mode: Int,
        temp: Int,
        isOpen: Boolean
    ) {
        val air = MqAirPower()
        when (mode) {
            1 -> air.ac_mode = "cool"
            2 -> air.ac_mode = "heat"
            3 -> air.ac_mode = "fan"
        }
        when (wind) {
            1 -> air.ac_ws = "low"
            2 -> air.ac_ws = "middle"
            3 -> air.ac_ws = "high"
            4 -> air.ac_ws = "auto"
        }
        air.setPower_switch(isOpen)
        air.ac_temp = temp


        // 控制发送指令
        ActionManager.air(device, air)
    }
}
