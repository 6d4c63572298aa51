/*
 * Lists devices for editing, with a delete icon and a position field on each row. The delete icon
 * removes the row through the base adapter's removeAt. The position field opens a text input
 * dialog whose result is written into the bound HouseDeviceBean itself, so the caller's objects
 * carry the new position once the dialog closes.
 */
package com.zalrivia.adapter

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.utils.LoaderImgUtils
import com.example.lib_common.widget.qm.Components
import com.zalrivia.R

class HouseDetailsDeviceEditAdapter : BaseQuickAdapter<HouseDeviceBean, BaseViewHolder>(R.layout.item_house_details_device_edit, null) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceBean) {
        val deleteIv = holder.getView<ImageView>(R.id.item_house_details_device_edit_delete_iv)
        val potionEdt = holder.getView<TextView>(R.id.item_house_details_device_edit_potion_name)
        holder.setText(R.id.item_house_details_device_edit_name, item.deviceName)
        // A null or empty position name shows the input prompt string in its place.
        if (TextUtils.isEmpty(item.positionTypeName)) holder.setText(R.id.item_house_details_device_edit_potion_name, context.getString(R.string.house_type_input_position))
        else holder.setText(R.id.item_house_details_device_edit_potion_name, item.positionTypeName)

        LoaderImgUtils.display(context, holder.getView(R.id.item_house_details_device_edit_iv), item.picturePath())

        // The divider line is hidden only on the row bound at the last index, so there is no
        // trailing line under the list.
        if (holder.layoutPosition == data.size - 1) holder.setVisible(R.id.item_house_details_edit_line_view, false)
        else holder.setVisible(R.id.item_house_details_edit_line_view, true)

        deleteIv.setOnClickListener {
            // layoutPosition is read when the click happens, not when the row is bound, so the row
            // removed is the one on screen even after earlier removals have shifted positions.
            removeAt(holder.layoutPosition)
        }
        potionEdt.setOnClickListener {
            // The dialog result is written to both the visible text view and
            // item.positionTypeName, so the screen and the data stay in step without a rebind.
            Components.showInputTextDialog(context as Activity?, "") { text1 ->
                potionEdt.text = text1.toString()
                item.positionTypeName = text1.toString()
            }
        }
    }
}
