/*
 * Binds a list of rooms, each row showing the room name and a radio button that is checked only
 * for the room whose id equals defaultSelect.
 */
package com.evrivex.module_home.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.RoomBean
import com.evrivex.module_home.R

class RoomListAdapter(data: MutableList<RoomBean>) :
    BaseQuickAdapter<RoomBean, BaseViewHolder>(R.layout.item_room_list, data) {
    var defaultSelect: String = ""
    var index = 9999

    /**
     * Stores the id only; rows already on screen keep their checked state until they are bound
     * again.
     */
    fun setDefaultRadio(id: String) {
        defaultSelect = id
    }

    override fun convert(holder: BaseViewHolder, item: RoomBean) {
        holder.setText(R.id.roomName, item.roomName)
        val radioButton = holder.getView<RadioButton>(R.id.radioButton)
        radioButton.isChecked = item.id == defaultSelect
    }
}
