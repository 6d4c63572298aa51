/*
 * Binds each history message entry to a row of the message item layout, putting its date-time in
 * the main title and the message text below it.
 */
package com.evrivex.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.HistoryMsgBean
import com.evrivex.module_personal.R

class HistoryMsgListAdapter(data: MutableList<HistoryMsgBean.DataMsgBean>) : BaseQuickAdapter<HistoryMsgBean.DataMsgBean, BaseViewHolder>(R.layout.view_wx_item_msg_52, data) {

    override fun convert(holder: BaseViewHolder, item: HistoryMsgBean.DataMsgBean) {
        holder.setText(R.id.tv_mTitle, item.dateTime)
        holder.setText(R.id.tv_dTitle, item.msg)
    }
}
