/*
 * Binds infrared devices into a list row whose status shows gateway reachability and activation,
 * and opens the infrared screen on any row tap. convert sets the icon, name and room, then writes
 * the status line in three passes, each overriding the one before: the error flag, then the time
 * since the gateway last reported, then activation. The last report time is read from preferences,
 * keyed by the device's bar code.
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

class ItemProviderInfrared : BaseProvider<Device>() {

    override val layoutId: Int get() {
        return R.layout.item_dev_infrared
    }

    override val itemViewType: Int get() {
        // Keeps this row type separate from the other providers' types so the adapter uses this
        // layout.
        return 60007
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


        // Gateway reachability: last report time stored per bar code
        if(System.currentTimeMillis() - PreferencesUtils.getLong(context, item.barCode, 0) < BaseApplication.TIME){
            // Reached when the time since the stored report is below BaseApplication.TIME; for
            // example, a report stored 1000 ms ago lands here whenever TIME is more than 1000. The
            // text and icon set here replace those from the error branch.
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_has_gatewaynet
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }else {
            // A bar code with nothing stored reads as 0, so the elapsed value is the whole current
            // epoch time in milliseconds.
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_gatewaynet
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }


        // Last pass: an unactivated device shows no-activation and the error icon whatever the
        // gateway state.
        if (item.mark == null || item.mark != 0) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_activation
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        // Every infrared device opens the same screen, with the device passed as the serializable
        // "device" extra.
        super.onClick(helper, view, data, position)
        //跳转
        RouterUtil.build("/home/activity/InfraredActivity").withSerializable("device", data)
            .launch()
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        // Adds nothing beyond the base provider's child-click behaviour.
        super.onChildClick(helper, view, data, position)
    }
}
