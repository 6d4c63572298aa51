/*
 * Binds a two-key switch Device to a list row and handles its taps. convert fills in the icon,
 * name and room, and sets the status label from the error flag and then from mark. It picks each
 * key button's on or off background from loops 1 and 2 of controlResult. A row tap opens the
 * two-key switch screen. A tap on either key passes that key's loop number to ActionManager.switch
 * unless the device is not activated. Unlike the one-key provider, convert here reads no mqContext
 * data and sends no state query.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderSwKey2 : BaseProvider<Device>() {

    var selectMap:MutableMap<Long,Long> = mutableMapOf()

    init {
        // Both key buttons are child views, so their taps reach onChildClick with the pressed
        // button as the view, while taps elsewhere on the row reach onClick.
        addChildClickViewIds(R.id.btnKey1, R.id.btnKey2)
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_sw2
    }

    override val itemViewType: Int get() {
        // Differs from the 60000 and 60001 returned by the other providers in these files.
        return 60002
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        Glide.with(context)
            .load(item.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView(R.id.image))
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)
        // Base state from the error flag. The mark check below overrides both the label and the
        // icon whenever mark is non-zero.
        if(item.error){
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }
        else{
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }

        //联网但没有激活
        if(item.mark != 0){
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_activation)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

        // Loop "1" drives the left button and loop "2" the right one. A status of "64" selects the
        // on image and anything else selects the off image; other loop numbers are ignored. A
        // button whose loop has no entry, or a null list, leaves that button's background as it
        // was before this bind.
        if(item.controlResult!=null && item.controlResult.list != null){
            item.controlResult.list.forEach {
                when(it.loopNumber){
                    "1" -> {
                        if(it.status == "64") {
                            // AppCompatResources.getDrawable loads the mipmap through the current
                            // context, and assigning background replaces the button's whole
                            // background drawable.
                            helper.getView<Button>(R.id.btnKey1).background = AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_left_on)
                        }
                        else{
                            helper.getView<Button>(R.id.btnKey1).background = AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_left_off)
                        }
                    }
                    "2" -> {
                        if(it.status == "64") {
                            helper.getView<Button>(R.id.btnKey2).background = AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_right_on)
                        }
                        else {
                            helper.getView<Button>(R.id.btnKey2).background = AppCompatResources.getDrawable(context, R.mipmap.icon_dev_key_right_off)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: Device,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Passes the whole Device as a Serializable extra under "device" to the switch2Activity
        // route.
        RouterUtil.build("/home/activity/switch2Activity")
            .withSerializable("device", data)
            .launch()
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: Device,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        //未激活
        if(data.mark != 0){
            ToastUtils.showShort(R.string.home_room_device_control_need_active)
            return
        }
        // Key ids map one to one onto loop numbers: btnKey1 to 1 and btnKey2 to 2.
        when(view.id){
            R.id.btnKey1 -> {
                ActionManager.switch(data, 1)
            }
            R.id.btnKey2 -> {
                ActionManager.switch(data, 2)
            }
        }
    }
}
