/*
 * Binds a single device tile by loading its picture and setting its name and position name; a tile
 * whose name matches a set string shows the add icon instead.
 */
package com.zalrivia.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.utils.LoaderImgUtils
import com.zalrivia.R

class HouseDetailsChildAdapter(data: MutableList<HouseDeviceBean>) : BaseQuickAdapter<HouseDeviceBean, BaseViewHolder>(R.layout.item_house_details_child, data) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceBean) {
        LoaderImgUtils.display(context, holder.getView(R.id.item_house_details_child_iv), item.picturePath())
        holder.setText(R.id.item_house_details_child_name, item.deviceName)
        holder.setText(R.id.item_house_details_child_location, item.positionTypeName)
        // When the device name equals the house_click_add_text string, the image is loaded a
        // second time from the add icon, replacing the picture loaded above, so that entry appears
        // as an add placeholder.
        if (item.deviceName == context.getString(R.string.house_click_add_text)) {
            LoaderImgUtils.display(context, holder.getView(R.id.item_house_details_child_iv), R.mipmap.icon_tv_add)
        }
    }
}
