/*
 * A list adapter for device types: each SceneDeviceType fills one row of
 * item_create_scene_device_type and shows its deviceName. The nested adapter of the same name in
 * CreateSceneAction1Activity shows deviceTypeName instead.
 */
package com.evrivex.module_scene.activity

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.SceneDeviceType
import com.evrivex.module_scene.R

class ConditionDeviceTypeAdapter :
    BaseQuickAdapter<SceneDeviceType, BaseViewHolder>(R.layout.item_create_scene_device_type) {
    override fun convert(holder: BaseViewHolder, item: SceneDeviceType) {
        holder.getView<SuperTextView>(R.id.stv_device_type).setLeftString(item.deviceName)
    }
}
