/*
 * Binds each GatewayBean in the replace-gateway list to the same gateway item layout, showing the
 * gateway name above its code.
 */
package com.evrivex.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.GatewayBean
import com.evrivex.module_personal.R

/**
 * 替换网关列表
 */
class GatewayReplaceListAdapter(data: MutableList<GatewayBean>) : BaseQuickAdapter<GatewayBean, BaseViewHolder>(
    R.layout.view_wx_item_gateway_52, data) {

    override fun convert(holder: BaseViewHolder, item: GatewayBean) {
        holder.setText(R.id.tv_mTitle, item.gatewayName)
        // The code is shown bare, with no "ID:" prefix like GatewayListAdapter adds.
        holder.setText(R.id.tv_dTitle, item.gatewayCode)
    }
}
