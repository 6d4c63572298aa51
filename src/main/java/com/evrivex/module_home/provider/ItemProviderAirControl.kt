/*
 * Renders an air conditioner controller row in the infrared item layout and opens the infrared
 * screen when tapped. The status line is decided in three passes, each overwriting the last: first
 * the error flag, then how recently the device last reported, then activation.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R
import java.io.Serializable

/**
 * 空调控制器
 */
class ItemProviderAirControl : BaseProvider<Device>() {
    override val itemViewType: Int get() {
        return 60009
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_infrared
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
        //判断上次上报时间
        val preTime = PreferencesUtils.getLong(context, item.barCode, 0)
        // The last report time is stored in preferences under the device's barCode. With nothing
        // stored, the default 0 makes the gap the whole current epoch time, so the row shows no
        // gateway link unless TIME exceeds that. This branch always sets both text and icon, so
        // the result of the error check never reaches the final row.
        if (System.currentTimeMillis() - preTime < BaseApplication.TIME) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_has_gatewaynet
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!
                .success()
        } else {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_gatewaynet
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!
                .err()
        }
        // This is the last pass, so a mark that is null or non-zero shows not activated even after
        // a recent report.
        if (item.mark == null || item.mark != 0) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_activation
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon)!!.err()
        }
    }
    /**
     * The cast to Serializable throws ClassCastException if the Device passed in does not
     * implement it.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)

        RouterUtil.build("/home/activity/InfraredActivity")
            .withSerializable("device", data as Serializable)
            .launch()
    }
    /**
     * No child view ids are registered in this provider, so this only delegates to the base class.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)

    }

}
