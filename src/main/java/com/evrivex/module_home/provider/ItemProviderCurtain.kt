/*
 * Binds curtain devices into a row of a multi-type list and handles taps on the row and on its
 * three key buttons. convert fills in the icon, name, room and a status line, then repaints the
 * left, stop and right keys from the device's reported channel-1 status. Tapping the row opens a
 * one- or two-channel curtain screen, chosen by how many loops the device has. Tapping a key sends
 * an open, stop or close action for channel 1 through ActionManager. Both the status line and the
 * key clicks depend on mark being 0.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderCurtain : BaseProvider<Device>() {
    var selectMap: MutableMap<Long, Long> = mutableMapOf()

    init {
        // Registering the three key ids makes the adapter deliver their clicks to onChildClick
        // instead of treating them as row clicks.
        addChildClickViewIds(R.id.swKeyleft, R.id.swKeyStop, R.id.swKeyRight)
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_curtain
    }

    override val itemViewType: Int get() {
        // Must differ from the other providers' view types so the adapter pairs curtain rows with
        // this provider and layout.
        return 60006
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
        // Runs after the error check, so an unactivated device (mark null or anything other than
        // 0) shows the no-activation text and the error icon whatever the error flag says.
        if (item.mark == null || item.mark != 0) {
            helper.setText(
                R.id.deviceStateText,
                R.string.home_room_item_device_state_no_activation
            )
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

        // Rows are recycled, so every key is first reset to its off image; without this a key lit
        // for an earlier device could stay lit here.
        showKeysOff(helper)
        if (item.controlResult != null) {
            // Only entries for loop "1" change the keys, and each one resets all keys before
            // lighting one, so if several such entries exist the last one decides.
            for (dto in item.controlResult.list) {
                // Type "1066" uses its own status codes and has no stop state: "64" lights the
                // left key and "0" the right one, and any other status leaves all keys off.
                if (item.deviceType == "1066") {
                    if (dto.loopNumber == "1") {
                        //开关通道1
                        showKeysOff(helper)
                        when (dto.status) {
                            "64" -> {
                                helper.getView<Button>(R.id.swKeyleft)
                                    .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_left_on))
                            }
                            "0" -> helper.getView<Button>(R.id.swKeyRight)
                                .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_right_on))
                        }

                    }
                } else {
                    if (dto.loopNumber == "1") {
                        //开关通道1
                        showKeysOff(helper)
                        // For other curtain types, "241" lights the left key, "240" the stop key
                        // and "242" the right one; for example, status "240" shows stop on and the
                        // other two off.
                        when (dto.status) {
                            "242" -> helper.getView<Button>(R.id.swKeyRight)
                                .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_right_on))
                            "241" -> helper.getView<Button>(R.id.swKeyleft)
                                .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_left_on))
                            "240" -> helper.getView<Button>(R.id.swKeyStop)
                                .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_stop_on))
                        }

                    }
                }
            }
        }



    }

    /**
     * Sets all three key backgrounds to their off images; convert calls it before deciding which
     * single key, if any, to light.
     */
    private fun showKeysOff(helper: BaseViewHolder) {
        helper.getView<Button>(R.id.swKeyleft)
            .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_left_off))
        helper.getView<Button>(R.id.swKeyStop)
            .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_stop_off))
        helper.getView<Button>(R.id.swKeyRight)
            .setBackground(AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_right_off))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)
        //跳转
        if (BaseApplication.getInstance().deviceTypeListBean != null && !BaseApplication.getInstance().deviceTypeListBean
                .curtains.isNullOrEmpty()
        ) {
            val deviceTypList = BaseApplication.getInstance().deviceTypeListBean
                .curtains
            // Navigation needs the app-wide curtain type list to be loaded and non-empty and to
            // contain this type; otherwise the tap does nothing beyond super.
            val deviceType: String? = data.deviceType
            if (deviceTypList.contains(deviceType)) {
                // One loop opens the single-channel screen and two loops the dual-channel screen;
                // any other count, including zero, opens nothing. The device goes along as a
                // serializable extra under "device".
                if (data.loopDates.size == 1) {
                    //单路
                    RouterUtil.build("/home/activity/Curtain1Activity")
                        .withSerializable("device", data)
                        .launch()
                } else if (data.loopDates.size == 2) {
                    //二路
                    RouterUtil.build("/home/activity/Curtain2Activity")
                        .withSerializable("device", data)
                        .launch()
                }
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)
        // An unactivated device gets a toast and no command is sent, which matches the
        // no-activation status that convert shows.
        if (data.mark == null || data.mark != 0) {
            ToastUtils.showShort(R.string.home_room_device_control_need_active)
            return
        }
        when (view.id) {
            // Every key targets channel 1: left sends devOpen, stop sends devStop and right sends
            // devClose, the same keys convert lights for those states.
            R.id.swKeyleft -> {
                ActionManager.curtain(data, 1, ActionManager.devOpen)
            }
            R.id.swKeyStop -> {
                ActionManager.curtain(data, 1, ActionManager.devStop)
            }
            R.id.swKeyRight -> {
                ActionManager.curtain(data, 1, ActionManager.devClose)
            }
        }
    }
}
