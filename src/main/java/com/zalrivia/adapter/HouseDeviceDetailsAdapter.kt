/*
 * Shows a list of images, handing each item string unchanged to LoaderImgUtils.display for the
 * row's single image view.
 */
package com.zalrivia.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.utils.LoaderImgUtils
import com.zalrivia.R

class HouseDeviceDetailsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_device_details, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        LoaderImgUtils.display(context, holder.getView(R.id.item_house_device_details_iv), item)
    }
}
