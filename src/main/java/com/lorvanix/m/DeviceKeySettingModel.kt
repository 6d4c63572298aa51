/*
 * Renames one loop of a device through DeviceManagerInteractor.updateDeviceDataLoops and shows
 * loading until the request ends; the result is ignored and errors are only printed.
 */
package com.lorvanix.m

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import io.reactivex.disposables.Disposable

class DeviceKeySettingModel : BaseViewModel() {
    private var dis1: Disposable? = null

    fun upKeyName(deviceId: Long, loopId: Long, name: String) {
        showLoading()
        dis1 = DeviceManagerInteractor.updateDeviceDataLoops(deviceId, loopId, name)
            .doFinally { dismissLoading() }
            .subscribe({}, {
                it.printStackTrace()
            })
    }
}
