/*
 * Shows the automatic scenes as a list. Each row shows the scene name, a fixed type label and an
 * icon, and has a switch that reports its new state through AutoSceneEnableListener. The row is
 * rebuilt on every bind, so the switch's listener is always tied to the item currently shown.
 */
package com.evrivex.module_scene.adapter

import android.widget.Switch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.utils.IconData
import com.example.lib_common.utils.toBool
import com.evrivex.module_scene.R

class AutoSceneAdapter(private val checkedListener:AutoSceneEnableListener) : BaseQuickAdapter<SceneListBean.SceneList, BaseViewHolder>(R.layout.item_scene_auto){

    override fun convert(holder: BaseViewHolder, item: SceneListBean.SceneList) {
        holder.setText(R.id.tv_name,item.sceneName)
            .setText(R.id.tv_type,context.getString(R.string.scene_model_type_sys))
            .setImageResource(R.id.iv_icon,IconData.sceneIcon(item.sceneImage))

        holder.getView<Switch>(R.id.sw_action)
            .run{
                // Detach the listener of a recycled view so binding does not report a change
                setOnCheckedChangeListener(null)
                // The state is set while no listener is attached, so this assignment fires no
                // callback.
                this.isChecked = item.effective.toBool()
                // The lambda captures this bind's item, so a toggle reports the id of the scene
                // now shown and not an earlier one.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    checkedListener.onChange(buttonView,item.id,isChecked)
                }
            }
    }

}
