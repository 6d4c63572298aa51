/*
 * Binds a device's loops as checkable rows and writes each checkbox change back onto that loop's
 * voiceMark.
 */
package com.evrivex.module_home.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.VoiceDeviceInfo
import com.evrivex.module_home.R

class VoiceDevLoopListAdapter(data: MutableList<VoiceDeviceInfo.LoopDatasBean>) :
    BaseQuickAdapter<VoiceDeviceInfo.LoopDatasBean, BaseViewHolder>(
        R.layout.item_voice_device_loop, data
    ) {

    override fun convert(holder: BaseViewHolder, item: VoiceDeviceInfo.LoopDatasBean) {
        holder.setText(R.id.loopName, item.loopName)
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        // Checked only when voiceMark is 0; null or any other value shows as unchecked.
        checkbox.isChecked = item.voiceMark != null && item.voiceMark == 0
        // Checking stores 0 and unchecking stores 1, so after any toggle voiceMark is no longer
        // null.
        checkbox.setOnCheckedChangeListener { _, b ->
            if (b) {
                item.voiceMark = 0
            } else {
                item.voiceMark = 1
            }
        }
    }
}
