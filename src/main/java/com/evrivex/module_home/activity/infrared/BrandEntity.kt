/*
 * Sectioned-list row: when isHead is true it is a header named by headName; otherwise it carries
 * one brand entry in brandBean.
 */
package com.evrivex.module_home.activity.infrared

import com.chad.library.adapter.base.entity.SectionEntity
import com.example.lib_common.entity2.InfraredAddBrandBean

data class BrandEntity(
    val isHead: Boolean,
    var headName: String? = null,
    var brandBean: InfraredAddBrandBean.ResultBean.BrandListBean? = null,
) : SectionEntity {

    override val isHeader: Boolean
        get() = isHead
}
