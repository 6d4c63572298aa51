/*
 * Binds device loop entries to rows, showing the loop name and action message joined by three
 * spaces, with a check icon when the entry is marked.
 */
package com.evrivex.module_scene.activity

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrivex.module_scene.R

class DeviceLoopAdapter : BaseQuickAdapter<SceneDeviceLoopEntity, BaseViewHolder>(R.layout.item_create_scene_device_param) {

    override fun convert(holder: BaseViewHolder, entity: SceneDeviceLoopEntity) {
        val stv = holder.getView<SuperTextView>(R.id.stv_device_param).apply {
            // The icon is set in both branches, so a recycled row does not keep a check from an
            // earlier entry.
            setRightIcon(if (entity.check) R.mipmap.ic_scene_check_right else 0)
        }
        val txt = entity.item.loopName + "   " + entity.item.actionMsg
        stv.setLeftString(txt)
    }
}
