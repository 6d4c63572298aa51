/*
 * Shows the actions of a scene being built. Each row shows the device name, a summary of its
 * loops, and optional delay blocks before and after the action. Callers change rows through
 * addTimeout, removeTimeout and editAction. Each of these changes the CreateSceneActionEntity at
 * an index and then redraws only that row. The row's views re-read the entity in convert.
 */
package com.evrivex.module_scene.adapter

import android.text.TextUtils
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.evrivex.module_scene.R
import java.util.Calendar

class CreateSceneActionAdapter :
    BaseQuickAdapter<CreateSceneActionEntity, BaseViewHolder>(R.layout.item_create_scene_action) {

    /**
     * Registers these views for the adapter's child click callback, so the caller tells the two
     * more buttons and the right image apart by view id.
     */
    init {
        addChildClickViewIds(R.id.iv_before_more)
        addChildClickViewIds(R.id.iv_after_more)
        addChildClickViewIds(R.id.sRightImgId)
    }

    override fun convert(holder: BaseViewHolder, item: CreateSceneActionEntity) {

        holder.getView<SuperTextView>(R.id.stv_action).run {
            // The loop summary stays on one line, at most 6 ems wide, with an ellipsis at the end.
            rightTextView.ellipsize = TextUtils.TruncateAt.END
            rightTextView.maxEms = 6
            rightTextView.maxLines = 1
            setRightString(item.loopStr)
            setLeftIcon(R.mipmap.ic_scene_timing)
            // Names longer than 9 characters are cut. A 12-character name shows its first 9
            // characters plus "...". A name of exactly 9 characters is shown whole.
            if (item.deviceInfo.deviceName.length > 9) {
                setLeftString(item.deviceInfo.deviceName.substring(0, 9) + "...")
            } else {
                setLeftString(item.deviceInfo.deviceName)
            }
        }


        // A null or zero delay hides the whole before block. Any other value shows it.
        if (item.isBeforeZero()) {
            holder.setGone(R.id.layout_before_timeout, true)
        } else {
            // The delay in seconds is split into hours, minutes and seconds. For example, 3725
            // gives 1, 2 and 5. These are passed as plain strings with no zero padding.
            item.getBeforeCal().run {
                holder.setGone(R.id.layout_before_timeout, false)
                holder.setText(
                    R.id.tv_before_time,
                    holder.itemView.context.getString(
                        R.string.scene_create_step2_label_add_timeout_time,
                        this.get(Calendar.HOUR_OF_DAY).toString(),
                        this.get(Calendar.MINUTE).toString(),
                        this.get(Calendar.SECOND).toString()
                    )
                )
            }
        }

        if (item.isAfterZero()) {
            holder.setGone(R.id.layout_after_timeout, true)
        } else {
            item.getAfterCal().run {
                holder.setGone(R.id.layout_after_timeout, false)
                holder.setText(
                    R.id.tv_after_time,
                    holder.itemView.context.getString(
                        R.string.scene_create_step2_label_add_timeout_time,
                        this.get(Calendar.HOUR_OF_DAY).toString(),
                        this.get(Calendar.MINUTE).toString(),
                        this.get(Calendar.SECOND).toString()
                    )
                )
            }
        }
    }

    /**
     * The timeout is in seconds, as the entity reads it. An out-of-range index or a null isBefore
     * leaves everything unchanged.
     */
    fun addTimeout(timeout: Long, index: Int, isBefore: Boolean?) {
        if (index < 0 || index >= itemCount || isBefore == null) {
            return
        }
        getItem(index).run {
            if (isBefore) {
                beforeTimeout = timeout
            } else {
                afterTimeout = timeout
            }
        }
        notifyItemChanged(index)
    }

    /**
     * Setting the delay to null makes isBeforeZero or isAfterZero true, so the next bind hides
     * that block.
     */
    fun removeTimeout(index: Int, isBefore: Boolean) {
        if (index < 0 || index >= itemCount) {
            return
        }
        getItem(index).run {
            if (isBefore) {
                beforeTimeout = null
            } else {
                afterTimeout = null
            }
        }
        notifyItemChanged(index)
    }

    /**
     * loopStr is rebuilt here because the entity computes its default only when it is built. Loops
     * ("L1","On") and ("L2","Off") give "L1On,L2Off".
     */
    fun editAction(index: Int, deviceInfo: SceneDeviceInfo, loops: List<SceneDeviceParam>) {
        if (index < 0 || index >= itemCount) {
            return
        }
        getItem(index).apply {
            this.deviceInfo = deviceInfo
            this.loops = loops
            this.loopStr = loops.joinToString(",") { loop ->
                loop.loopName + loop.actionMsg
            }.trimEnd()
        }
        notifyItemChanged(index)
    }

}
