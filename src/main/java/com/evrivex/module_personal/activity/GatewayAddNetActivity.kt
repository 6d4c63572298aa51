/*
 * Puts a gateway onto a Wi-Fi network and then registers it under a place. The screen starts on an
 * intro panel, switches to a form panel when the user taps next, and prefills the Wi-Fi name from
 * the phone's current connection once location permission, and on some versions location services,
 * are available. Submitting the form broadcasts the SSID and password with the multicast
 * smart-link library. When a device answers with its MAC, the gateway is added to the place
 * through PersonalInteractor and the screen closes. onDestroy tears down the smart-link listener
 * and run, and back navigation returns from the form panel to the intro panel before leaving.
 */
package com.evrivex.module_personal.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.NetworkUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.KLog
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.utils.GpsUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.edittext.WxEditText
import com.hiflying.smartlink.OnSmartLinkListener
import com.hiflying.smartlink.SmartLinkedModule
import com.hiflying.smartlink.v7.MulticastSmartLinker
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityGatewayAddNetBinding
import com.evrivex.module_personal.service.PersonalInteractor
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions

class GatewayAddNetActivity : BaseActivity<ActivityGatewayAddNetBinding, BaseViewModel>() {

    lateinit var rxPermissions: RxPermissions
    /**
     * Injected by ARouter from the launching route; being lateinit, any read before injection
     * throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var gateway: GatewayBean
    @JvmField
    @Autowired
    var placeId: String = ""

    override fun initViewObservable() {
        super.initViewObservable()
        rxPermissions = RxPermissions(this)

        // The string resource holds literal backslash-n pairs; turning them into real newlines
        // lets the hint span several lines.
        findViewById<TextView>(R.id.tv_hint1).text =getString(R.string.gateway_add_network_tv_hint1).replace("\\n","\n")

        // Next hides the intro panel and shows the form panel; onBackPressed performs the reverse
        // swap.
        findViewById<QMUIRoundButton>(R.id.btn_next).clicks()
            .compose(RxHelper.errorEmpty())
            .subscribe({
                findViewById<RelativeLayout>(R.id.layout1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout2).visibility = View.VISIBLE

            },{
                it.printStackTrace()
            })

        findViewById<QMUIRoundButton>(R.id.btn_addNet).setChangeAlphaWhenPress(true)
        findViewById<QMUIRoundButton>(R.id.btn_addNet).clicks()
            .subscribe({

                // This Wi-Fi check runs asynchronously and only shows a toast, so the field reads
                // and the link start below go ahead whatever its result.
                rxPermissions.request(Manifest.permission.ACCESS_NETWORK_STATE)
                    .subscribe {
                        if (it==true && !NetworkUtils.isWifiConnected()){
                            viewModel.showToast(getString(R.string.connect_to_wifi))
                        }
                    }
                // A null from either field ends this click without starting a link.
                val ssid = findViewById<WxEditText>(R.id.wifiName).nonEmptyText(getString(R.string.personal_gateway_join_wifi_name)) ?: return@subscribe
                val pwd = findViewById<WxEditText>(R.id.wifiPwd)
                    .nonEmptyText(getString(R.string.personal_gateway_join_wifi_pwd)) ?: return@subscribe
                addGatewayByWifi(ssid, pwd)

            },{
                it.printStackTrace()
            })
        rxPermissions()
    }
    /**
     * Shows loading, installs the listener, sets the timeout and starts the broadcast, so the
     * callbacks are in place before the run begins.
     */
    fun addGatewayByWifi(ssid: String,pwd: String){
        viewModel.showLoading()
        MulticastSmartLinker.getInstance().setOnSmartLinkListener(object : OnSmartLinkListener {
            override fun onLinked(smartLinkedModule: SmartLinkedModule?) {
                // A link report without a MAC is ignored, and loading stays visible until
                // onCompleted or onTimeOut dismisses it.
                val marcAddess = smartLinkedModule?.mac ?: return
                viewModel.dismissLoading()
                viewModel.showToast("mac={$marcAddess}")
                println("mac={$marcAddess}")
                viewModel.showToast(getString(R.string.personal_gateway_join_router))
                // 加入网关
                PersonalInteractor.addGatewayid(gateway.gatewayCode,placeId ,gateway.gatewayName)
                    .subscribe({
                        // Only a successful registration closes the screen; a failure is just
                        // printed, so the form stays open for another attempt.
                        viewModel.showToast(getString(R.string.personal_gateway_join_done))
                        finish()
                    },{
                        it.printStackTrace()
                    })
            }

            override fun onCompleted() {
                viewModel.dismissLoading()
            }

            override fun onTimeOut() {
                viewModel.dismissLoading()
                viewModel.showToast(getString(R.string.personal_gateway_join_timeout))
            }
        })
        // 25000 ms, so onTimeOut fires after 25 seconds without a link.
        MulticastSmartLinker.getInstance().setTimeoutPeriod(25000)
        MulticastSmartLinker.getInstance().start(this,pwd,ssid)
    }
    private fun rxPermissions(){
        // From API 29 on, reading the connected SSID needs fine location and location services
        // turned on, so fine and coarse location permissions are requested together.
        if  (Build.VERSION.SDK_INT>=29) {
            rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)//Location API
                .subscribe {
                    // If GPS is off, the user is sent to location settings, and the SSID is read
                    // later in onActivityResult once GPS is on.
                    if (it == true) {
                        if (!GpsUtil.isOPen(this)) {
                            KLog.e(getString(R.string.personal_gateway_join_no_gps))
                            openGpsSettings()
                        } else {
                            getConnectWifiSsid()
                        }
                    } else {
                        println(getString(R.string.personal_gateway_join_no_permission))
                    }
                }
        }else{
            // Below API 29 only coarse location is requested. The GPS check runs only from O_MR1
            // (API 27) on, and the SSID read at the end runs even when settings were opened.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe {
                    if (it == true) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            if (!GpsUtil.isOPen(this)) {
                                KLog.e(getString(R.string.personal_gateway_join_no_gps))
                                openGpsSettings()
                            }
                        }
                        getConnectWifiSsid()
                    }
                }
        }
    }
    /**
     * Reads the current connection's SSID, writes an unquoted copy into the Wi-Fi name field and
     * returns the raw value, which callers here ignore.
     */
    private fun getConnectWifiSsid():String {
        val mWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = mWifiManager.connectionInfo
        KLog.i("wifiInfo=="+wifiInfo)
        KLog.i("SSID==="+wifiInfo.ssid)
        var subSSID: String = wifiInfo.ssid
        if (subSSID.contains("\"")) {
            println("包含引号")

            // Drops the first and last characters, for example "\"Home\"" of length 6 gives
            // substring(1, 5), which is Home.
            subSSID = subSSID.substring(1, subSSID.length - 1)
        }
        findViewById<WxEditText>(R.id.wifiName).setText(subSSID)
        return wifiInfo.ssid
    }
    /**
     * Request code 300 is the value onActivityResult matches on.
     */
    private fun openGpsSettings() {
        this.startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 300)
    }
    override fun onDestroy() {
        // The listener is cleared before stopping, so no late callback reaches this destroyed
        // activity.
        MulticastSmartLinker.getInstance().setOnSmartLinkListener(null)
        MulticastSmartLinker.getInstance().stop()
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gateway_add_net
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel();
    }

    override fun getTitleText(): CharSequence = getString(R.string.device_add_network)

    /**
     * While the form panel is showing, back returns to the intro panel instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.layout1).visibility== View.GONE){
            findViewById<RelativeLayout>(R.id.layout1).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.layout2).visibility= View.GONE
        }else{
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from location settings, the SSID is read only if GPS is now on; the result code is
        // not checked.
        if (requestCode == 300) {
            if (GpsUtil.isOPen(this)) {
                getConnectWifiSsid()
            }
        }
    }
}
