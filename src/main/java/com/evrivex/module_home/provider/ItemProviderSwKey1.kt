/*
 * Binds a one-key switch Device to a list row and handles its taps. convert fills in the icon,
 * name and room, and sets the status label from the error flag and then from mark. It sets the
 * switch from loop 1 in controlResult and then from mqContext. For activated devices with a
 * gateway and voiceVersion equal to deviceVersion2, it also sends a state query, at most once per
 * 100 seconds per device id, tracked in selectMap. A row tap opens the one-key switch screen. A
 * tap on the switch passes loop 1 to ActionManager.switch unless the device is not activated.
 */
package com.evrivex.module_home.provider

import android.view.View
import android.widget.Switch
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderSwKey1 : BaseProvider<Device>() {

    /**
     * Maps each device id to the System.currentTimeMillis() of the last ActionManager.selectState
     * call made from convert. It lives as long as this provider and is not cleared here, so the
     * throttle holds when rows are rebound.
     */
    var selectMap:MutableMap<Long,Long> = mutableMapOf()

    init {
        // Registers the switch as a child view, so taps on it are delivered to onChildClick with
        // the switch as the view.
        addChildClickViewIds(R.id.swKey1)
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_sw1
    }

    override val itemViewType: Int get() {
        // Differs from the 60000 and 60002 returned by the other providers in these files.
        return 60001
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        Glide.with(context)
            .load(item.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView(R.id.image))
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)
        // The error flag only sets the base state. The mark check below runs afterwards and
        // overrides it, so a non-zero mark shows the not-activated text even when error is false.
        if(item.error){
            helper.setText(R.id.deviceStateText,R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }
        else{
            helper.setText(R.id.deviceStateText,R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }

        //联网但没有激活
        if(item.mark != 0){
            helper.setText(R.id.deviceStateText,R.string.home_room_item_device_state_no_activation)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

        if(item.controlResult!=null && item.controlResult.list != null){
            // Only entries with loopNumber "1" matter. A status of "64" checks the switch and any
            // other status unchecks it; if several entries carry loop 1, the last one wins.
            item.controlResult.list.forEach {
                if(it.loopNumber == "1"){
                    helper.getView<Switch>(R.id.swKey1).isChecked = it.status == "64"
                }
            }
        }
        // Runs after the controlResult loop, so when both sources carry switch 1, the mqContext
        // value is the one that stays on screen.
        if (item.mqContext != null && item.mqContext.swtich != null) {
            item.mqContext?.swtich?.forEach {
                if(it.switchId.toInt() == 1){
                    helper.getView<Switch>(R.id.swKey1).isChecked = it.isOpen
                }
            }
        }

        //新语音设备定时100秒查询一次状态
        if(item.mark == 0 && item.gateway != null && item.voiceVersion == DeviceType.deviceVersion2){
            // Example: a query sent at t = 1,000,000 ms is stamped. A rebind at 1,050,000 skips
            // because 1,100,000 is not below it, and the first rebind after 1,100,000 queries
            // again. The stamp is taken when the call is made, not when a reply arrives.
            if(selectMap[item.id] == null || selectMap[item.id]!! + 1000 * 100 < System.currentTimeMillis()){
                //选择状态
                ActionManager.selectState(item)
                selectMap[item.id] = System.currentTimeMillis()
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
        // Passes the whole Device as a Serializable extra under "device" to the switch1Activity
        // route.
        RouterUtil.build("/home/activity/switch1Activity")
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
        when(view.id){
            R.id.swKey1 -> {
                ActionManager.switch(data, 1)
            }
        }
    }
}
