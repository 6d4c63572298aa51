/*
 * Shows a horizontally attached bubble popup with a white background and gray shadow, listing menu
 * entries in a RecyclerView. The entries are copied into the adapter during onCreate. Tapping a
 * row passes its position to the optional listener and then closes the popup.
 */
package com.evrivex.module_scene.dialog

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evrivex.module_scene.R

class CreateScenePopMenu(context: Context,
                         private val menus: MutableList<CreateScenePopMenuEntity>,
                         private val listener: OnPopMenuItemClickListener?) : BubbleHorizontalAttachPopupView(context) {
    /**
     * Assigned in initView during onCreate, so it must not be read before onCreate runs.
     */
    private lateinit var adapter:BaseQuickAdapter<CreateScenePopMenuEntity,BaseViewHolder>
    private var recycler: RecyclerView? =null
    override fun getImplLayoutId(): Int {
       return R.layout.activity_create_scene_pop_menu
    }

    override fun onCreate() {
        super.onCreate()

        bubbleBgColor = ContextCompat.getColor(context, R.color.white)
        // Clears the inflated layout's own background, leaving the bubble colour and shadow set
        // here to form the look.
        popupImplView.setBackgroundResource(0)
        // Converts 10dp to pixels for the current screen density.
        bubbleShadowSize = XPopupUtils.dp2px(context, 10f)
        bubbleShadowColor = Color.GRAY
        initView()
    }

    private fun initView() {
        recycler = findViewById(R.id.recycler_menu)
        recycler?.addItemDecoration(DividerLineItemDecoration(context))
        // The adapter gets its own copy of menus, so changes made later to the constructor list do
        // not show.
        adapter = object:BaseQuickAdapter<CreateScenePopMenuEntity,BaseViewHolder>(R.layout.activity_create_scene_pop_menu_item,
            menus.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: CreateScenePopMenuEntity) {
                holder.setText(R.id.tv_title,item.title)
                // Sets the colour only when the entry has one; color is passed to setTextColor as
                // a colour value.
                item.color?.let {colorId->
                    holder.setTextColor(R.id.tv_title,colorId)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onClickItem(position)
            dismiss()
        }
        recycler?.adapter = adapter
    }
}
