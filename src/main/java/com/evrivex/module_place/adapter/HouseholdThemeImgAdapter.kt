/*
 * Shows theme images from drawable resource ids, giving the row whose position equals index the
 * theme blue background and every other row white.
 */
package com.evrivex.module_place.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrivex.module_place.R

class HouseholdThemeImgAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_house_theme, data) {

    /**
     * -1 matches no position, so nothing is highlighted until a caller sets it; changing it alone
     * does not redraw rows.
     */
    var index = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.img, item)
        if (holder.position == index) {
            //选中
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_blue
                )
            )
        } else {
            // Reset to white so a recycled row that was once selected loses its highlight.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
    }
}
