/*
 * Renders one card per room, showing the room name, its device count, the summed device price and
 * a horizontal strip of the room's devices. The strip is driven by HouseDetailsChildAdapter, which
 * gets the room's own deviceList. So the count, the total and the strip all read the same list.
 */
package com.zalrivia.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseRoomInfoBean
import com.zalrivia.R
import com.zalrivia.utils.FormatPriceUtils

class HouseDetailsAdapter : BaseQuickAdapter<HouseRoomInfoBean, BaseViewHolder>(R.layout.item_house_details, null) {
    override fun convert(holder: BaseViewHolder, item: HouseRoomInfoBean) {
        addChildClickViewIds(R.id.item_house_details_show_tv)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_house_details_recyclerView)
        //所有设备价格
        var allPrice = 0
        // Each device's price() goes through toInt() before being added, so the total is an Int
        // sum, and an empty deviceList shows a total of 0.
        for (deviceBean in item.deviceList) {
            allPrice += deviceBean.price().toInt()
        }
        //房间名称
        holder.setText(R.id.item_house_details_name_tv, context.getString(R.string.house_type_region_name) + item.roomTypeName)
        //个数
        holder.setText(R.id.item_house_details_number_tv, item.deviceList.size.toString() + context.getString(R.string.common_count_device))
        //总价
        holder.setText(R.id.item_house_details_all_price_tv, context.getString(R.string.common_sum) + " " + FormatPriceUtils().formatPrice(allPrice.toString()))
        // A fresh layout manager and child adapter are set on every bind, so a recycled holder
        // shows the current room's devices rather than those of the room it held before.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = HouseDetailsChildAdapter(item.deviceList)
    }
}
