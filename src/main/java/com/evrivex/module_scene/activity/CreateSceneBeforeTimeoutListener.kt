/*
 * Handles the before-execution delay menu. Position 0 reopens the shared timeout picker preset to
 * the entity's before delay. Position 1 removes that delay at actionPosition. Other positions do
 * nothing.
 */
package com.evrivex.module_scene.activity

import com.evrivex.module_scene.adapter.CreateSceneActionEntity
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 执行前延时：0 修改，1 删除
 */
class CreateSceneBeforeTimeoutListener(private val activity: CreateSceneActivity, private val entity: CreateSceneActionEntity) :
        OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        when (position) {
            0 -> {
                // The value true marks the picker as editing the before delay.
                activity.isTimeoutBefore = true
                activity.timeoutPicker?.setDate(entity.getBeforeCal())
                activity.timeoutPicker?.show()
            }
            1 -> {
                activity.actionAdapter?.removeTimeout(activity.actionPosition, true)
            }
        }
    }
}
