/*
 * Renders a lamp device row and turns taps into navigation or on/off dimmer commands. convert
 * fills the row from the Device: name, room and an online/activation badge, then uses the loop
 * values in controlResult to tint the lamp icon and set the on/off switch. onClick and
 * onChildClick both sort the device by its type into the dimming, lrDimming and rgbDimming lists
 * held by BaseApplication's deviceTypeListBean. A row tap opens the matching lamp screen. A switch
 * tap sends one dimmer1 command that turns every loop fully on or off.
 */
package com.evrivex.module_home.provider

import android.graphics.Color
import android.view.View
import android.widget.Switch
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderLamp : BaseProvider<Device>() {

    var selectMap: MutableMap<Long, Long> = mutableMapOf()

    init {
        // Registers the switch so its taps reach onChildClick rather than onClick.
        addChildClickViewIds(R.id.swKey)
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_lamp
    }

    override val itemViewType: Int get() {
        return 60003
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        Glide.with(context).load(item.iconImage).placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView(R.id.image))
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)
        // The error/success badge set here is only provisional: the activation check below
        // replaces it.
        if (item.error) {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        } else {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }
        // Any mark other than 0, null included, means the device is not activated. This overrides
        // the badge even when error is false, so a device with mark = 1 shows the no-activation
        // text with the err icon.
        if (item.mark == null || item.mark !=0){
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_activation)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

        val roundView = helper.getView<RoundStateView>(R.id.lampStateIcon)
        // Resets the lamp icon to grey on every bind, before the early return below, so a device
        // without results never shows a colour from an earlier bind.
        roundView.setColor(ContextCompat.getColor(context, R.color.black9))

        val dimming = BaseApplication.getInstance().deviceTypeListBean?.dimming
        val wcdimming = BaseApplication.getInstance().deviceTypeListBean?.lrDimming
        val rgbdimming = BaseApplication.getInstance().deviceTypeListBean?.rgbDimming

        // With no control result the switch is forced off and the icon stays grey.
        if (item.controlResult == null) {
            helper.getView<Switch>(R.id.swKey).isChecked = false
            return
        }
        var status = false
        var redColor = 0
        var bluColor = 0
        var greColor = 0
        // Each loop status is parsed with toInt, so it must be a numeric string. A non-numeric
        // value throws here.
        item.controlResult?.let { result ->
            result.list.forEach {
                // The device counts as lit if any loop reports a status other than "0".
                if (it.status != "0") {
                    status = true
                }
                // Loops 1, 2 and 3 are kept as colour values for RGB types. Loop numbers outside
                // 1–3 add to the lit flag only.
                if (it.loopNumber == "1") {
                    redColor = it.status.toInt()
                }
                if (it.loopNumber == "2") {
                    bluColor = it.status.toInt()
                }
                if (it.loopNumber == "3") {
                    greColor = it.status.toInt()
                }
            }
            if (status) {
                roundView.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.success_hint_color
                    )
                )
            } else {
                roundView.setColor(ContextCompat.getColor(context, R.color.black9))
            }
            // For RGB types the real colour replaces the green/grey hint. Loops 1, 2 and 3 feed
            // Color.rgb's first, second and third arguments, which expect 0–255. For example,
            // statuses "255", "0", "0" give pure red.
            if (rgbdimming != null && rgbdimming.contains(item.deviceType)) {
                roundView.setColor(Color.rgb(redColor, bluColor, greColor))
            }
            // Each flag starts non-zero and only ever drops to 0 when its loop reports 0. The
            // switch is rewritten on every pass, so after the last pass it is on if any loop
            // counted for this list size is non-zero.
            var swKey1 = 100
            var swKey2 = 100
            var swKey3 = 100
            var swKey4 = 100
            for (it in result.list) {

                // The list size sets how many loop numbers are read. With size 2, a loop numbered
                // "3" is ignored. Sizes other than 1–4 leave the switch unchanged.
                when (result.list.size) {
                    1 -> {
                        if (it.loopNumber == "1") {
                            if (it.status.toInt() == 0) swKey1 = 0
                        }
                        helper.getView<Switch>(R.id.swKey).isChecked = swKey1 != 0
                    }

                    2 -> {
                        if (it.loopNumber == "1") {
                            if (it.status.toInt() == 0) swKey1 = 0
                        }
                        if (it.loopNumber == "2") {
                            if (it.status.toInt() == 0) swKey2 = 0
                        }
                        // Worked example: loop 1 at "0" and loop 2 at "40" give swKey1 = 0 and
                        // swKey2 = 100, so the switch shows on.
                        helper.getView<Switch>(R.id.swKey).isChecked = swKey1 != 0 || swKey2 != 0
                    }

                    3 -> {
                        if (it.loopNumber == "1") {
                            if (it.status.toInt() == 0) swKey1 = 0
                        }
                        if (it.loopNumber == "2") {
                            if (it.status.toInt() == 0) swKey2 = 0
                        }
                        if (it.loopNumber == "3") {
                            if (it.status.toInt() == 0) swKey3 = 0
                        }
                        helper.getView<Switch>(R.id.swKey).isChecked =
                            swKey1 != 0 || swKey2 != 0 || swKey3 != 0
                    }

                    4 -> {
                        if (it.loopNumber == "1") {
                            if (it.status.toInt() == 0) swKey1 = 0
                        }
                        if (it.loopNumber == "2") {
                            if (it.status.toInt() == 0) swKey2 = 0
                        }
                        if (it.loopNumber == "3") {
                            if (it.status.toInt() == 0) swKey3 = 0
                        }
                        if (it.loopNumber == "4") {
                            if (it.status.toInt() == 0) swKey4 = 0
                        }
                        helper.getView<Switch>(R.id.swKey).isChecked =
                            swKey1 != 0 || swKey2 != 0 || swKey3 != 0 || swKey4 != 0
                    }
                }
            }
        }


    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)

        val dimming = BaseApplication.getInstance().deviceTypeListBean?.dimming
        val wcdimming = BaseApplication.getInstance().deviceTypeListBean?.lrDimming
        val rgbdimming = BaseApplication.getInstance().deviceTypeListBean?.rgbDimming

        // The three type checks are independent ifs, not else-ifs, so a type listed in several
        // lists launches several screens. A dimming device with 0 or more than 3 loopDates opens
        // nothing from this branch.
        if (dimming != null && dimming.contains(data.deviceType)) {
            if (data.loopDates.size == 1) {
                RouterUtil.build("/home/activity/lamp1Activity")
                    .withSerializable("device", data)
                    .launch()
            } else if (data.loopDates.size == 2) {
                RouterUtil.build("/home/activity/lamp2Activity")
                    .withSerializable("device", data)
                    .launch()
            } else if (data.loopDates.size == 3) {
                RouterUtil.build("/home/activity/lamp3Activity")
                    .withSerializable("device", data)
                    .launch()
            }
        }

        if (wcdimming != null && wcdimming.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/lampWarmCoolActivity")
                .withSerializable("device", data)
                .launch()
        }

        if (rgbdimming != null && rgbdimming.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/lampRGBActivity")
                .withSerializable("device", data)
                .launch()
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Unactivated devices get a toast and no command, matching the no-activation badge shown
        // by convert.
        if (data.mark == null || data.mark !=0){
            ToastUtils.showShort(R.string.home_room_device_control_need_active)
            return
        }
        when (view.id) {
            R.id.swKey -> {
                // The switch's current checked state is used as the target: checked sends the on
                // values, unchecked sends zeros.
                val checked = if (helper.getView<Switch>(R.id.swKey).isChecked) {
                    true
                } else {
                    false
                }

                val dimming = BaseApplication.getInstance().deviceTypeListBean?.dimming
                val wcdimming = BaseApplication.getInstance().deviceTypeListBean?.lrDimming
                val rgbdimming = BaseApplication.getInstance().deviceTypeListBean?.rgbDimming

                // Dispatch follows the same type and loop-count rules as onClick. A type in
                // several lists therefore sends several commands.
                if (dimming != null && dimming.contains(data.deviceType)) {
                    if (data.loopDates.size == 1) {
                        action1(checked, data)
                    } else if (data.loopDates.size == 2) {
                        action2(checked, data)
                    } else if (data.loopDates.size == 3) {
                        action3(checked, data)
                    }
                }

                if (wcdimming != null && wcdimming.contains(data.deviceType)) {
                    actionWC(checked, data)
                }

                if (rgbdimming != null && rgbdimming.contains(data.deviceType)) {
                    actionRGB(checked, data)
                }
            }
        }
    }

    /**
     * The single-loop command sets only the first channel to 100 or 0 and passes the remaining
     * arguments as empty strings.
     */
    private fun action1(isOpen: Boolean, device: Device) {
        if (isOpen) {
            ActionManager.dimmer1(device, "100", "", "", "", "")
        } else {
            ActionManager.dimmer1(device, "0", "", "", "", "")
        }
    }

    private fun action2(isOpen: Boolean, device: Device) {
        if (isOpen) {
            ActionManager.dimmer1(device, "100", "100", "", "", "")
        } else {
            ActionManager.dimmer1(device, "0", "0", "", "", "")
        }
    }

    private fun action3(isOpen: Boolean, device: Device) {
        if (isOpen) {
            ActionManager.dimmer1(device, "100", "100", "100", "", "")
        } else {
            ActionManager.dimmer1(device, "0", "0", "0", "", "")
        }
    }

    /**
     * Warm/cool lamps drive two channels with the same values as a two-loop dimmer.
     */
    private fun actionWC(isOpen: Boolean, device: Device) {
        if (isOpen) {
            ActionManager.dimmer1(device, "100", "100", "", "", "")
        } else {
            ActionManager.dimmer1(device, "0", "0", "", "", "")
        }
    }

    /**
     * RGB lamps use 255 rather than 100 as the "on" value and drive four channels.
     */
    private fun actionRGB(isOpen: Boolean, device: Device) {
        if (isOpen) {
            ActionManager.dimmer1(device, "255", "255", "255", "255", "")
        } else {
            ActionManager.dimmer1(device, "0", "0", "0", "0", "")
        }
    }

    private fun setCheck() {
    }
}
