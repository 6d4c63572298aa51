/*
 * Reads and saves one member's access permissions, including cycle type, time window and role, and
 * supplies the list of daily cycle types to choose a cycle from. None of these calls shows or
 * dismisses the loading indicator.
 */
package com.evrivex.module_member.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.DailyType
import com.example.lib_common.entity2.member.MemberPermissionBean
import com.example.lib_common.netservice2.member.MemberInteraction

import io.reactivex.Observable

class MemberPermissionModel(private val memberId: Long) : BaseViewModel() {

    val memberPermission = MutableLiveData<MemberPermissionBean>()

    /**
     * Errors are only printed, so memberPermission keeps its previous value, or none, when the
     * request fails.
     */
    fun fetchData() {
        MemberInteraction.getMemberPermissions(memberId)
            .subscribe({
                memberPermission.value = it
            }, {
                it.printStackTrace()
            })
    }

    fun getCircleType(): Observable<MutableList<DailyType>> {
        return MemberInteraction.getDailyType()
    }

    fun savePermission(
        cycleType: Int,
        timeType: Int,
        startTime: String,
        endTime: String,
        roleId: Long,
        permissionsIds: List<Long>
    ): Observable<Any> {
        return MemberInteraction.saveMemberPermissions(
            memberId,
            cycleType,
            timeType,
            startTime,
            endTime,
            roleId,
            permissionsIds
        )
    }

}
