/*
 * Shows the devices of one room in a vertical list. The room comes from the roomId field, which is
 * filled in from the launching intent, and the current home's id and isSelf flag come from the
 * application object. initViewObservable sets up the list first, then observes the view model's
 * devices stream, and only then asks for the room's devices, so results reach an adapter that is
 * already attached to the RecyclerView.
 */
package com.evrivex.module_place.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.HouseDeviceListAdapter
import com.evrivex.module_place.databinding.ActivityHouseDeviceListBinding
import com.evrivex.module_place.vm.RoomDeviceListModel
import kotlinx.android.synthetic.main.activity_house_device_list.*

class RoomDeviceListActivity : BaseActivity<ActivityHouseDeviceListBinding, RoomDeviceListModel>() {
    // Read by initViewObservable for the device request; the ARouter injector fills it from the
    // "roomId" extra.
    lateinit var roomId: String

    // Starts empty, and each devices emission replaces its whole contents through setList.
    var mAdapter: HouseDeviceListAdapter =
        HouseDeviceListAdapter(java.util.ArrayList<Device>())

    override fun initViewObservable() {
        super.initViewObservable()
        initRecycler()
        viewModel.devices.observe(this, Observer {
            mAdapter.setList(it)
        })
        // Called after the observer is registered, so the first emission has an adapter to reach;
        // the home id is converted to Long for the call.
        viewModel.getRoomDevice(
            roomId,
            BaseApplication.getInstance().currentHome.id.toLong(),
            BaseApplication.getInstance().currentHome.isSelf
        )
    }

    fun initRecycler() {
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // The layout manager is set before the adapter so rows can be laid out as soon as data
        // arrives.
        recyclerView.layoutManager = mLinearLayoutManager

        val itemDecoration =
            DividerLineItemDecoration(this).setFirstDraw(false).setLastDraw(false)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = mAdapter
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_device_list
    }

    override fun initViewModel(): RoomDeviceListModel {
        return RoomDeviceListModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_list)
    }
}
