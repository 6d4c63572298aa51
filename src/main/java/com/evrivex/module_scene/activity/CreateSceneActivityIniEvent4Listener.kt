/*
 * Handles the condition-area menu. Position 0 hides the label and row of both the "or" and "and"
 * conditions and clears their tags. Position 1 opens the condition page in "condition_and" mode.
 * Other positions do nothing.
 */
package com.evrivex.module_scene.activity

import android.view.View
import android.widget.TextView
import com.allen.library.SuperTextView
import com.evrivex.module_scene.R
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 0：清除“或”和“且”条件；1：打开“且”条件选择页
 */
class CreateSceneActivityIniEvent4Listener(private val activity: CreateSceneActivity) : OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        when (position) {
            0 -> activity.run {
                findViewById<TextView>(R.id.stv_label_condition_or).visibility = View.GONE
                findViewById<SuperTextView>(R.id.stv_condition_or).visibility = View.GONE
                // Hiding alone would leave the tag set; nulling it clears the value kept on the
                // row.
                findViewById<SuperTextView>(R.id.stv_condition_or).tag = null
                findViewById<SuperTextView>(R.id.stv_label_condition_and).visibility = View.GONE
                findViewById<SuperTextView>(R.id.stv_condition_and).visibility = View.GONE
                findViewById<SuperTextView>(R.id.stv_condition_and).tag = null
            }
            1 -> activity.run {

                val name = findViewById<SuperTextView>(R.id.stv_if).leftString
                // A non-empty sceneId means an existing scene is being edited.
                val isEdit = !sceneId.isNullOrEmpty()
                CreateSceneConditionActivity.start(this, getViewModel().homeId, "condition_and", name, isEdit)
            }
        }
    }
}
