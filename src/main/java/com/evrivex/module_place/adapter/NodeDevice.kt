/*
 * Leaf node for a device in the region tree, carrying the device record and its region's name for
 * display.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.example.lib_common.entity2.place.RegionListBean

data class NodeDevice
constructor(val regionName: String, val deviceBean: RegionListBean.DeviceList) : BaseNode() {
    // Null children make this node a leaf.
    override val childNode: MutableList<BaseNode>?
        get() = null
}
