/*
 * Handles taps in an action's pop-up menu. Each tap acts on the given entity through state shared
 * with CreateSceneActivity: the timeout picker, the action adapter and actionPosition. Positions
 * outside 0 to 3 do nothing.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import com.evrivex.module_scene.adapter.CreateSceneActionEntity
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener

/**
 * 动作菜单：0 执行前延时，1 执行后延时，2 编辑，3 删除
 */
class CreateSceneActionItemListener(private val entity: CreateSceneActionEntity, private val activity: CreateSceneActivity)
    : OnPopMenuItemClickListener {
    override fun onClickItem(position: Int) {
        when (position) {
            0 -> {
                // The picker opens only when isBeforeZero() is true; otherwise the tap is ignored.
                if (entity.isBeforeZero()) {
                    activity.isTimeoutBefore = true
                    activity.timeoutPicker?.show()
                }
            }
            1 -> {
                // This is the same check, using isAfterZero().
                if (entity.isAfterZero()) {
                    activity.isTimeoutBefore = false
                    activity.timeoutPicker?.show()
                }
            }
            2 -> {
                CreateSceneAction3DeviceLoopActivity.edit(activity as Activity, entity.deviceInfo, entity.loopStr, "", activity.actionPosition)
            }
            3 -> {
                activity.actionAdapter?.remove(entity)
            }
        }
    }
}
