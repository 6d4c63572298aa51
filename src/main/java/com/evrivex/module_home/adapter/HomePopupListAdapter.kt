/*
 * Binds the homes in a popup list. Each row shows the home's name. A share label appears only when
 * isSelf is true. The row whose id equals selectId gets blue text and a highlighted background.
 * The constructor copies the given list with toMutableList, so later changes to the caller's list
 * do not reach the adapter.
 */
package com.evrivex.module_home.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.HomeBean
import com.evrivex.module_home.R

class HomePopupListAdapter(data: List<HomeBean>) :
    BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_pupup_home,data.toMutableList()) {

    /**
     * This is compared with each HomeBean id as a string, so no row is highlighted until it
     * matches an id.
     */
    var selectId:String = "999"

    override fun convert(holder: BaseViewHolder, item: HomeBean) {
        val homeName = holder.getView<TextView>(R.id.homeName)
        val isShare = holder.getView<TextView>(R.id.isShare)
        homeName.text = item.homeName
        if (item.isSelf){
            isShare.visibility = View.VISIBLE
            isShare.text = context.getString(R.string.home_menu_share)
        }else{
            isShare.visibility = View.GONE
        }
        if (item.id == selectId){
            homeName.setTextColor(ContextCompat.getColor(context,R.color.theme_blue))
            holder.itemView.background = ContextCompat.getDrawable(context,R.drawable.bg_home_popup_item)
        }else{
            homeName.setTextColor(ContextCompat.getColor(context,R.color.black3))
            holder.itemView.background = null
        }
    }
}
