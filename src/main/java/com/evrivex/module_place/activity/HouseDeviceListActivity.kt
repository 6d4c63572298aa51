/*
 * Shows the devices of one HomeBean in a vertical RecyclerView. The home and placeId fields are
 * filled from the launching Intent by the matching ARouter injector class. home is lateinit, so it
 * must be assigned before initViewObservable calls initRecycler; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.evrivex.module_place.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.HouseDeviceListAdapter
import com.evrivex.module_place.databinding.ActivityHouseDeviceListBinding
import com.evrivex.module_place.vm.HouseDeviceListModel

/**
 * function:展示设备列表
 * <p>
 * description:
 * <p>
 */
class HouseDeviceListActivity :
    BaseActivity<ActivityHouseDeviceListBinding, HouseDeviceListModel?>() {
    // 由 HouseDeviceListActivity$$ARouter$$Autowired 注入
    lateinit var home: HomeBean

    @JvmField
    var placeId: Long = 0L

    /**
     * The adapter is created with an empty list and only gets data when initRecycler calls
     * setList.
     */
    var mAdapter: HouseDeviceListAdapter = HouseDeviceListAdapter(ArrayList())

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_device_list
    }

    override fun initViewModel(): HouseDeviceListModel {
        return HouseDeviceListModel()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        initRecycler()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_list)
    }

    fun initRecycler() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // The divider decoration is configured to skip drawing at the first and last positions.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerLineItemDecoration(this)
                .setFirstDraw(false)
                .setLastDraw(false)
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The whole device list comes from the injected home, with no network call.
        mAdapter.setList(home.devices)
    }
}
