/*
 * Holds one action row for CreateSceneActionAdapter: the device, its loop parameters, a display
 * summary of the loops, and optional delays before and after the action. The delays are stored as
 * nullable seconds. The helpers treat null the same as zero and turn a delay into a Calendar whose
 * hour, minute and second fields the adapter reads.
 */
package com.evrivex.module_scene.adapter

import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import java.util.Calendar

/**
 * loopStr is derived from loops only when the object is built. Later changes to loops do not
 * update it, so the code that changes loops must also set loopStr.
 */
data class CreateSceneActionEntity(
    //设备数据
    var deviceInfo: SceneDeviceInfo,
    //回路参数数据列表
    var loops: List<SceneDeviceParam>,
    //回路下面列表展示的文本
    var loopStr: String = loops.joinToString(",") { "${it.loopName}${it.actionMsg}" }
        .trimEnd(),
    //前置延时
    var beforeTimeout: Long? = null,
    //后置延时
    var afterTimeout: Long? = null
) {

    /**
     * 前置延时,单位：秒
     */
    fun getBefore() = beforeTimeout ?: 0L

    /**
     * 后置延时,单位：秒
     */
    fun getAfter() = afterTimeout ?: 0L

    /**
     * 前置延时是否为0
     */
    fun isBeforeZero() = null == beforeTimeout || beforeTimeout == 0L

    /**
     * 后置延时是否为0
     */
    fun isAfterZero() = null == afterTimeout || afterTimeout == 0L

    // Starts from the current time and replaces only hour, minute and second, so only those three
    // fields carry the delay. For example, 90 seconds sets 0, 1 and 30.
    fun getBeforeCal(): Calendar {
        val before = getBefore()
        val hour = before / 3600
        val minute = (before % 3600) / 60
        val second = (before % 60)
        return Calendar.getInstance().apply {
            this.set(Calendar.HOUR_OF_DAY, hour.toInt())
            this.set(Calendar.MINUTE, minute.toInt())
            this.set(Calendar.SECOND, second.toInt())
        }
    }

    // Uses the same split as getBeforeCal. For example, 3600 seconds sets 1, 0 and 0.
    fun getAfterCal(): Calendar {
        val after = getAfter()
        val hour = after / 3600
        val minute = (after % 3600) / 60
        val second = (after % 60)
        return Calendar.getInstance().apply {
            this.set(Calendar.HOUR_OF_DAY, hour.toInt())
            this.set(Calendar.MINUTE, minute.toInt())
            this.set(Calendar.SECOND, second.toInt())
        }
    }

}
