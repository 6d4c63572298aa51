/*
 * Binds each GatewayBean into an item_gateway_list row, showing its gatewayName and gatewayCode.
 */
package com.evrivex.module_home.activity

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.GatewayBean
import com.evrivex.module_home.R

class GatewayListAdapter :
    BaseQuickAdapter<GatewayBean, BaseViewHolder>(R.layout.item_gateway_list) {
    override fun convert(holder: BaseViewHolder, item: GatewayBean) {
        holder.setText(R.id.tv_name, item.gatewayName)
            .setText(R.id.tv_region, item.gatewayCode)
        // Load, placeholder and error all use icon_device_default, so every row shows the same
        // icon whatever the gateway.
        Glide.with(context)
            .load(R.mipmap.icon_device_default)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
