/*
 * Shows the manual scenes as a list. Each row has a name, a fixed type label, an icon and an
 * action button. Clicks on that button reach the adapter's child click callback, where the caller
 * handles them.
 */
package com.evrivex.module_scene.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.utils.IconData
import com.evrivex.module_scene.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ManualSceneAdapter : BaseQuickAdapter<SceneListBean.SceneList, BaseViewHolder>(R.layout.item_scene_manual){

    override fun convert(holder: BaseViewHolder, item: SceneListBean.SceneList) {
        holder.getView<QMUIRoundButton>(R.id.btn_action).run {
            // Makes the button fade while it is pressed, as touch feedback.
            setChangeAlphaWhenPress(true)
            // This is the adapter's method, not the button's. It registers btn_action so a click
            // is passed to the child click callback.
            addChildClickViewIds(R.id.btn_action)
        }

        holder.setText(R.id.tv_name,item.sceneName)
            .setText(R.id.tv_type,context.getString(R.string.scene_model_type_sys))
            .setImageResource(R.id.iv_icon,IconData.sceneIcon(item.sceneImage))
    }
}
