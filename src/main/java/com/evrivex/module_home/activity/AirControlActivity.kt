/*
 * Shows the device's indoor/outdoor address pairs, taken from AirControlModel.list. The second
 * toolbar menu opens AddAirAddressActivity to add a pair. Tapping a row copies its pair into the
 * device and routes to the temperature controller screen. A long press deletes the row after a
 * confirmation dialog. The list is reloaded with getList(device.id) in four cases: on start, on
 * pull-to-refresh, after a delete, and after a successful add.
 */
package com.evrivex.module_home.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.AirControlListBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredBinding
import com.evrivex.module_home.m.AirControlModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

/**
 * 温控器数据采集
 */
class AirControlActivity: DeviceBaseActivity<ActivityInfraredBinding,AirControlModel>() {

    /**
     * Null until initView builds it, which is why callers reach it through ?.
     */
    private var adapter: BaseQuickAdapter<AirControlListBean, BaseViewHolder>? = null

    override fun initViewModel(): AirControlModel {
        return AirControlModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.aircontrol_title)
    }

    override fun rightMenuIcon2(): Int {
        return R.mipmap.ic_toolbar_menu_add
    }

    override fun rightMenuClick2(): View.OnClickListener {
        return View.OnClickListener {
            AddAirAddressActivity.start(this, device)
        }
    }

    /**
     * initView runs before the observer is registered, so the adapter already exists when LiveData
     * delivers. getList then triggers the first load.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()

        viewModel.list.observe(this) {
            adapter?.setList(it)
        }

        viewModel.getList(device.id)
    }

    private fun initView() {
        // The spinner is cleared after a fixed 2000 ms, whether or not the reload has finished.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener{
            viewModel.getList(device.id)
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }

        findViewById<RecyclerView>(R.id.recycler_device).addItemDecoration(DividerLineItemDecoration(this))
        // Starts with no data, and rows arrive only through setList in the list observer.
        adapter = object : BaseQuickAdapter<AirControlListBean, BaseViewHolder>(
            R.layout.item_infrared,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: AirControlListBean) {
                val liv_item: QMUICommonListItemView = holder.getView(R.id.liv_item)
                liv_item.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                // Each row reads as indoor label + indoorAddress, " - ", outdoor label +
                // outdoorAddress. For example, addresses 1 and 2 give "<in-label>1 -
                // <out-label>2".
                liv_item.text = "${getString(R.string.aircontrol_inaddress)}${item.indoorAddress} - ${getString(R.string.aircontrol_outaddress)}${item.outdoorAddress}"
            }
        }
        // This writes into the activity's own device object, so the last tapped pair stays on it
        // for any later use in this screen.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                device.indoorAddress = it.indoorAddress
                device.outdoorAddress = it.outdoorAddress
                RouterUtil.build("/home/activity/TemperatureControllerActivity")
                    .withSerializable("device", device).launch()
            }
        }
        // The row is read from adapter.data by position, then deleted by item.id once confirmed.
        // On success the list is reloaded. Returning true consumes the long press, so the
        // item-click routing does not also run.
        adapter?.setOnItemLongClickListener { adapter, _, position ->

            val item: AirControlListBean = adapter.data[position] as AirControlListBean
            Components.showMessageNegativeDelDialog2(this,
                getString(R.string.common_delete),
                getString(R.string.common_delete_device),
                { _ ->
                    DeviceManagerInteractor.delAirDeviceLinkLoopData(item.id)
                        .subscribe({
                            viewModel.getList(device.id)
                        }, {
                            it.printStackTrace()
                        })
                })
            true
        }

        findViewById<RecyclerView>(R.id.recycler_device).setAdapter(adapter)
    }

    /**
     * Only a result for AddAirAddressActivity.requestCode with RESULT_OK reloads the list. Backing
     * out of the add screen leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AddAirAddressActivity.requestCode -> {
                // 新增温控器地址成功，刷新列表数据
                if (Activity.RESULT_OK == resultCode){
                    viewModel.getList(device.id)
                }
            }
        }
    }

    override fun openQueryDeviceState(): Boolean {
        return false
    }

    /**
     * Shows the add entry whose icon and click come from rightMenuIcon2 and rightMenuClick2.
     */
    override fun rightMenuVisibility2(): Int {
        return View.VISIBLE
    }
}
