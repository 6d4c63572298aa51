/*
 * Handles the after-execution delay menu. Position 0 reopens the shared timeout picker preset to
 * the entity's after delay. Position 1 removes that delay at actionPosition. Other positions do
 * nothing.
 */
package com.evrivex.module_scene.activity

import com.evrivex.module_scene.adapter.CreateSceneActionEntity
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 执行后延时：0 修改，1 删除
 */
class CreateSceneAfterTimeoutListener(private val activity: CreateSceneActivity, private val entity: CreateSceneActionEntity) :
        OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        when (position) {
            0 -> {
                // The value false marks the picker as editing the after delay.
                activity.isTimeoutBefore = false
                activity.timeoutPicker?.setDate(entity.getAfterCal())
                activity.timeoutPicker?.show()
            }
            1 -> {
                activity.actionAdapter?.removeTimeout(activity.actionPosition, false)
            }
        }
    }
}
