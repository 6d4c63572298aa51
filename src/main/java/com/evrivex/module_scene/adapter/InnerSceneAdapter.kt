/*
 * Shows a fixed list of ten preset scenes that the user picks one from. The list is built from
 * string resources when the adapter is created. One private index records the selected row. In
 * convert, the row at that index gets a filled, highlighted button and every other row gets an
 * outlined button. The two select methods change that index and redraw the whole list, so the
 * earlier highlight is cleared as well.
 */
package com.evrivex.module_scene.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.InnerSceneBean
import com.evrivex.module_scene.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class InnerSceneAdapter(context: Context) :
    BaseQuickAdapter<InnerSceneBean, BaseViewHolder>(R.layout.item_create_scene_select_icon) {

    /**
     * The index of the highlighted row, or -1 when none is highlighted.
     */
    private var selPosition: Int

    init {
        setList(
            arrayListOf(
                InnerSceneBean(0,context.getString(R.string.scene_model_0),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(1,context.getString(R.string.scene_model_1),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(2,context.getString(R.string.scene_model_2),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(3,context.getString(R.string.scene_model_3),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(4,context.getString(R.string.scene_model_4),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(5,context.getString(R.string.scene_model_5),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(6,context.getString(R.string.scene_model_6),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(7,context.getString(R.string.scene_model_7),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(8,context.getString(R.string.scene_model_8),context.getString(R.string.scene_model_type_sys)),
                InnerSceneBean(9,context.getString(R.string.scene_model_9),context.getString(R.string.scene_model_type_sys))
            )
        )
        // Starts with no selection, so every row first shows the choose style.
        selPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: InnerSceneBean) {
        holder.setImageResource(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_type, item.type)

        holder.getView<QMUIRoundButton>(R.id.btn_select).run {
            // The match is by binding position, so the highlight stays at an index and does not
            // follow an item.
            if (selPosition == holder.bindingAdapterPosition) {
                // Selected style: a 1dp themeBlue stroke, a themeBlue fill, white text and the
                // select label.
                setStrokeData(
                    QMUIDisplayHelper.dp2px(context, 1),
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.themeBlue))
                )
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.themeBlue
                    )
                )
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setText(R.string.scene_create_icons_label_select)
            } else {
                // Unselected style: a 1dp color_theme stroke, a white fill, color_theme text and
                // the choose label.
                setStrokeData(
                    QMUIDisplayHelper.dp2px(context, 1),
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_theme))
                )
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                setTextColor(ContextCompat.getColor(context, R.color.color_theme))
                setText(R.string.scene_create_icons_label_choose)
            }
        }
    }

    /**
     * An index outside the list leaves the selection unchanged. notifyDataSetChanged redraws every
     * row, so the earlier row loses its highlight.
     */
    fun select(position : Int){
        if (position < 0 || position >= data.size){
            return
        }
        this.selPosition = position
        notifyDataSetChanged()
    }

    /**
     * Matches by icon. When no item matches, nothing changes. When several items match, the last
     * one stays selected, because each match overwrites the index.
     */
    fun select(selItem : InnerSceneBean){
        data.forEachIndexed { i, item ->
            if (item.icon == selItem.icon){
                this.selPosition = i
                notifyDataSetChanged()
            }
        }
    }
}
