package com.evrivex.module_place.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.place.PlaceTimingListBean
import com.example.lib_common.utils.IconData
import com.evrivex.module_place.R

class TimingListAdapter :
    BaseQuickAdapter<PlaceTimingListBean, BaseViewHolder>(R.layout.item_place_timing_list) {
    override fun convert(holder: BaseViewHolder, item: PlaceTimingListBean) {
        // The icon is picked from sceneName, the same value shown as the title; region and
        // action cells show the device the timing switches and the names of its loops.
        val linkage = item.sceneTimeInfoDto?.deviceLinkageInfoDto
        holder.setText(R.id.tv_name, item.sceneName)
            .setImageResource(R.id.iv_icon, IconData.deviceIcon(item.sceneName))
            .setText(R.id.tv_region, linkage?.deviceName)
            .setText(R.id.tv_action, linkage?.infoDtoList?.joinToString { it.loopName })
    }
}
