/*
 * For any menu position, opens the condition page in "condition_or" mode. It passes the home id,
 * the left text of stv_if and whether sceneId is set.
 */
package com.evrivex.module_scene.activity

import com.allen.library.SuperTextView
import com.evrivex.module_scene.R
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 打开“或”条件选择页
 */
class CreateSceneActivityIniEvent3Listener(private val activity:CreateSceneActivity) : OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        activity.run {
            val name = findViewById<SuperTextView>(R.id.stv_if).leftString
            val isEdit = !sceneId.isNullOrEmpty()
            CreateSceneConditionActivity.start(this, getViewModel().homeId, "condition_or", name, isEdit)
        }
    }
}
