/*
 * Fetches the air-device link list for one device and publishes it through list as LiveData. A
 * loading indicator is shown until the request ends either way, and errors are only printed.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.AirControlListBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import io.reactivex.disposables.Disposable

class AirControlModel : BaseViewModel() {
    private var dis1: Disposable? = null

    var list = MutableLiveData<List<AirControlListBean>>()

    fun getList(deviceId: Long) {
        // Cancelling the previous request keeps a slower older response from overwriting a newer
        // one.
        dis1?.dispose()
        showLoading()
        dis1 = DeviceManagerInteractor.getAirDeviceLinkList(deviceId)
            .doFinally {
                dismissLoading()
            }.subscribe({
                list.value = it
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        dis1?.dispose()
    }

}
