/*
 * Renders a music device row and turns its buttons into player commands. convert sets the name,
 * room and activation badge, and shows the play or stop icon from the device's xiangWBean status.
 * A row tap opens the background-music screen. The previous, play/stop and next buttons call
 * ControlInteractor. On success, each call posts a XiangWBean through RxBus carrying the device id
 * and the resulting status.
 */
package com.evrivex.module_home.provider

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.item.RoundStateView
import com.evrivex.module_home.R

class ItemProviderMusic : BaseProvider<Device>() {

    /**
     * Holds whichever item was bound most recently; each convert call overwrites it.
     */
    var mDevice:Device? = null
    init {
        addChildClickViewIds(R.id.swKeyleft, R.id.swKeyStop, R.id.swKeyRight, R.id.swKeyStop)
    }

    override val layoutId: Int get() {
        return R.layout.item_dev_music
    }

    override val itemViewType: Int get() {
        return 60004
    }

    override fun convert(helper: BaseViewHolder, item: Device) {
        mDevice = item
        Glide.with(context).load(item.iconImage).placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(helper.getView(R.id.image))
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setText(R.id.roomName, item.room?.roomName)
        if (item.error) {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_error)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        } else {
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_success)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).success()
        }
        // Any mark other than 0, including null, overrides the online/error badge with the
        // no-activation state.
        if (item.mark == null || item.mark !=0){
            helper.setText(R.id.deviceStateText, R.string.home_room_item_device_state_no_activation)
            helper.getView<RoundStateView>(R.id.deviceStateIcon).err()
        }

        if (item?.xiangWBean != null) {
            val xiangWBean: XiangWBean? = item?.xiangWBean
            if (xiangWBean != null) {
                // Status 0 shows the play icon and 1 the stop icon. Any other value leaves the
                // button's background as it was.
                if (xiangWBean.status == 0) {
                    //播放
                    helper.setBackgroundResource(R.id.swKeyStop, R.mipmap.icon_dev_music_play)
                } else if (xiangWBean.status == 1) {
                    helper.setBackgroundResource(R.id.swKeyStop, R.mipmap.icon_dev_music_stop)
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onClick(helper, view, data, position)
        RouterUtil.build("/home/activity/BGMusicActivity")
            .withSerializable("device", data)
            .launch()
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Device, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Unactivated devices only get a toast; no command is sent.
        if (data.mark == null || data.mark !=0){
            ToastUtils.showShort(R.string.home_room_device_control_need_active)
            return
        }
        when (view.id) {
            // Left and right buttons send control 0 and 1 to playerMusic.
            R.id.swKeyleft -> {
                musicAction(data, 0)
            }
            R.id.swKeyStop -> {
                // With no player state known, the button sends state 1.
                if(data.xiangWBean == null){
                    playerState(data,1)
                    return
                }

                val xiangWBean: XiangWBean? = data.xiangWBean
                xiangWBean?.status

                // Toggles the state: 1 sends 0 and 0 sends 1. Any other status sends nothing.
                if (data.xiangWBean?.status == 1) {
                    //播放
                    playerState(data,0)
                } else if (data.xiangWBean?.status == 0) {
                    playerState(data,1)
                }
            }
            R.id.swKeyRight -> {

                musicAction(data, 1)
            }
        }
    }

    private fun musicAction(device: Device, control: Int) {
        // The device id is sent as a string. Failures are only printed, so nothing is posted.
        ControlInteractor.playerMusic("${device.id}", "$control")
            .subscribe({ it ->
                //发送刷新
                val xiangWBean = XiangWBean()
                // Whatever the control value, success is reported as status 1 for this device.
                xiangWBean.status = 1
                xiangWBean.barCode = "${device.id}"
                RxBus.getDefault().post(BusEvent(234, xiangWBean))
            }, { err ->
                err.printStackTrace()
            })
    }

    private fun playerState(device: Device,state: Int) {
        // The bus event is posted only after the call succeeds. It carries the requested state, so
        // the posted status matches what was sent.
        ControlInteractor.playerStatus("${device.id}", state)
            .subscribe({ it ->
                val xiangWBean = XiangWBean()
                xiangWBean.status = state
                xiangWBean.barCode = "${device.id}"
                RxBus.getDefault().post(BusEvent(234, xiangWBean))
            }, { err ->
                err.printStackTrace()
            })
    }
}
