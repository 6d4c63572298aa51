/*
 * Renames one loop of a device on the server and then copies the change into the local device.
 * After success it shows a toast, updates loopDates and posts bus events; a failure only prints
 * its stack trace.
 */
package com.evrivex.module_home.m

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.evrivex.module_home.R
import io.reactivex.disposables.Disposable

class DeviceKeySettingModel : BaseViewModel() {
    private var dis1: Disposable? = null

    fun upKeyName(deviceId: Long,loopId:Long, name: String,device:Device,position:Int) {
        showLoading()
        dis1 = DeviceManagerInteractor.updateDeviceDataLoops(deviceId,loopId, name).doFinally {
            dismissLoading()
        }.subscribe({ bean: NoValueBean ->
            showToast(this.context.getString(R.string.common_toast_save_success))
            // Only the entry at index position is renamed; a position outside the list, such as 5
            // with 3 loops, changes nothing.
            for(i in 0 until device.loopDates.size){
                val layBean = device.loopDates[i]
                if(i == position){
                    layBean.loopName = name
                }
            }
            // Notify listeners: room device info, home refresh, and updated device
            RxBus.getDefault().post(BusEvent(278,device.roomId))
            RxBus.getDefault().post(BusEvent(279))
            // Posted after the rename so subscribers receive the device with the new loop name.
            RxBus.getDefault().post(BusEvent(305,device))
        }, {
            it.printStackTrace()
        })
    }
}
