/*
 * A list adapter for scene devices: each SceneDeviceInfo fills one row of
 * item_create_scene_device, and its deviceName is written on the left of the SuperTextView.
 */
package com.evrivex.module_scene.activity

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R

class Action2DeviceListAdapter :
    BaseQuickAdapter<SceneDeviceInfo, BaseViewHolder>(R.layout.item_create_scene_device) {
    override fun convert(holder: BaseViewHolder, item: SceneDeviceInfo) {
        holder.getView<SuperTextView>(R.id.stv_device_info).setLeftString(item.deviceName)
    }
}
