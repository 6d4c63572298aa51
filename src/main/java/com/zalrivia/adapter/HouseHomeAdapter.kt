/*
 * Binds each HouseHomeBean row to its layout name and a combined room and device count label.
 */
package com.zalrivia.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseHomeBean
import com.zalrivia.R

class HouseHomeAdapter(data: MutableList<HouseHomeBean>) : BaseQuickAdapter<HouseHomeBean, BaseViewHolder>(R.layout.item_house_home, data) {
    override fun convert(holder: BaseViewHolder, item: HouseHomeBean) {
        holder.setText(R.id.item_house_home_name_tv, item.houseTypeName)
        // Joins the room count and the device count with their unit strings, so roomTypeNumber 2
        // and deviceTypeNumber 8 give "2" + region unit + "/8" + device unit.
        holder.setText(R.id.item_house_home_number_tv, "${item.roomTypeNumber}${context.getString(R.string.common_count_region)}/${item.deviceTypeNumber}${context.getString(R.string.common_count_device)}")
    }
}
