/*
 * Loads the gateways of one place and publishes them, minus the gateway whose code equals
 * oldGatewayCode, so only other gateways can be picked. A loading indicator wraps the request, and
 * a failure only prints the stack trace, leaving gatewayList unchanged.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor

class GatewayListModel(private val placeId: Long, private val oldGatewayCode : String) : BaseViewModel() {

    val gatewayList = MutableLiveData<MutableList<GatewayBean>>()

    fun fetchGatewayList() {
        showLoading()
        HomeManagerInteractor.getHomeGateway(placeId.toString())
            .doFinally { dismissLoading() }
            .subscribe({ result ->
                if (result.isNullOrEmpty()) {
                    // A null or empty response still posts an empty list, so observers learn there
                    // is nothing to show.
                    gatewayList.value = mutableListOf()
                } else {
                    result.toMutableList().let { list ->
                        // Drop the gateway currently in use from the selectable list
                        for (i in list.indices) {
                            if (list[i].gatewayCode == oldGatewayCode) {
                                list.remove(list[i])
                                // Stop at the first match: removing shifts later items down, so
                                // going on over the precomputed indices would read past the end.
                                break
                            }
                        }
                        gatewayList.value = list
                    }
                }
            }, {
                it.printStackTrace()
            })
    }
}
