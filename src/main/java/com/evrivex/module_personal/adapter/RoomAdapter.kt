/*
 * Binds each RoomBean to a row of the room item layout, filling only the title view with the room
 * name.
 */
package com.evrivex.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.RoomBean
import com.evrivex.module_personal.R

class RoomAdapter(data: MutableList<RoomBean>) : BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.view_wx_item_room_52, data) {

    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        holder.setText(R.id.tv_mTitle, item.roomName)
    }
}
