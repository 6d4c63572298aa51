/*
 * Binds each place to a row with its name, a device count text, and a share badge that is shown
 * only when the place is shared.
 */
package com.evrivex.module_place.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.place.PlaceListBean
import com.evrivex.module_place.R

class HouseholdListAdapter(data: MutableList<PlaceListBean>) :
    BaseQuickAdapter<PlaceListBean, BaseViewHolder>(R.layout.item_house_list, data) {
    override fun convert(holder: BaseViewHolder, item: PlaceListBean) {

        // A null deviceNumber shows as 0; the count is followed by the localized label and a
        // trailing space, so 3 gives "3" plus the label plus " ".
        holder.setText(R.id.tv_name, item.placeName).setText(
            R.id.tv_dev_count,
            (item.deviceNumber ?: 0).toString() + context.getString(R.string.personal_house_label_device_count) + " "
        )
        // Both branches set visibility because rows are recycled; without the else, a reused row
        // could keep the badge of a shared place.
        if (item.share) {
            holder.itemView.findViewById<TextView>(R.id.tv_share).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        }
    }
}
