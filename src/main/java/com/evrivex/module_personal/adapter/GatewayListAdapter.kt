/*
 * Binds each GatewayBean to a row of the gateway item layout: the gateway name is the main title
 * and the gateway code is the subtitle.
 */
package com.evrivex.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.GatewayBean
import com.evrivex.module_personal.R

class GatewayListAdapter(data: MutableList<GatewayBean>) : BaseQuickAdapter<GatewayBean, BaseViewHolder>(R.layout.view_wx_item_gateway_52, data) {

    override fun convert(holder: BaseViewHolder, item: GatewayBean) {
        holder.setText(R.id.tv_mTitle, item.gatewayName)
        // The code is prefixed with "ID:", so code 1001 shows as "ID:1001".
        holder.setText(R.id.tv_dTitle, "ID:${item.gatewayCode}")
    }
}
