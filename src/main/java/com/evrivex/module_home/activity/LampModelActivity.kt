/*
 * Shows six lamp modes in a three-column grid and lets the user highlight one. The choice lives
 * only in the adapter's selectIndex, and no command is sent to the device here.
 */
package com.evrivex.module_home.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.LampMode
import com.example.lib_common.utils.StringValue
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.LampModeAdapter
import com.evrivex.module_home.databinding.ActivityLampModelBinding

class LampModelActivity : DeviceBaseActivity<ActivityLampModelBinding,BaseViewModel>(){
    var mAdapter = LampModeAdapter(ArrayList())
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this,"defaultMode")
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // Redraws the old selected cell before selectIndex moves, then the tapped cell, so only
        // those two cells rebind. Tapping the cell that is already selected rebinds it twice.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.notifyItemChanged(mAdapter.selectIndex)
            mAdapter.selectIndex = position
            mAdapter.notifyItemChanged(position)
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =gridLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Each mode pairs a localized name with a colour resource id, and assigning data after the
        // adapter is attached fills the grid.
        val list = arrayListOf<LampMode>()
        list.add(LampMode(getString(R.string.home_lamp_mode1),R.color.lamp_mode_1))
        list.add(LampMode(getString(R.string.home_lamp_mode2),R.color.lamp_mode_2))
        list.add(LampMode(getString(R.string.home_lamp_mode3),R.color.lamp_mode_3))
        list.add(LampMode(getString(R.string.home_lamp_mode4),R.color.lamp_mode_4))
        list.add(LampMode(getString(R.string.home_lamp_mode5),R.color.lamp_mode_5))
        list.add(LampMode(getString(R.string.home_lamp_mode6),R.color.lamp_mode_6))
        mAdapter.data = list
    }
}
