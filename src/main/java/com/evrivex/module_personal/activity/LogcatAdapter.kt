package com.evrivex.module_personal.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrivex.module_personal.R

/**
 * 日志文件列表: one row per file name of the log folder.
 */
class LogcatAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_logcat_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
