/*
 * Same sectioned-row shape as BrandEntity, but each non-header row carries one IPTV entry from
 * InfraredAddIptvBean.
 */
package com.evrivex.module_home.activity.infrared

import com.chad.library.adapter.base.entity.SectionEntity
import com.example.lib_common.entity2.InfraredAddIptvBean

data class BrandEntityIptv(
    val isHead: Boolean,
    var headName: String? = null,
    var brandBean: InfraredAddIptvBean.ResultBean.IptvsBean? = null,
) : SectionEntity {

    override val isHeader: Boolean
        get() = isHead
}
