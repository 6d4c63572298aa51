/*
 * Lists a place's members, looks a user up by phone number and adds a user to the place. The list
 * lands in memberList LiveData, while the lookup and add calls return observables that the caller
 * subscribes to.
 */
package com.evrivex.module_member.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.member.MemberInfoByPhone
import com.example.lib_common.entity2.member.MemberListBean
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberListModel(private val placeId: Long): BaseViewModel() {

    val memberList = MutableLiveData<List<MemberListBean>>()

    fun getMemberList_2() {
        showLoading()
        MemberInteraction.getMemberList(placeId)
            .doFinally { dismissLoading() }
            .subscribe({
                memberList.value = it
            }, {
                it.printStackTrace()
            })
    }

    fun getMemberInfoByPhone(phone: String): Observable<MemberInfoByPhone> {
        showLoading()
        return MemberInteraction.getMemberInfoByPhone(phone)
            .doFinally { dismissLoading() }
    }

    /**
     * Sends placeId with the given userId; loading is dismissed only once the caller's
     * subscription finishes or is disposed.
     */
    fun addMember(userId: Long): Observable<Any> {
        showLoading()
        return MemberInteraction.addMember(placeId, userId)
            .doFinally { dismissLoading() }
    }
}
