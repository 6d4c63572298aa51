/*
 * Binds any Device handled by this generic provider to a list row and routes row taps by device
 * category. convert shows the icon, name and room and sets an error or success status. It then
 * refines that status using the category lists in BaseApplication's deviceTypeListBean. Devices
 * outside the gateway list with a non-zero mark show not activated. Gateways show a network state,
 * either fetched from DeviceManagerInteractor or derived from a timestamp kept in preferences. The
 * row's itemView tag holds the bound Device, so an asynchronous result can tell whether the row
 * still shows that device. onClick tests the category lists in a fixed order and opens the screen
 * of the first list that matches.
 */
package com.evrivex.module_home.provider

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

//通用Provider
class UniversalItemProvider : BaseProvider<Device>() {

    override val layoutId: Int get() {
        return R.layout.item_dev_universal
    }

    override val itemViewType: Int get() {
        // Differs from the 60001 and 60002 returned by the one-key and two-key providers.
        return 60000
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        // The row's device, so a status that arrives after the row is reused is dropped.
        helper.itemView.tag = item
        Glide.with(context)
            .load(item.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView(R.id.image))
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)

        // Base state from the error flag. The category checks below may overwrite both the label
        // and the icon.
        if(item.error){
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }
        else{
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }

        //没有激活
        if(BaseApplication.getInstance().deviceTypeListBean?.gateway != null && !BaseApplication.getInstance().deviceTypeListBean.gateway.contains(item.deviceType)){
            // Reached only when the gateway list exists and does not contain this type. If
            // deviceTypeListBean or its gateway list is null, neither this check nor the gateway
            // branch runs, mark is ignored, and the error/success state stays.
            if(item.mark != 0){
                helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_activation)
                helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
            }
        }

        if(BaseApplication.getInstance().deviceTypeListBean?.gateway != null && BaseApplication.getInstance().deviceTypeListBean.gateway.contains(item.deviceType)){
            // A gateway's barCode is used both as the id for the network status request and as the
            // preferences key read in the gateway2 branch.
            val gatewayId = item.barCode
            // An empty barCode counts as not activated and ends convert, so no network status
            // lookup is made.
            if(gatewayId.isEmpty()){
                helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_activation)
                helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
                return
            }
            // A gateway type in neither gateway1 nor gateway2 keeps the error/success state set
            // above.
            if(DeviceType.gateway1.contains(item.deviceType)){
                // gateway1 status is fetched asynchronously, so the row shows error/success until
                // the result arrives. A failure is only printed, which leaves that earlier state
                // in place. A result for a row that shows another device by then is dropped.
                DeviceManagerInteractor.getGatewayNetStatus(gatewayId)
                    .subscribe({
                        // !== compares references, so if the row was rebound to a different Device
                        // instance, even one with equal contents from a refreshed list, this
                        // result is skipped.
                        if (helper.itemView.tag !== item) return@subscribe
                        if(it.comm){
                            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_has_gatewaynet)
                            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
                        }
                        else{
                            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_gatewaynet)
                            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
                        }
                    }, {
                        // Only the stack trace is printed, so the row keeps its earlier
                        // error/success state.
                        it.printStackTrace()
                    })
            }
            else if(DeviceType.gateway2.contains(item.deviceType)){
                // Reads a timestamp stored under the barCode key. A missing entry reads as 0,
                // which makes timeGap equal to the full current time in milliseconds.
                val gatewayTime = PreferencesUtils.getLong(context, item.barCode, 0)
                val timeGap = System.currentTimeMillis() - gatewayTime
                // Example: a timestamp stored 30,000 ms ago gives timeGap 30,000. The row shows
                // has-gateway-net only if BaseApplication.TIME is greater than 30,000; an equal
                // value counts as no gateway net.
                if(timeGap < BaseApplication.TIME){
                    helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_has_gatewaynet)
                    helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
                }
                else{
                    helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_gatewaynet)
                    helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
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

        Log.d("Item click", "onClick deviceType : ${data.deviceType}")

        // The categories are tested in this order, and only the first list containing deviceType
        // opens a screen. A type found in none of the lists opens nothing.
        if (BaseApplication.getInstance().deviceTypeListBean?.switches != null &&
            BaseApplication.getInstance().deviceTypeListBean.switches.contains(data.deviceType)) {

            if(data.loopDates == null)
                Log.d("Item click", "onClick data.loopDates null ")
            else
                Log.d("Item click", "onClick data.loopDates size: ${data.loopDates.size}")

            // Switch screens are chosen by the number of loopDates entries. Only 3, 4, 6 and 8
            // have a route, so a null loopDates or any other size leaves the tap without effect.
            when(data.loopDates?.size){
                3 -> {
                    RouterUtil.build("/home/activity/switch3Activity")
                        .withSerializable("device", data)
                        .launch()
                }
                4 -> {
                    RouterUtil.build("/home/activity/switch4Activity")
                        .withSerializable("device", data)
                        .launch()
                }
                6 -> {
                    RouterUtil.build("/home/activity/switch6Activity")
                        .withSerializable("device", data)
                        .launch()
                }
                8 -> {
                    RouterUtil.build("/home/activity/switch8Activity")
                        .withSerializable("device", data)
                        .launch()
                }
            }
            //探测类型的设备
        } else if (BaseApplication.getInstance().deviceTypeListBean?.sensors != null &&
            BaseApplication.getInstance().deviceTypeListBean.sensors.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/SensorNoArgActivity")
                .withSerializable("device", data)
                .launch()
        }
        //网关
        else if (BaseApplication.getInstance().deviceTypeListBean?.gateway != null &&
            BaseApplication.getInstance().deviceTypeListBean.gateway.contains(data.deviceType)){
            // Gateways open a screen under the /personal route group rather than /home, with the
            // same "device" extra.
            RouterUtil.build("/personal/activity/gatewayInfoNewActivity")
                .withSerializable("device", data)
                .launch()
        }
        //语音模块
        else if (BaseApplication.getInstance().deviceTypeListBean?.voiceClass != null &&
            BaseApplication.getInstance().deviceTypeListBean.voiceClass.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/VoiceSetListActivity")
                .withSerializable("device", data)
                .launch()
        }
        else if (BaseApplication.getInstance().deviceTypeListBean.infrared != null &&
            BaseApplication.getInstance().deviceTypeListBean.infrared.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/InfraredActivity")
                .withSerializable("device", data)
                .launch()
        }

        else if (BaseApplication.getInstance().deviceTypeListBean.doorLock != null &&
            BaseApplication.getInstance().deviceTypeListBean.doorLock.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/LockActivity")
                .withSerializable("device", data)
                .launch()
        }
        else if (BaseApplication.getInstance().deviceTypeListBean.airConditionControlle != null &&
            BaseApplication.getInstance().deviceTypeListBean.airConditionControlle.contains(data.deviceType)) {
            RouterUtil.build("/home/activity/AirControllActivity")
                .withSerializable("device", data)
                .launch()
        }
    }

    /**
     * Only defers to the base class. This provider registers no child click view ids, so nothing
     * here reacts to child taps.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)
    }
}
