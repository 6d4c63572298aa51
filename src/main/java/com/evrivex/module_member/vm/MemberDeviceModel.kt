/*
 * Fetches the devices linked to a member within a place and saves a new device selection for that
 * member, publishing fetched lists through LiveData.
 */
package com.evrivex.module_member.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.member.MemberDeviceBean
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberDeviceModel(private val placeId: Long, private val memberId: Long): BaseViewModel() {

    val listData = MutableLiveData<List<MemberDeviceBean>>()

    fun fetchData() {
        showLoading()
        MemberInteraction.getMemberDevice(placeId, memberId)
            .doFinally { dismissLoading() }
            .subscribe({
                listData.value = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Only memberId is sent with the device ids; placeId is not part of the save. Loading stays
     * shown until the caller's subscription completes or is disposed.
     */
    fun saveData(devList: List<Long>): Observable<Any> {
        showLoading()
        return MemberInteraction.saveMemberDevice(memberId, devList)
            .doFinally { dismissLoading() }
    }
}
