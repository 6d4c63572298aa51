/*
 * Binds each PlaceLinkageListBean to the item_place_linkage_list row: the device name and region
 * name go into two text views, and iconImage is loaded into the icon view with Glide.
 */
package com.evrivex.module_place.activity

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.place.PlaceLinkageListBean
import com.evrivex.module_place.R

/**
 * null initial data means the list starts empty until setList is called.
 */
class LinkageListAdapter: BaseQuickAdapter<PlaceLinkageListBean, BaseViewHolder>(R.layout.item_place_linkage_list, null) {

    override fun convert(holder: BaseViewHolder, item: PlaceLinkageListBean) {
        item.run {
            holder.setText(R.id.tv_name, deviceName)
                    .setText(R.id.tv_region, regionName)
            // The same drawable serves as both placeholder and error image, so a failed or missing
            // icon looks just like one that is still loading.
            Glide.with(context)
                    .load(iconImage)
                    .placeholder(R.mipmap.ic_scene_model_2).error(R.mipmap.ic_scene_model_2).into(holder.getView<ImageView>(R.id.iv_icon))
        }
    }
}
