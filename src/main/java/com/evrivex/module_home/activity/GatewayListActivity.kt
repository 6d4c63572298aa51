/*
 * Lists the gateways of one place so the user can pick one to replace the gateway identified by
 * oldGatewayCode. Both injected fields are handed to GatewayListModel when initViewModel builds
 * it, so they must already hold their intent values by then. initViewObservable sets up the list,
 * binds the model's gatewayList LiveData to the adapter and starts the first fetch, and
 * pull-to-refresh fetches again. Tapping a row asks for confirmation, then calls
 * DeviceManagerInteractor.replaceGateway; on success it posts two RxBus events, shows a toast and
 * closes activities through AppManager.
 */
package com.evrivex.module_home.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityGatewayListBinding
import com.evrivex.module_home.m.GatewayListModel

class GatewayListActivity :
    BaseActivity<ActivityGatewayListBinding, GatewayListModel>() {

    /**
     * Null until initView creates it.
     */
    private var adapter: GatewayListAdapter? = null

    // 必须声明为 var（用 ARouter 注入），并保留无参构造
    @JvmField
    @Autowired
    var placeId: Long = 0L

    @JvmField
    @Autowired
    var oldGatewayCode: String = ""

    override fun initViewModel(): GatewayListModel =
        GatewayListModel(placeId, oldGatewayCode)

    override fun initViewObservable() {
        super.initViewObservable()
        // This must run before the observer is added, because LiveData may deliver its current
        // list at once, and adapter?.setList would skip that list while adapter is still null.
        initView()
        // 观察 GatewayListModel 里的 LiveData
        viewModel.gatewayList.observe(this) { list ->
            adapter?.setList(list)
        }
        // 发起拉取
        viewModel.fetchGatewayList()
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_blue))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.fetchGatewayList()
            // The spinner is hidden after a fixed 2000 ms, whether or not the fetch has finished.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000L)
        }
        adapter = GatewayListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                Components.showMessageNegativeDelDialog2(
                    this@GatewayListActivity,
                    getString(R.string.home_replace_gateway_tip1),
                    "") {
                    val gatewayCode = adapter?.getItem(position)?.gatewayCode
                    DeviceManagerInteractor
                        .replaceGateway(oldGatewayCode, gatewayCode.toString())
                        .subscribe(
                            {
                                // These events go out only on success; the error path just prints
                                // the stack trace and leaves the screen open.
                                RxBus.getDefault()
                                    .post(BusEvent(278, placeId.toString()))
                                RxBus.getDefault()
                                    .post(BusEvent(279))
                                ToastUtils.showShort(getString(R.string.home_replace_gateway_success))
                                AppManager.getAppManager().finishAllBugMainActivity()
                            },
                            { it.printStackTrace() }
                        )
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_timing).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_timing)
            .addItemDecoration(DividerLineItemDecoration(this@GatewayListActivity))
    }

    override fun getTitleText(): CharSequence =
        getString(R.string.gateway_list_title)
}
