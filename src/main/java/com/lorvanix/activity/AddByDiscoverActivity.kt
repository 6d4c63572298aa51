/*
 * Lets the user pick a gateway and switch it into device-discovery mode, then switches it back
 * when the screen is left. Choosing a gateway-type item in the selection dialog sends
 * setGatewayPassive with 1 and sets GateMsgProcessing.isOpenListener to ON; leaving sends 0 and
 * restores NORMAL. isOpen decides whether onBackPressed and onDestroy must send the close command,
 * and closeSum counts failed close attempts.
 */
package com.lorvanix.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.example.lib_common.adc.action.GateMsgProcessing
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.netservice2.gateway.GatewayInteractor2
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.widget.qm.Components
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvanix.R
import com.lorvanix.databinding.ActivityAddDeviceByDiscoveryBinding
import com.lorvanix.m.AddByDiscoverModel

/**
 *@Desc: 添加设备 网关发现
 */
class AddByDiscoverActivity : BaseActivity<ActivityAddDeviceByDiscoveryBinding, AddByDiscoverModel>() {
    /**
     * 当前网关
     */
    var currentGatewayBean: GatewayBean? = null

    /**
     * 开关标识
     */
    var isOpen = false

    /**
     * 关闭次数
     */
    var closeSum = 0

    override fun initParam() {
        super.initParam()
        // Fresco must be initialized before initViewObservable calls newDraweeControllerBuilder
        // for the scan image.
        Fresco.initialize(this)
    }

    override fun initViewModel(): AddByDiscoverModel {
        return AddByDiscoverModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_discover_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        BaseApplication.getInstance().find = true
        val uri: Uri = Uri.parse("res://com.evrivex.wxzn/" + R.mipmap.icon_search)
        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(uri)
            .build()
        findViewById<SimpleDraweeView>(R.id.iv_scan).controller = controller
        viewModel.getGateway_2()
        // Every new gateway list reopens the selection dialog, so the first load shows it without
        // a tap.
        viewModel.gateway.observe(this, Observer { gateways ->
            showGatewayList(gateways)
        })
    }

    override fun rightMenu(): CharSequence {
        return getString(R.string.gateway_selection)
    }

    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            // Reuses the last loaded list; before any list arrives the tap does nothing.
            val gateways = viewModel.gateway.value
            if (gateways != null) {
                showGatewayList(gateways)
            }
        }
    }

    /**
     * 展示网关列表
     */
    private fun showGatewayList(gateways: List<GatewayBean>) {
        val items: MutableList<String> = ArrayList()
        // Dialog entries follow the list order, so the chosen index maps straight back: picking
        // entry 1 of [A, B] selects B.
        for (gateway in gateways) {
            items.add(gateway.gatewayCode)
        }
        Components.showSingleChoiceDialog(this, getString(R.string.gateway_selection), items.toTypedArray()) { integer: Int ->
            println(gateways[integer].gatewayCode)
            // 进行网关搜索的网关
            currentGatewayBean = gateways[integer]
            // A non-gateway pick only shows a hint; it still stays in currentGatewayBean, but
            // isOpen stays false, so no close command is sent for it.
            if (!DeviceType.gatewayTypes.contains(currentGatewayBean!!.type)) {
                viewModel.showToast(getString(R.string.discover_gateway_selection_hint))
                return@showSingleChoiceDialog
            }
            startScan()
        }
    }

    /**
     * 开启扫描
     */
    private fun startScan() {
        viewModel.showQMUILoading(getString(R.string.device_add_discover_loading))
        GateMsgProcessing.isOpenListener = GateMsgProcessing.OpenListener.ON
        // isOpen is set before the request completes, so leaving while it is pending or after it
        // fails still sends the close command.
        isOpen = true
        GatewayInteractor2.setGatewayPassive(currentGatewayBean!!.gatewayCode!!, 1).doFinally {
            viewModel.dismissQMUILoading()
        }.subscribe({
            findViewById<SimpleDraweeView>(R.id.iv_scan).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hint).visibility = View.VISIBLE
        }) { it.printStackTrace() }
    }


    /**
     * 停止扫描
     */
    private fun stopScan() {
        GateMsgProcessing.isOpenListener = GateMsgProcessing.OpenListener.NORMAL
        if (currentGatewayBean != null) {
            GatewayInteractor2.setGatewayPassive(currentGatewayBean!!.gatewayCode!!, 0).subscribe( {
                findViewById<SimpleDraweeView>(R.id.iv_scan).visibility = View.VISIBLE
            }) { it.printStackTrace() }
        }
    }

    override fun onDestroy() {
        // The close command is sent without waiting for its result.
        if (isOpen) {
            stopScan()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isOpen) {
            viewModel.updateQMUILoading(getString(R.string.device_add_discover_loading_close))
            viewModel.showQMUILoading(getString(R.string.device_add_discover_loading_close))
            // On success the listener flag and isOpen are reset before the default back handling.
            // Each failure raises closeSum: the first two keep the screen, and the third (closeSum
            // 3 > 2) leaves anyway with isOpen still true, so onDestroy sends close again.
            GatewayInteractor2.setGatewayPassive(currentGatewayBean!!.gatewayCode!!, 0).doFinally {
                viewModel.dismissQMUILoading()
            }.subscribe( {
                GateMsgProcessing.isOpenListener = GateMsgProcessing.OpenListener.NORMAL
                isOpen = false
                super@AddByDiscoverActivity.onBackPressed()
                findViewById<SimpleDraweeView>(R.id.iv_scan).visibility = View.GONE
            }) {
                it.printStackTrace()
                closeSum++
                if (closeSum > 2) {
                    super@AddByDiscoverActivity.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        /**
         * 请求标识
         */
        const val REQUEST_CODE = 1020

        /**
         * 开启
         * @param fragment
         */
        fun start(fragment: Fragment) {
            // The result returns to the fragment's onActivityResult under REQUEST_CODE 1020.
            fragment.startActivityForResult(Intent(fragment.context, AddByDiscoverActivity::class.java), REQUEST_CODE)
        }
    }
}
