/*
 * Hides the "and" condition's label and row and sets the row's tag to null, whatever menu position
 * was tapped. The "or" condition is left untouched.
 */
package com.evrivex.module_scene.activity

import android.view.View
import com.allen.library.SuperTextView
import com.evrivex.module_scene.R
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 清除“且”条件
 */
class CreateSceneActivityIniEvent5Listener(private val activity: CreateSceneActivity) : OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        activity.run {
            findViewById<SuperTextView>(R.id.stv_label_condition_and).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_condition_and).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_condition_and).tag = null
        }
    }
}
