/*
 * Binds each house type to a card whose title and hint both show houseTypeName, and rounds the
 * card's corners.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.HouseTypeBean
import com.evrivex.module_place.R
import com.qmuiteam.qmui.layout.QMUIRelativeLayout

class HouseTypeListAdapter(data: MutableList<HouseTypeBean>) :
    BaseQuickAdapter<HouseTypeBean, BaseViewHolder>(R.layout.item_house_type, data) {
    override fun convert(holder: BaseViewHolder, item: HouseTypeBean) {
        holder.setText(R.id.title, item.houseTypeName)
        holder.setText(R.id.hintInfo, item.houseTypeName)
        val relativeLayout = holder.getView<QMUIRelativeLayout>(R.id.item)
        // Applied on every bind, so a recycled view always gets the same corner radius.
        relativeLayout.setRadius(10)
    }
}
