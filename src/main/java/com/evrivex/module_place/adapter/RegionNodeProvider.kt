/*
 * Binds a region row: its name, its device count followed by a label string, and either the expand
 * arrows or the edit icons. The editMode flag is set by RegionListDragAdapter.setEditMode and is
 * read only during binding.
 */
package com.evrivex.module_place.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrivex.module_place.R

class RegionNodeProvider : BaseNodeProvider() {
    private var editMode = false
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_region_list_name
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as NodeRegion
        val bean = node.regionListBean
        // Outside edit mode the right arrow shows when collapsed and the down arrow when expanded;
        // in edit mode both arrows are gone. A null deviceList counts as 0.
        helper.setText(R.id.tv_name, bean.regionName)
            .setText(R.id.tv_device_num, "${bean.deviceList?.size ?: 0}${helper.itemView.context.getString(R.string.personal_house_label_device_count)}")
            .setGone(R.id.iv_arrow_right, editMode || node.isExpanded)
            .setGone(R.id.iv_arrow_down, editMode || !node.isExpanded)
            .setVisible(R.id.iv_menu_drag, editMode)
            .setVisible(R.id.iv_menu_edit, editMode)
            .setVisible(R.id.iv_menu_delete, editMode)
    }

    fun setEditMode(edit: Boolean) {
        this.editMode = edit
    }
}
