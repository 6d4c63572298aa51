/*
 * Fetches infrared brands for a device type and publishes the brand list from the response. Only
 * one fetch is tracked, and it is cancelled when the view model is destroyed.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.InfraredAddBrandBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import io.reactivex.disposables.Disposable

class InfraredAddBrandModel : BaseViewModel() {

    private var loadDisposable: Disposable? = null

    var list = MutableLiveData<MutableList<InfraredAddBrandBean.ResultBean.BrandListBean>>()

    fun getBrandList(deviceType: String) {
        // Cancel any earlier fetch so that a slow, older response cannot overwrite the list for a
        // newer device type.
        loadDisposable?.dispose()
        showQMUILoading("")
        loadDisposable = InfraredInteractor2.getBrandList(deviceType)
            .doFinally { dismissQMUILoading() }
            .subscribe({
                list.value = it.result.brandList
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }
}
