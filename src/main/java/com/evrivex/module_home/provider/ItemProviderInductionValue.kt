/*
 * Binds sensor devices that report measured values into a list row and routes a row tap to the
 * matching sensor screen. convert shows the icon, name and room, plus a status line in which an
 * unactivated device (mark null or not 0) overrides the error or success state. onClick checks the
 * device type against the DeviceType groups and launches the first screen whose group contains it,
 * passing the device as a serializable "device" extra.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderInductionValue : BaseProvider<Device>() {

    override val layoutId: Int get() {
        return R.layout.item_dev_induction_value
    }

    override val itemViewType: Int get() {
        // Distinct from the other providers' view types so the adapter pairs these rows with this
        // layout.
        return 60005
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        //图标
        Glide.with(context).load(item.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView<ImageView>(R.id.image))
        //标题
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)

        //状态
        if (item.error) {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        } else {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }
        // Checked after the error flag, so the no-activation text and the error icon replace
        // whatever that branch set.
        if (item.mark == null || item.mark != 0) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_activation
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)
        //跳转

        val deviceType: String? = data.deviceType
        // The groups are checked in this order, so a type listed in more than one group goes to
        // its earliest match, and a type in none of the groups launches nothing.
        if (DeviceType.inductionValuePM2.contains(deviceType)) {
            RouterUtil.build("/home/activity/SensorPM25Activity")
                .withSerializable("device", data)
                .launch()
        } else if (DeviceType.inductionValueST.contains(deviceType)) {
            RouterUtil.build("/home/activity/SensorTemperatureActivity")
                .withSerializable("device", data)
                .launch()
        } else if (DeviceType.inductionValueCo.contains(deviceType)) {
            RouterUtil.build("/home/activity/SensorCo2Activity")
                .withSerializable("device", data)
                .launch()
        } else if (DeviceType.inductionValueEnv.contains(deviceType)) {
            RouterUtil.build("/home/activity/EnvSensorActivity").withSerializable("device", data).launch()
        }
    }
}
