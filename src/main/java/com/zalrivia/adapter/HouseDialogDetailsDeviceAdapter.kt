/*
 * Shows each device's name with its formatted unit price, plus a quantity and line total whenever
 * the quantity is not 1.
 */
package com.zalrivia.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceBean
import com.zalrivia.R
import com.zalrivia.utils.BigDecimalUtils
import com.zalrivia.utils.FormatPriceUtils

class HouseDialogDetailsDeviceAdapter(data: MutableList<HouseDeviceBean>) : BaseQuickAdapter<HouseDeviceBean, BaseViewHolder>(R.layout.dialog_item_house_details_look_device, data) {
    override fun convert(holder: BaseViewHolder, item: HouseDeviceBean) {
        // The unit price is cut to Int and passed with number to BigDecimalUtils.mul, with 0 as
        // the third argument. For example, number 3 and price 200 display as "×3=" followed by the
        // formatted 600.
        val sumPrice = BigDecimalUtils.mul(item.number, item.price().toInt(), 0)
        holder.setText(R.id.dialog_item_house_details_look_device_btn, item.deviceName + " " + FormatPriceUtils().formatPrice(item.price()))
        // A quantity of exactly 1 sets an empty text, which also clears any total left on a
        // recycled row.
        if (item.number != 1) holder.setText(R.id.dialog_item_house_details_look_device_tv, "×${item.number}=${FormatPriceUtils().formatPrice(sumPrice)}")
        else holder.setText(R.id.dialog_item_house_details_look_device_tv, "")
    }
}
