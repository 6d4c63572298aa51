/*
 * One row of the sectioned device list: a region header when isHeader is true, otherwise a device
 * item.
 */
package com.evrivex.module_member.adapter

import com.chad.library.adapter.base.entity.SectionEntity
import com.example.lib_common.entity2.member.MemberDeviceBean

data class MemberDeviceAdapterEntity(
    override val isHeader: Boolean, val headerBean: MemberDeviceBean? = null,
    val itemBean: MemberDeviceBean.DeviceList? = null) : SectionEntity
