/*
 * Binds devices for voice settings, each row holding the device name and a nested, non-scrolling
 * list of that device's loops drawn by VoiceDevLoopListAdapter.
 */
package com.evrivex.module_home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.VoiceDeviceInfo
import com.evrivex.module_home.R

class VoiceSetListAdapter(data: MutableList<VoiceDeviceInfo>) :
    BaseQuickAdapter<VoiceDeviceInfo, BaseViewHolder>(R.layout.item_voice_loop, data) {

    override fun convert(holder: BaseViewHolder, item: VoiceDeviceInfo) {
        holder.setText(R.id.deviceName, item.deviceName)
        val childRecyclerView =
            holder.getView<RecyclerView>(R.id.childRecyclerView)
        // A new child adapter is built on every bind, so a recycled row never shows another
        // device's loops.
        val adapter = VoiceDevLoopListAdapter(mutableListOf())
        childRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun getOrientation(): Int {
                return VERTICAL
            }

            // The nested list cannot scroll on its own, leaving scrolling to the outer list.
            override fun canScrollVertically(): Boolean {
                //禁止rv滚动
                return false
            }
        }
        childRecyclerView.adapter = adapter
        adapter.setList(item.loopDatas)
    }
}
