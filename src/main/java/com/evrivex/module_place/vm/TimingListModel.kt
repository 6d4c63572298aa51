/*
 * Loads the timing list of one place into LiveData behind a loading indicator; errors are only
 * printed and leave the previously posted list unchanged.
 */
package com.evrivex.module_place.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.place.PlaceTimingListBean
import com.example.lib_common.netservice2.place.PlaceInteraction

class TimingListModel(private val placeId: Long) : BaseViewModel() {

    val timingList = MutableLiveData<List<PlaceTimingListBean>>()

    fun fetchTimingList() {
        showLoading()
        PlaceInteraction.getPlaceTimingList(placeId)
            .doFinally { dismissLoading() }
            .subscribe({
                timingList.value = it
            }, {
                it.printStackTrace()
            })
    }

}
