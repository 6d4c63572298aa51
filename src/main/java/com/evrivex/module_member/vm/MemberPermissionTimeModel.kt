/*
 * Exposes the daily cycle types as an observable for a permission-time screen, with no loading
 * indicator or subscription of its own.
 */
package com.evrivex.module_member.vm

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.DailyType
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberPermissionTimeModel : BaseViewModel() {
    fun getCircleType(): Observable<MutableList<DailyType>> {
        return MemberInteraction.getDailyType()
    }
}
