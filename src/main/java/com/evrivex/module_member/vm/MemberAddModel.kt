/*
 * Holds a data-binding observable list of call entries for a member-add screen to bind to; it
 * starts with no value.
 */
package com.evrivex.module_member.vm

import androidx.databinding.ObservableField

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.CallsBean

class MemberAddModel : BaseViewModel() {
    var relationshipList: ObservableField<List<CallsBean.Call>> = ObservableField()

    override fun onCreate() {
        super.onCreate()

    }

    fun getRelationshipData() {

    }

}
