/*
 * Fetches the gateways of the current home and posts them to gateway for observers.
 */
package com.lorvanix.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor

class AddByDiscoverModel : BaseViewModel() {


    val gateway by lazy { MutableLiveData<List<GatewayBean>>() }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getGateway_2(){
        val home =BaseApplication.getInstance().currentHome
        HomeManagerInteractor.getHomeGateway(home.id)
            .doFinally { dismissLoading() }.subscribe({
                // On failure only the stack trace is printed, so gateway keeps its earlier value;
                // doFinally hides the loading indicator either way.
                gateway.value = it
            },{
                it.printStackTrace()
            })
    }



}
