/*
 * Shows lamp modes as a name beside a round swatch filled with the mode's color resource. The row
 * at selectIndex gets a 1-pixel theme-blue stroke and blue text. Every other row gets a stroke in
 * its own fill color, so its ring blends in. Changing selectIndex has no effect until the caller
 * notifies the adapter and the rows are bound again.
 */
package com.evrivex.module_home.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.LampMode
import com.evrivex.module_home.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class LampModeAdapter(data: MutableList<LampMode>) :
    BaseQuickAdapter<LampMode, BaseViewHolder>(R.layout.item_lamp_mode,data){

    /**
     * This is compared with adapter positions; in a list of fewer than 1000 modes, the starting
     * value matches no row.
     */
    var selectIndex = 999

    override fun convert(holder: BaseViewHolder, item: LampMode) {
        val modeName = holder.getView<TextView>(R.id.modeName)
        modeName.text = item.name
        val modeColor = holder.getView<QMUIRoundButton>(R.id.modeColor)
        // The button's drawable is cast so that its fill and stroke can be set directly for each
        // bind.
        val background = modeColor.background as QMUIRoundButtonDrawable
        background.setBgData(ColorStateList.valueOf(ContextCompat.getColor(context,item.color)))
        if (holder.adapterPosition == selectIndex){
            val themeBlue = ContextCompat.getColor(context, R.color.themeBlue)
            background.setStrokeData(1,ColorStateList.valueOf(themeBlue))
            modeName.setTextColor(themeBlue)
        }else{
            // A stroke is set on every row, so a recycled row drops the blue ring it had before.
            background.setStrokeData(1,ColorStateList.valueOf(ContextCompat.getColor(context, item.color)))
            modeName.setTextColor(ContextCompat.getColor(context, R.color.black9))
        }

    }
}
