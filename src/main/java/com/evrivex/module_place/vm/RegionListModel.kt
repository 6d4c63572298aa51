/*
 * Manages the regions of one place. It loads the list into LiveData and adds, reorders, renames
 * and deletes regions. Each load and each successful edit posts bus event 277 through upData. The
 * edit methods do not reload regionList themselves, so a fresh list only arrives from another
 * fetchRegionList call. Reorder, rename and delete run without the loading indicator.
 */
package com.evrivex.module_place.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.entity2.place.RegionListBean
import com.example.lib_common.entity2.place.RegionTypeBean
import com.example.lib_common.netservice2.place.PlaceInteraction

import io.reactivex.Observable

class RegionListModel(private val place: PlaceDetailBean) : BaseViewModel() {

    val regionList = MutableLiveData<List<RegionListBean>>()

    fun fetchRegionList() {
        showLoading()
        PlaceInteraction.getRegionList(place.placeId, place.share)
            .doFinally { dismissLoading() }
            .subscribe({
                regionList.value = it
                upData()
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Returns the stream without a loading indicator, leaving subscription and error handling to
     * the caller.
     */
    fun getRegionTypeList(): Observable<List<RegionTypeBean>> {
        return PlaceInteraction.getRegionTypeList()
    }

    /**
     * The caller must subscribe, since the indicator is dismissed only through doFinally.
     */
    fun addRegion(regionName: String): Observable<Any> {
        showLoading()
        return PlaceInteraction.addRegion(place.placeId, regionName)
            .doFinally { dismissLoading() }
    }

    /**
     * Each map in newIndex is sent to updateRegionIndex unchanged; errors are only printed.
     */
    fun updatePosition(newIndex: List<Map<String, Any>>) {
        PlaceInteraction.updateRegionIndex(newIndex)
            .subscribe({
                upData()
            }, {
                it.printStackTrace()
            })
    }

    fun updateName(regionId: Long, newName: String) {
        PlaceInteraction.updateRegionName(regionId, newName)
            .subscribe({
                upData()
            }, {
                it.printStackTrace()
            })
    }

    fun deleteRegion(regionId: Long) {
        PlaceInteraction.deleteRegion(place.placeId, regionId)
            .subscribe ({
                upData()

            },{
                it.printStackTrace()
            })
    }
    fun upData(){
        RxBus.getDefault().post(BusEvent(277))
    }
}
