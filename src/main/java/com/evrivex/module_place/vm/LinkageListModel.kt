/*
 * Loads the linkage list of one place into LiveData behind a loading indicator; errors are only
 * printed and leave the previously posted list unchanged.
 */
package com.evrivex.module_place.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.place.PlaceLinkageListBean
import com.example.lib_common.netservice2.place.PlaceInteraction

class LinkageListModel(private val placeId: Long) : BaseViewModel() {

    val linkageList = MutableLiveData<List<PlaceLinkageListBean>>()

    fun fetchLinkageList() {
        showLoading()
        PlaceInteraction.getPlaceLinkageList(placeId)
            .doFinally { dismissLoading() }
            .subscribe({
                linkageList.value = it
            }, {
                it.printStackTrace()
            })
    }

}
