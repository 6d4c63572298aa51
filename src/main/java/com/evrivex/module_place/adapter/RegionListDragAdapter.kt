/*
 * Shows regions as full-span rows with their devices as child rows, and lets region rows be
 * reordered by dragging. Drag is turned on through setDragMode and turned off again when a drag
 * ends; a moved region then reports its id and new position to the OnItemDragEnd callback.
 * setEditMode passes the edit flag to the shared RegionNodeProvider, collapses open regions and
 * redraws, and getNewIndex reads the final region order.
 */
package com.evrivex.module_place.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.evrivex.module_place.R

class RegionListDragAdapter(private val onItemDragEnd: OnItemDragEnd) : BaseNodeAdapter(), DraggableModule {
    private var regionNodeProvider = RegionNodeProvider()

    init {
        //一级列表样式
        addFullSpanNodeProvider(regionNodeProvider)
        //二级列表样式
        addNodeProvider(DeviceNodeProvider())
        //设置拖拽监听
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
               // 开始拖拽
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            //拖拽结束
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Every finished drag turns drag mode off, so the caller must call
                // setDragMode(true) again before the next drag.
                setDragMode(false)
                val item: BaseNode = getItem(pos)
                if (item is NodeRegion) {
                    //只对 房间 这一级列表做处理，其他类型item不做处理
                    //item在新的位置，把id和newIndex(即pos)回调出去
                    onItemDragEnd.onDragEnd(item.regionListBean.regionId, pos)
                }

            }
        })

        addChildClickViewIds(R.id.iv_menu_delete, R.id.iv_menu_edit)
    }

    /**
     * Type 1 matches RegionNodeProvider.itemViewType, so NodeRegion rows are bound by that
     * provider; NodeDevice rows get type 2.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is NodeRegion -> 1
            is NodeDevice -> 2
            else -> -1
        }
    }

    /**
     * Numbers regions from 1 in current list order and skips device rows: data [region a, device,
     * region b] gives a with regionIndex 1 and b with regionIndex 2.
     */
    fun getNewIndex(): List<Map<String, Any>> {
        var i = 1
        return data.filterIsInstance<NodeRegion>().map {
            mapOf("regionId" to it.regionListBean.regionId, "regionName" to it.regionListBean.regionName, "regionIndex" to i++)
        }
    }

    /**
     * 设置是否可以拖拽
     * @param drag true can drag false unable drag
     */
    fun setDragMode(drag: Boolean) {
        draggableModule.isDragEnabled = drag
    }

    fun getDragMode(): Boolean {
        return draggableModule.isDragEnabled
    }

    /**
     * 设置编辑模式
     * @param edit true编辑模式，false退出编辑模式
     */
    fun setEditMode(edit: Boolean) {
        regionNodeProvider.setEditMode(edit)
        //收起所有的二级列表
        if (edit) {
            val removeIndex = mutableListOf<Int>()
            this.data.forEachIndexed { index, baseNode ->
                if (baseNode is NodeRegion && baseNode.isExpanded) {
                    removeIndex.add(index)
                }
            }
            // Collapsing removes the child rows after a region, so working from the highest index
            // down keeps the lower stored indices valid.
            removeIndex.asReversed().forEach {
                collapse(it, animate = false, notify = false)
            }
        }
        // Collapse ran without notify, and the provider reads editMode only while binding, so both
        // changes need this full redraw to appear.
        notifyDataSetChanged()
    }
}
