/*
 * Lists music tracks with 1-based numbering and marks the track at selectIndex with a play icon
 * and blue text. The load-more and up-fetch modules from the adapter library are enabled for
 * paging. As with the other adapters, the caller has to refresh the rows after changing
 * selectIndex.
 */
package com.evrivex.module_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.XiangWBean
import com.evrivex.module_home.R

class MusicListAdapter(data: MutableList<XiangWBean.RowsBean>) :
    BaseQuickAdapter<XiangWBean.RowsBean, BaseViewHolder>(R.layout.item_music, data) , LoadMoreModule,
    UpFetchModule {
    /**
     * This is compared with adapter positions; no row matches the starting value unless the list
     * has 1000 or more tracks.
     */
    var selectIndex = 999
    override fun convert(holder: BaseViewHolder, item: XiangWBean.RowsBean) {
        val musicName = holder.getView<TextView>(R.id.musicName)
        val playImg = holder.getView<ImageView>(R.id.playImg)
        // Position 2 with a track named "Rain" shows as "3、Rain".
        musicName.text = "${(holder.adapterPosition+1).toString()}、${item.musicName}"

        if (holder.adapterPosition == selectIndex){
            playImg.visibility = View.VISIBLE
            musicName.setTextColor(ContextCompat.getColor(context,R.color.theme_blue))
        }else{
            // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is
            // playing.
            playImg.visibility = View.INVISIBLE
            musicName.setTextColor(ContextCompat.getColor(context,R.color.black3))
        }
    }

}
