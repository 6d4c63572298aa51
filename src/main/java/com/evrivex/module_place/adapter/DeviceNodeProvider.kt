/*
 * Renders device rows in the region tree. The provider claims the RegionItemType.Device view type,
 * and convert fills a row from a NodeDevice with the device's name, an icon chosen from its
 * deviceImage, the region name carried on the node and its position type name.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.utils.IconData
import com.evrivex.module_place.R

class DeviceNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return RegionItemType.Device
    }

    override val layoutId: Int get() {
        return R.layout.item_region_list_device
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        // The cast throws if any other node is bound to this view type.
        val device = item as NodeDevice
        val databean = device.deviceBean
        helper.setText(R.id.tv_name, databean.deviceName)
            .setImageResource(R.id.iv_icon, IconData.deviceIcon(databean.deviceImage))
            .setText(R.id.tv_region, device.regionName)
            .setText(R.id.tv_position, databean.positionTypeName)
    }
}
