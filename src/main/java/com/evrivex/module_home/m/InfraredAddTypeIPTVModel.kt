/*
 * Supports picking an IPTV setup in two steps. getSpList loads the service providers for a
 * province, city and distribute value, then getIptvList loads the IPTV entries of a chosen
 * provider id. Each step publishes the whole response bean.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.InfraredAddIptvBean
import com.example.lib_common.entity2.InfraredAddIptvSpBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import io.reactivex.disposables.Disposable

class InfraredAddTypeIPTVModel : BaseViewModel() {

    private var loadDisposable: Disposable? = null

    var spList = MutableLiveData<InfraredAddIptvSpBean>()

    var iptvList = MutableLiveData<InfraredAddIptvBean>()

    fun getSpList(province: String, city: String, distribute: String) {
        showLoading()
        // Both methods store into the same loadDisposable, so it refers only to the latest
        // request.
        loadDisposable = InfraredInteractor2.getInfraredIptvSp(province, city, distribute)
            .doFinally { dismissLoading() }
            .subscribe({
                spList.value = it
            }, {
                it.printStackTrace()
            })
    }

    fun getIptvList(spId: String) {
        showLoading()
        loadDisposable = InfraredInteractor2.getInfraredIptv(spId)
            .doFinally { dismissLoading() }
            .subscribe({
                iptvList.value = it
            }, {
                it.printStackTrace()
            })
    }
}
