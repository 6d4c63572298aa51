/*
 * Deletes a place for the current user, passing the shared flag through, with a loading indicator
 * shown from the call until the returned stream finishes.
 */
package com.evrivex.module_place.vm

import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.place.PlaceInteraction

import io.reactivex.Observable

class HouseholdListModel : BaseViewModel() {

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The caller must subscribe to the result, because dismissLoading only runs from doFinally
     * when that subscription completes, fails or is disposed.
     */
    fun deletePlace(share: Boolean, placeId: Long): Observable<Any> {
        showLoading()
        return PlaceInteraction.deletePlace(placeId, BaseApplication.getInstance().userId_2, share)
            .doFinally { dismissLoading() }
    }

}
