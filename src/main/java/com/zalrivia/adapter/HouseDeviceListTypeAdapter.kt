/*
 * Draws device categories as round buttons, filling the chosen ones with themeBlue and white text.
 * Selection state lives in each bean's isChoice, and this adapter only reads it. Changing the
 * selection therefore means updating the beans and refreshing the affected rows.
 */
package com.zalrivia.adapter

import android.content.res.ColorStateList
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.zalrivia.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseDeviceListTypeAdapter(data: MutableList<HouseDeviceTypeBean>) : BaseQuickAdapter<HouseDeviceTypeBean, BaseViewHolder>(R.layout.item_house_device_item_type, data) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceTypeBean) {
        val qmuiRoundButton = holder.getView<QMUIRoundButton>(R.id.item_house_device_item_name_btn)
        qmuiRoundButton.text = item.deviceTypeMaxName
        // Both branches set the text colour and the background, so a recycled button never keeps
        // the colours of its previous state.
        if (item.isChoice) {
            qmuiRoundButton.setTextColor(ColorUtils.getColor(R.color.white))
            qmuiRoundButton.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.themeBlue)))
        } else {
            qmuiRoundButton.setTextColor(ColorUtils.getColor(R.color.black3))
            qmuiRoundButton.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
        }
    }
}
