/*
 * Saves a member's validity type and end time for the member id fixed at construction, leaving
 * subscription and result handling to the caller.
 */
package com.evrivex.module_member.vm

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberEndTimeModel(private val memberId: Long): BaseViewModel() {

    fun saveTime(validType: Int, validEndTime: String): Observable<Any> {
        showLoading()
        return MemberInteraction.saveMemberValidTime(memberId, validType, validEndTime)
            .doFinally { dismissLoading() }
    }
}
