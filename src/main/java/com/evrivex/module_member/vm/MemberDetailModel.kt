/*
 * Loads one member's details and deletes that member, both keyed by the id given at construction,
 * and wraps each request in the base loading indicator.
 */
package com.evrivex.module_member.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.member.MemberInfoById
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberDetailModel(private val memberId: Long): BaseViewModel() {

    val memberInfo = MutableLiveData<MemberInfoById>()

    /**
     * The result goes to memberInfo; failures are only printed, so observers see no update when
     * the request fails.
     */
    fun fetchDetail() {
        showLoading()
        MemberInteraction.getMemberInfoById(memberId)
            .doFinally { dismissLoading() }
            .subscribe({
                memberInfo.value = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Shows the loading indicator at once but dismisses it only when the returned stream ends or
     * is disposed, so the caller must subscribe.
     */
    fun deleteMember(): Observable<Any> {
        showLoading()
        return MemberInteraction.deleteMember(memberId)
            .doFinally { dismissLoading() }
    }
}
