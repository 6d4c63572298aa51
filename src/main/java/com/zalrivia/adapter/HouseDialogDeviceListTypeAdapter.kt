/*
 * Renders one device-type chip per HouseDeviceTypeBean, labeling a round button with
 * deviceTypeMaxName and coloring it by the bean's isChoice flag.
 */
package com.zalrivia.adapter

import android.content.res.ColorStateList
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.zalrivia.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseDialogDeviceListTypeAdapter(data: MutableList<HouseDeviceTypeBean>) : BaseQuickAdapter<HouseDeviceTypeBean, BaseViewHolder>(R.layout.item_house_device_item_type, data) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceTypeBean) {
        val button = holder.getView<QMUIRoundButton>(R.id.item_house_device_item_name_btn)
        button.text = item.deviceTypeMaxName
        // Both branches set the text color and the background because rows are recycled; a chip
        // that is no longer chosen must be reset to dark text on a light fill, or it would keep
        // the blue fill of the item it showed before.
        if (item.isChoice) {
            button.setTextColor(ColorUtils.getColor(R.color.white))
            button.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.themeBlue)))
        } else {
            button.setTextColor(ColorUtils.getColor(R.color.black3))
            button.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_f5f5f5)))
        }
    }
}
