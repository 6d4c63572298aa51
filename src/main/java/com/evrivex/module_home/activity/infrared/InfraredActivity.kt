/*
 * Lists the infrared remotes (loops) attached to one device and opens the matching control screen
 * for each. initViewObservable builds the list, observes the view model's list, then requests
 * loops for device.id. Pull-to-refresh, a successful delete and a return with request code 2003
 * all re-request through getList, and the observer then replaces the rows. The toolbar add button
 * starts the add-remote flow.
 */
package com.evrivex.module_home.activity.infrared

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity.InfraListBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.activity.DeviceBaseActivity
import com.evrivex.module_home.databinding.ActivityInfraredBinding
import com.evrivex.module_home.m.InfraredModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

class InfraredActivity : DeviceBaseActivity<ActivityInfraredBinding, InfraredModel>() {

    /**
     * Stays null until initView creates it; the observer is registered after initView so the first
     * result is not skipped by the null-safe call.
     */
    private var adapter: BaseQuickAdapter<InfraListBean.LoopsBean, BaseViewHolder>? = null

    override fun initViewModel(): InfraredModel {
        return InfraredModel()
    }


    override fun getTitleText(): CharSequence {
        return getString(R.string.home_infrared_title)
    }

    override fun rightMenuVisibility2(): Int {
        return View.VISIBLE
    }

    override fun rightMenuIcon2(): Int {
        return R.mipmap.ic_toolbar_menu_add
    }

    override fun rightMenuClick2(): View.OnClickListener? {
        // Passes the device's bar code and its default index, converted to Int, into the
        // add-remote flow.
        return View.OnClickListener {
            InfraredAddType1Activity.start(
                this@InfraredActivity,
                device.barCode,
                device.deviceDefaultIndex.toInt()
            )
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()

        viewModel.list.observe(this) {
            // Each emission replaces the whole row list with the latest response's loops instead
            // of appending to it.
            adapter?.setList(it.loops)
        }

        //请求设备列表
        viewModel.getList("${device.id}")
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.getList("${device.id}")

            // The spinner is cleared after a fixed 2000 ms whether or not the request has
            // finished; rows update later through the observer.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }
        findViewById<RecyclerView>(R.id.recycler_device).addItemDecoration(
            DividerLineItemDecoration(
                this
            )
        )

        adapter = object :
            BaseQuickAdapter<InfraListBean.LoopsBean, BaseViewHolder>(R.layout.item_infrared) {
            override fun convert(holder: BaseViewHolder, item: InfraListBean.LoopsBean) {
                val itemView = holder.getView<QMUICommonListItemView>(R.id.liv_item)

                // A chevron marks every row as navigable; the row text is the loop's name.
                itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
                itemView.setText(item.loopName)
            }
        }
        adapter!!.setOnItemClickListener { _, _, position ->
            val bean = adapter?.getItem(position) ?: return@setOnItemClickListener
            // loopType selects the control screen, which receives the loop id as loopId. Type "7"
            // only shows a not-adapted toast, and any code without a branch does nothing.
            when (bean.loopType) {
                "1" -> RouterUtil.build("/home/activity/SetTopBoxActivity").withString("loopId", bean.id)
                    .launch()
                "2" -> RouterUtil.build("/home/activity/TelevisionActivity").withString("loopId", bean.id)
                    .launch()
                "3" -> RouterUtil.build("/home/activity/NetboxActivity").withString("loopId", bean.id)
                    .launch()
                "5" -> RouterUtil.build("/home/activity/AirControllerActivity").withString("loopId", bean.id)
                    .launch()
                "6" -> RouterUtil.build("/home/activity/ProjectorActivity").withString("loopId", bean.id)
                    .launch()
                "7" -> {
                    viewModel.showToast(getString(R.string.home_not_adapted))
                }
                "8" -> RouterUtil.build("/home/activity/FanActivity").withString("loopId", bean.id)
                    .launch()
            }
        }
        // Asks for confirmation before deleting; returning true consumes the long press so the
        // normal item click does not also fire.
        adapter?.setOnItemLongClickListener { adapter, _, position ->
            // adapter里有数据
            val item = adapter.data[position] as InfraListBean.LoopsBean
            Components.showMessageNegativeDelDialog2(
                this@InfraredActivity,
                getString(R.string.common_delete),
                getString(R.string.common_delete_device)
            ) { dialog ->
                InfraredInteractor2.deleteInfraredRemote201(
                    device.deviceDefaultIndex.toInt(),
                    device.homeId, item.loopNumber
                )
                    .subscribe({
                        //请求设备列表
                        viewModel.getList("${device.id}")
                    }, {
                        // A failed delete is only logged; the rows stay as they were.
                        it.printStackTrace()
                    })
            };
            true
        }
        findViewById<RecyclerView>(R.id.recycler_device).setAdapter(adapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2003 with RESULT_OK reloads the list; a cancel or any other code
        // leaves it unchanged.
        if (requestCode == 2003 && resultCode == RESULT_OK) {
            //请求设备列表
            viewModel.getList("${device.id}")
        }
    }
}
