/*
 * Lets the user pick another gateway of the same home to take the place of the current one. It
 * loads the home's gateways by home.id into the list. Tapping a row opens a confirm dialog, then
 * calls replaceGateway with the old and new gateway codes, shows loading until the call ends, and
 * posts BusEvent 232 on success.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_personal.R
import com.evrivex.module_personal.adapter.GatewayReplaceListAdapter
import com.evrivex.module_personal.databinding.ActivityGatewayReplaceBinding

/**
 * 网关替换
 */
class GatewayReplaceActivity : BaseActivity<ActivityGatewayReplaceBinding, BaseViewModel>() {


    /**
     * Set by the injector from the "home" extra, and read in initViewObservable to load the list.
     */
    lateinit var home: HomeBean

    /**
     * Set from the "gateway" extra, and its code is sent as the gateway to be replaced.
     */
    lateinit var gateway: GatewayBean

    /**
     * Starts empty and is filled by setList once the home's gateways arrive.
     */
    var mAdapter = GatewayReplaceListAdapter(ArrayList<GatewayBean>())

    override fun getTitleText(): CharSequence {
        return getText(R.string.replaceWg)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as GatewayBean
            println("选择的新网关=${item.gatewayId}")
            Components.showMessageNegativeDelDialog2(this, getString(R.string.personal_gateway_replace_dialog_title), "${getString(R.string.personal_gateway_replace_dialog_tip1)}${item.gatewayId}${getString(R.string.personal_gateway_replace_dialog_tip2)}") { params ->
                viewModel.showLoading()
                // The current gateway's code goes first and the chosen row's code second.
                GatewayInteractor.replaceGateway(gateway.gatewayCode, item.gatewayCode)
                        .doFinally {
                            viewModel.dismissLoading()
                        }
                        .subscribe({
                            viewModel.showToast(getString(R.string.personal_gateway_replace_toast1))
                            // Event 232 lets other subscribers react to the replacement, and this
                            // screen stays open.
                            RxBus.getDefault().post(BusEvent(232))
                        }, {
                            // Errors are only printed, so the user gets no toast on failure.
                            it.printStackTrace()
                        })

            }
        }

        //绑定对应数据
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        // Fetched after the adapter is attached, so the rows appear as soon as setList runs.
        HomeManagerInteractor.getHomeGateway(home.id)
                .subscribe({
                    mAdapter.setList(it)
                }, {
                    it.printStackTrace()
                })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gateway_replace
    }

    override fun initViewModel(): BaseViewModel? {
        // A plain BaseViewModel is enough here, because the screen uses it only for the loading
        // and toast helpers.
        return BaseViewModel()
    }
}
