/*
 * Expandable tree node for one region, starting collapsed, whose children are NodeDevice leaves
 * built from the region's device list.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.example.lib_common.entity2.place.RegionListBean

data class NodeRegion
constructor(val regionListBean: RegionListBean) : BaseExpandNode() {

    init {
        isExpanded = false
    }

    // Rebuilt on every read, so each access returns new NodeDevice objects; a null deviceList
    // gives an empty list.
    override val childNode: MutableList<BaseNode>
        get() {
            return regionListBean.deviceList?.map {
                NodeDevice(regionListBean.regionName, it)
            }?.toMutableList() ?: arrayListOf()
        }
}
