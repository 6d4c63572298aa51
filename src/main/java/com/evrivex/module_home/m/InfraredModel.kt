/*
 * Loads the infrared entries attached to one device id and publishes the whole response bean.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.InfraListBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import io.reactivex.disposables.Disposable

class InfraredModel : BaseViewModel() {

    private var loadDisposable: Disposable? = null

    var list = MutableLiveData<InfraListBean>()

    fun getList(deviceId: String) {
        showLoading()
        // Each call replaces loadDisposable; a failure only prints the stack trace and keeps the
        // previous value.
        loadDisposable = InfraredInteractor2.getMyInfraredList(deviceId)
            .doFinally { dismissLoading() }
            .subscribe({
                list.value = it
            }, {
                it.printStackTrace()
            })
    }
}
