/*
 * Shows editable room cards, each with a name, a horizontal device strip and a more button that
 * opens a popup to copy or delete the room. Renaming goes through an input dialog and writes the
 * result back into the bound HouseRoomInfoBean. A tap on any device in a strip is forwarded to the
 * listener set through setOnClickIntoListener, which gets the whole room. If no listener has been
 * set, the tap does nothing.
 */
package com.zalrivia.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.house.HouseRoomInfoBean
import com.example.lib_common.widget.qm.Components
import com.zalrivia.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class HouseDetailsEditAdapter : BaseQuickAdapter<HouseRoomInfoBean, BaseViewHolder>(R.layout.item_house_details_edit, null) {
    /**
     * Receives device-strip taps, and stays null until setOnClickIntoListener is called.
     */
    private var mListener: OnClickInto? = null
    override fun convert(holder: BaseViewHolder, item: HouseRoomInfoBean) {
        val moreIv = holder.getView<ImageView>(R.id.item_house_details_edit_more_iv)
        val recyclerView = holder.getView<RecyclerView>(R.id.item_house_details_edit_recyclerView)
        val roomNameTv = holder.getView<TextView>(R.id.item_house_details_edit_room_name_tv)
        holder.setText(R.id.item_house_details_edit_room_name_tv, item.roomTypeName.toString())
        val mDeviceAdapter = HouseDetailsChildAdapter(item.deviceList)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = mDeviceAdapter
        // The layout position is read at click time and handed to showNormalPop, which uses it to
        // pick the room to delete.
        moreIv.setOnClickListener { v: View -> showNormalPop(v, holder.layoutPosition, item) }
        // A new child adapter and listener are made on each bind, so the lambda captures the room
        // currently bound to this holder.
        mDeviceAdapter.setOnItemClickListener { _, _, _ -> mListener?.onClickInto(item) }
        roomNameTv.setOnClickListener {
            Components.showInputTextDialog(context as Activity?, "") { text1 ->
                roomNameTv.text = text1.toString()
                item.roomTypeName = text1.toString()
            }
        }
    }

    /**
     * Inflates the popup content, shows it 120dp wide and anchored to viewLocation, and then wires
     * the copy and delete actions. Each action changes the list and then dismisses the popup. The
     * copy is appended at the end, while delete removes the room at position.
     */
    fun showNormalPop(viewLocation: View, position: Int, item: HouseRoomInfoBean) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.pop_house_details_edit, null)
        val popup = QMUIPopups.popup(context, QMUIDisplayHelper.dp2px(context, 120))
            .preferredDirection(1)
            .view(popupView)
            .skinManager(QMUISkinManager.defaultInstance(context))
            .edgeProtection(QMUIDisplayHelper.dp2px(context, 20))
            .offsetX(QMUIDisplayHelper.dp2px(context, 20))
            .offsetYIfBottom(QMUIDisplayHelper.dp2px(context, 5))
            .shadow(true)
            .arrow(true)
            .animStyle(3)
            .show(viewLocation)
        // The buttons are looked up in popupView, the same inflated view the popup displays, so
        // the listeners set here act on what the user sees.
        val copyTv: TextView = popupView.findViewById(R.id.pop_house_details_copy_tv)
        val deleteTv: TextView = popupView.findViewById(R.id.pop_house_details_delete_tv)
        copyTv.setOnClickListener {
            ToastUtils.showShort(context.getString(R.string.house_type_copy_region))
            // Appends a copy of this room, with its own device list, to the end of the list.
            addData(item.copy(deviceList = ArrayList(item.deviceList)))
            popup.dismiss()
        }
        deleteTv.setOnClickListener {
            ToastUtils.showShort(context.getString(R.string.common_delete))
            // The room is looked up by the position captured when the more button was pressed and
            // removed by object. notifyDataSetChanged then rebinds every remaining row.
            remove(data[position])
            popup.dismiss()
            notifyDataSetChanged()
        }
    }

    /**
     * Callback for device-strip taps, called with the room whose strip was tapped.
     */
    interface OnClickInto {
        fun onClickInto(item: HouseRoomInfoBean)
    }

    fun setOnClickIntoListener(view: OnClickInto) {
        mListener = view
    }
}
