/*
 * Lists devices with their name and picture plus an add button. Pressing the button reports the
 * device to the listener set through setOnClickAddCartListener. While no listener is set, the
 * press does nothing.
 */
package com.zalrivia.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.utils.LoaderImgUtils
import com.zalrivia.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseDeviceListAdapter(data: ArrayList<HouseDeviceBean>) : BaseQuickAdapter<HouseDeviceBean, BaseViewHolder>(R.layout.item_house_device_list, data) {
    private var mListener: OnClickAddCart? = null

    override fun convert(holder: BaseViewHolder, item: HouseDeviceBean) {
        val iv = holder.getView<QMUIRadiusImageView>(R.id.item_house_device_list_iv)
        val btn = holder.getView<QMUIRoundButton>(R.id.item_house_device_list_add_btn)
        holder.setText(R.id.item_house_device_list_name_tv, item.deviceName)
        LoaderImgUtils.display(context, iv, item.picturePath())
        // The row's image view, not the button, is passed as startView, so the receiver gets the
        // picture's view as its start point.
        btn.setOnClickListener { v: View? ->
            mListener?.onClickAddCart(iv, item)
        }
    }

    /**
     * Callback for the add button, where startView is the pressed row's image view and item is its
     * device.
     */
    interface OnClickAddCart {
        fun onClickAddCart(startView: View, item: HouseDeviceBean)
    }

    fun setOnClickAddCartListener(view: OnClickAddCart) {
        mListener = view
    }
}
