/*
 * Binds each Device to a row showing its name as the title and its bar code, prefixed with "SN:",
 * as the subtitle; the list passed in is the adapter's backing data.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.Device
import com.evrivex.module_place.R

class HouseDeviceListAdapter(data: MutableList<Device>) :
    BaseQuickAdapter<Device, BaseViewHolder>(R.layout.view_wx_item4, data) {
    override fun convert(holder: BaseViewHolder, item: Device) {
        holder.setText(R.id.tv_mTitle, item.deviceName)
        holder.setText(R.id.tv_dTitle, "SN:" + item.barCode)
    }
}
