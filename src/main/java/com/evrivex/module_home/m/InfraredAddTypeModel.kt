/*
 * Loads the list of infrared device types and publishes the list from the response for selection.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.InfraredAddTypeBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import io.reactivex.disposables.Disposable

class InfraredAddTypeModel : BaseViewModel() {

    private var loadDisposable: Disposable? = null

    var list = MutableLiveData<MutableList<InfraredAddTypeBean.ListBean>>()

    fun getTypes() {
        showLoading()
        loadDisposable = InfraredInteractor2.getInfraredTypeList()
            .doFinally { dismissLoading() }
            .subscribe({
                // On error only the stack trace is printed and list keeps its earlier value; the
                // loading indicator is dismissed either way.
                list.value = it.list
            }, {
                it.printStackTrace()
            })
    }
}
