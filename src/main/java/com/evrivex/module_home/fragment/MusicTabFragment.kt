/*
 * Shows one category's items in a single-column list whose adapter comes from a
 * MusicTabFragmentModel built from the device and sheet ids passed to the constructor.
 */
package com.evrivex.module_home.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.uiutils.ConvertUtils
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.FragmentRoomTabBinding
import com.evrivex.module_home.decoration.SpaceItemDecoration
import com.evrivex.module_home.m.MusicTabFragmentModel

class MusicTabFragment(rowsBean: XiangTypeBean.RowsBean,deviceId: String,sheetId: String) : BaseNavFragment<FragmentRoomTabBinding, MusicTabFragmentModel>() {
    var rowsBean:XiangTypeBean.RowsBean
    var deviceId = ""
    var sheetId = ""
    init {
        this.rowsBean=rowsBean
        this.deviceId=deviceId
        this.sheetId=sheetId
    }
    override fun initViewModel(): MusicTabFragmentModel {
        // The model is built directly from the ids set in the constructor, so they are already in
        // place when this is called.
        return MusicTabFragmentModel(deviceId,sheetId)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        println("MusicTabFragment--创建")
        // One span per row makes the grid behave as a vertical list.
        var layoutManager = GridLayoutManager(activity, 1)
        // Spacing of 12 dp and 10 dp is converted to pixels for the current screen density before
        // it reaches the decoration.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.addItemDecoration(
                SpaceItemDecoration(
                    ConvertUtils.dp2px(context, 12F),
                    ConvertUtils.dp2px(context, 10F)
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.setLayoutManager(layoutManager)
            it.adapter = viewModel.mAdapter
        }


    }
}
