/*
 * Fetches the IPTV entries for one service provider id and publishes them, keeping a single
 * tracked request that a new call or onDestroy cancels.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.InfraredAddIptvBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import io.reactivex.disposables.Disposable

class InfraredAddIptvBrandModel : BaseViewModel() {

    private var loadDisposable: Disposable? = null

    var list = MutableLiveData<MutableList<InfraredAddIptvBean.ResultBean.IptvsBean>>()

    fun getIptvBrandList(spId: String) {
        loadDisposable?.dispose()
        showQMUILoading("")
        loadDisposable = InfraredInteractor2.getInfraredIptv(spId)
            .doFinally { dismissQMUILoading() }
            .subscribe({
                // A failed request leaves the previous list in place; doFinally dismisses the
                // loading dialog on success, on error or on disposal.
                list.value = it.result.iptvs
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }
}
