/*
 * Shows cart rows with a picture, a name and a quantity. It registers the minus, quantity and plus
 * buttons for the base adapter's child-click callback, and the host handles those clicks. This
 * adapter changes no quantities itself.
 */
package com.zalrivia.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.utils.LoaderImgUtils
import com.zalrivia.R

class HouseDialogDeviceListCartAdapter(data: MutableList<HouseDeviceBean>) : BaseQuickAdapter<HouseDeviceBean, BaseViewHolder>(R.layout.dialog_item_house_device_list_cart, data) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceBean) {
        addChildClickViewIds(R.id.dialog_item_house_details_list_cart_minus_btn)
        addChildClickViewIds(R.id.dialog_item_house_details_list_cart_number_btn)
        addChildClickViewIds(R.id.dialog_item_house_details_list_cart_add_btn)
        holder.setText(R.id.dialog_item_house_details_list_cart_name, item.deviceName)
        // The quantity button shows item.number, so a host that changes number must refresh the
        // row before the new value appears.
        holder.setText(R.id.dialog_item_house_details_list_cart_number_btn, item.number.toString())
        LoaderImgUtils.display(context, holder.getView(R.id.dialog_item_house_details_list_cart_iv), item.picturePath())
    }
}
