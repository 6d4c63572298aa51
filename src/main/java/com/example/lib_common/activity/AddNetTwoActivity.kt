/*
 * Runs the gateway's Wi-Fi set-up as a chain of callbacks. After the hint page (layout1) and the
 * form page (layout2), a confirmed name and password start two things at once: the frame request
 * to the server and the join of the hotspot. Joining ends in connectService, whose ConnectThread
 * reports back through handler: "connected" sends the frame, and a reply closes the socket and
 * leaves the hotspot. The type-2 receiver then leads to netState, which waits for internet and
 * then for the heartbeat. timer marks this wait, and eventComing ends it in stopCheck.
 */
package com.example.lib_common.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PatternMatcher
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.KLog
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.databinding.ActivityAddNetBinding
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.utils.MLog
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.utils.StringUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.wifi.ConnectThread
import com.example.lib_common.wifi.NetworkConnectChangedReceiver
import com.example.lib_common.wifi.WifiAdmin
import com.example.lib_common.wifi.WifiReceiver
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import java.net.Socket

/**
 * Walks a wireless gateway (gateway2: MSN11 / 1037) onto the user's Wi-Fi. The server turns the Wi-Fi
 * name and password into the gateway's set-up frame (getDnsNetInfo, hex). The phone joins the
 * gateway's hotspot "WX-" + bar code (password: the bar code), sends the frame over TCP to the Wi-Fi
 * module's address (10.10.100.254:8899), and once the gateway answers goes back to its own Wi-Fi.
 * The gateway is online when its heartbeat arrives (BusEvent 306 with its id).
 *
 * Extras: "scanInfoBean" (AddDeviceTypeBean: barCode, deviceType, type, homeId), "replay" (set the
 * gateway's network again for its home), "placeId" (add the gateway to this place when online),
 * "home" + "action" = "replace" + "oldCode" / "newCode" (the online gateway replaces the old one).
 * Result: RESULT_OK with "barCode".
 */
class AddNetTwoActivity : BaseActivity<ActivityAddNetBinding, BaseViewModel>(), WifiReceiver {
    companion object {
        const val TAG = "AddNetTwoActivity"
    }

    /**
     * Message codes handled by handler, which is passed to ConnectThread; any other code is
     * ignored.
     */
    private val DEVICE_CONNECTED = 2
    private val SEND_MSG_SUCCSEE = 3
    private val GET_MSG = 6

    lateinit var scanInfoBean: AddDeviceTypeBean
    private var replay = false
    private var placeId: String? = null
    private var home: HomeBean? = null
    private var action: String? = null
    private var oldCode: String? = null
    private var newCode: String? = null

    private var mSSID = ""
    /**
     * The set-up frame as a hex string. It is null until getDnsNetInfo succeeds and empty if the
     * server returned nothing; in either case setNet sends nothing.
     */
    private var adc: String? = null
    /**
     * Shared by the 30 s internet wait and the 120 s heartbeat wait. eventComing accepts a
     * heartbeat only while timer is non-null, and stopCheck clears it.
     */
    private var timer: CountDownTimer? = null
    private var dialog: QMUITipDialog? = null
    private lateinit var setNetdialog: QMUITipDialog
    private lateinit var rxPermissions: RxPermissions
    private var connectThread: ConnectThread? = null
    private var wifiAdmin: WifiAdmin? = null
    /**
     * The SSID before joining the hotspot, still in quotes. It is set only by connectWifi and used
     * below API 29 to return to that network.
     */
    private var networkSsid: String? = null
    private var networkConnectChangedReceiver: NetworkConnectChangedReceiver? = null
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Times of the hotspot steps, kept as text until uploadLog sends them.
     */
    private var serviceConnectTime: String? = null
    private var sendDataTime: String? = null
    private var receiveDataTime: String? = null
    private var prepareConnectWifiTime: String? = null

    /** Binds the process to the hotspot (a network without internet) so the socket goes over it. */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Binding the process routes every new socket over the hotspot, which has no internet;
        // connectAvailableWifi undoes this with a null network.
        override fun onAvailable(network: Network) {
            connectivityManager!!.bindProcessToNetwork(network)
            connectService()
        }

        override fun onUnavailable() {
            Log.i(TAG, "onUnavailable")
        }
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_network)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A missing scanInfoBean extra throws here, since the cast is to a non-null type.
        scanInfoBean = intent.getSerializableExtra("scanInfoBean") as AddDeviceTypeBean
        replay = intent.getBooleanExtra("replay", false)
        placeId = intent.getStringExtra("placeId")
        home = intent.getSerializableExtra("home") as HomeBean?
        action = intent.getStringExtra("action")
        oldCode = intent.getStringExtra("oldCode")
        newCode = intent.getStringExtra("newCode")
        rxPermissions = RxPermissions(this)
        setNetdialog = Components.getTipDialog(this, 0, getString(R.string.common_infraRed_add_setting))

        mSSID = "WX-" + scanInfoBean.barCode
        // Turns literal backslash-n pairs in the string resource into line breaks.
        binding.tvHint1.text = getString(R.string.gateway_add_network_tv_hint1).replace("\\n", "\n")
        binding.layout1.visibility = View.VISIBLE
        binding.layout2.visibility = View.GONE
        getWifiName()

        binding.btnNext.clicks().compose(RxHelper.errorEmpty()).subscribe({
            binding.layout1.visibility = View.GONE
            binding.layout2.visibility = View.VISIBLE
        }, { it.printStackTrace() })

        binding.btnAddNet.setChangeAlphaWhenPress(true)
        binding.btnAddNet.clicks().subscribe({
            // The fields are checked in order, and the first failure ends the click. For example,
            // a five-character password stops at the length test, so no dialog appears.
            val wifiName = binding.wifiName.nonEmptyText(getString(R.string.common_infraRed_add_wifi_name)) ?: return@subscribe
            val wifiPwd = binding.wifiPwd.nonEmptyText(getString(R.string.common_infraRed_add_wifi_pwd)) ?: return@subscribe
            if (wifiPwd.length < 6) {
                ToastUtils.showShort(getString(R.string.addnet_wifi_password_less))
                return@subscribe
            }
            if (StringUtil.isContainsChinese(wifiName)) {
                ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_chinese))
                return@subscribe
            }
            if (StringUtil.isContainsSpace(wifiName)) {
                ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_space))
                return@subscribe
            }
            val text = getString(R.string.addnet_wifiname) + wifiName + "\n" + getString(R.string.addnet_wifipassword) + wifiPwd
            // On confirmation, the frame request and the hotspot join start together. The frame
            // must arrive before the socket connects, or setNet shows the tip and sends nothing.
            Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_please_confirm_wifiname_and_password), text) {
                getDnsNetInfo(wifiName, wifiPwd)
                appLog("获取入网数据", now())
                addGatewayByWifi()
            }
        }, { it.printStackTrace() })
    }

    /** The current Wi-Fi's name (without its quotes) goes into the name field. */
    private fun getWifiName() {
        rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
        ).subscribe({ granted ->
            if (granted) {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // SSIDs come wrapped in quotes, so the quotes are stripped before filling the name
                // field.
                binding.wifiName.setText(wifiManager.connectionInfo.ssid.replace("\"", ""))
                binding.wifiPwd.requestFocus()
            }
        }, { it.printStackTrace() })
    }

    /** The gateway's set-up frame for this Wi-Fi, as hex; sent once the socket is up. */
    private fun getDnsNetInfo(wifiName: String, wifiPwd: String) {
        viewModel.showLoading()
        // The loading indicator covers only this request; a failed request leaves adc as it was.
        DeviceManagerInteractor.getDnsNetInfo(scanInfoBean.barCode, scanInfoBean.deviceType, wifiName, wifiPwd)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
                adc = it
                if (it.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.common_infraRed_add_tip2))
                }
            }, { it.printStackTrace() })
    }

    private fun addGatewayByWifi() {
        Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_tips), getString(R.string.addnet_please_confirm_blue_and_red)) {
            wifiAdmin = WifiAdmin(BaseApplication.getInstance())
            // The raw SSID still carries its quotes, so contains is used rather than equality. If
            // the phone is already on the hotspot, the socket opens at once.
            if (wifiAdmin!!.getmWifiInfo().ssid.contains(mSSID)) {
                connectService()
                appLog("连接服务", now())
            } else {
                connectWifi()
                appLog("连接热点", now())
            }
            // The set-up dialog stays up through the retries and is dismissed only in netState.
            if (!setNetdialog.isShowing) {
                setNetdialog.show()
            }
        }
    }

    /** Joins the gateway's hotspot unless the phone is on it already. */
    private fun connectWifi() {
        rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
        ).subscribe({ granted ->
            if (granted) {
                wifiAdmin = WifiAdmin(BaseApplication.getInstance())
                wifiAdmin!!.openWifi()
                networkSsid = wifiAdmin!!.getmWifiInfo().ssid
                // Compared without quotes; if the phone is already on the hotspot, no join is
                // requested.
                if (networkSsid!!.replace("\"", "") != mSSID) {
                    wifiConnect(mSSID, scanInfoBean.barCode)
                }
            }
        }, { it.printStackTrace() })
    }

    private fun wifiConnect(ssid: String, pwd: String) {
        // From API 29 the join goes through a network request. The prefix pattern accepts any SSID
        // starting with mSSID, and dropping the internet capability lets a hotspot without
        // internet satisfy the request; onAvailable then opens the socket.
        if (Build.VERSION.SDK_INT >= 29) {
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsidPattern(PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()
            connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager!!.requestNetwork(request, networkCallback)
        } else if (wifiAdmin!!.addNetwork(wifiAdmin!!.CreateWifiInfo(ssid, pwd, 3), 1)) {
            registerNetworkConnectChangeReceiver(1)
        }
    }

    /** Opens the socket to the Wi-Fi module on the hotspot (off the main thread); retries through the hotspot check. */
    fun connectService() {
        Thread {
            try {
                // Creating the socket blocks and may not run on the main thread, hence the worker
                // thread. The host and port can be overridden by system properties.
                val socket = Socket(System.getProperty("gateway.ap.host", "10.10.100.254"), Integer.getInteger("gateway.ap.port", 8899))
                connectThread = ConnectThread(socket, handler)
                connectThread!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
                viewModel.showToast(getString(R.string.common_infraRed_add_tip4))
                // A failed connect goes back to the confirm dialog on the UI thread, so each retry
                // needs the user again.
                runOnUiThread { addGatewayByWifi() }
            }
        }.start()
    }

    private fun setNet() {
        val thread = connectThread ?: return
        val frame = adc
        if (frame.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.common_infraRed_add_tip2))
            return
        }
        // The frame is decoded from hex to bytes and written on a worker thread, so the
        // main-thread handler does not block.
        Thread { thread.sendData(HexUtil.hexString2Bytes(frame)) }.start()
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Connected: send the frame, then remove the receiver registered for the join, if
                // there is one.
                DEVICE_CONNECTED -> {
                    viewModel.showToast(getString(R.string.common_infraRed_add_connected))
                    serviceConnectTime = now()
                    setNet()
                    if (networkConnectChangedReceiver != null) {
                        unregisterReceiver(networkConnectChangedReceiver)
                        networkConnectChangedReceiver = null
                    }
                }
                SEND_MSG_SUCCSEE -> {
                    viewModel.showToast(getString(R.string.common_infraRed_add_send_finish))
                    sendDataTime = now()
                }
                // The gateway answered: close the socket and head back to the user's Wi-Fi.
                GET_MSG -> {
                    receiveDataTime = now()
                    connectThread?.closes()
                    connectAvailableWifi()
                    prepareConnectWifiTime = now()
                }
            }
        }
    }

    /** Leaves the hotspot; the return to the user's Wi-Fi is watched by the type-2 receiver (netState). */
    private fun connectAvailableWifi() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // unregisterNetworkCallback releases the requested hotspot network, and the null
                // binding returns sockets to the default network.
                connectivityManager?.unregisterNetworkCallback(networkCallback)
                connectivityManager?.bindProcessToNetwork(null)
                registerNetworkConnectChangeReceiver(2)
            } else {
                wifiAdmin!!.disconnectWifi()
                // networkSsid is null when the phone was already on the hotspot before connectWifi
                // could run; in that case the typed Wi-Fi name is used.
                if (wifiAdmin!!.addNetwork(networkSsid ?: binding.wifiName.text.toString())) {
                    registerNetworkConnectChangeReceiver(2)
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, which leaves the type-2 receiver unregistered.
            e.printStackTrace()
        }
    }

    private fun registerNetworkConnectChangeReceiver(type: Int) {
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        // Only one receiver is kept; the previous one is removed before the new type takes over.
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver)
        }
        networkConnectChangedReceiver = NetworkConnectChangedReceiver(this, type)
        registerReceiver(networkConnectChangedReceiver, filter)
    }

    /**
     * WifiReceiver callback that re-reads the SSID. On the hotspot it opens the socket; otherwise
     * it requests the join again.
     */
    override fun hotspotState() {
        wifiAdmin = WifiAdmin(BaseApplication.getInstance())
        if (wifiAdmin!!.getmWifiInfo().ssid.contains(mSSID)) {
            ToastUtils.showShort(getString(R.string.common_infraRed_add_tip5))
            connectService()
        } else {
            connectWifi()
        }
    }

    /** Back on the user's Wi-Fi: once the internet answers, waits for the gateway's heartbeat. */
    override fun netState() {
        if (setNetdialog.isShowing) {
            setNetdialog.dismiss()
        }
        appLog("连接可用wifi成功", now())
        dialog = Components.getTipDialog(this, 0, getString(R.string.common_infraRed_add_checking))
        dialog!!.show()
        // For 30 s, each one-second tick pings on its own thread. The first success cancels this
        // timer and starts checkStatus; if none succeeds, checkStatus starts anyway after 30 s.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {
                Thread {
                    if (NetworkUtils.isAvailableByPing()) {
                        runOnUiThread {
                            // Several pings may succeed. timer === this lets only the first one,
                            // while this timer is still current, start checkStatus, since
                            // checkStatus replaces timer.
                            if (timer === this && !isFinishing) {
                                cancel()
                                checkStatus()
                            }
                        }
                    }
                }.start()
            }

            override fun onFinish() {
                checkStatus()
            }
        }
        timer!!.start()
        uploadLog()
    }

    override fun supplicantError() {
    }

    /** Waits up to 120 s for the heartbeat (eventComing), then shows the time-out. */
    private fun checkStatus() {
        // The ticks every 5 s only log the wait. The time-out dialog after 120 s has an empty
        // action and leaves timer set, so a later heartbeat can still finish the flow.
        timer = object : CountDownTimer(120000L, 5000L) {
            override fun onTick(millisUntilFinished: Long) {
                appLog("查询网关状态，等待心跳", now())
            }

            override fun onFinish() {
                dialog?.dismiss()
                Components.showMessageNegativeDelDialog2(this@AddNetTwoActivity, getString(R.string.addnet_timeout), "") {}
            }
        }
        timer!!.start()
    }

    override fun registerRxBus() = true

    override fun eventComing(t: BusEvent?) {
        if (t == null || t.what != 306 || t.data == null) {
            return
        }
        // The heartbeat carries the id in hex, while the bar code is decimal text. For example,
        // data "1A" becomes 26 and matches bar code "26". Data that is not hex throws
        // NumberFormatException.
        val heart = t.data.toString().toLong(16)
        MLog.i(TAG, "heartbeat of $heart")
        // A heartbeat that arrives before netState, while timer is still null, is ignored.
        if (heart.toString() == scanInfoBean.barCode && timer != null) {
            stopCheck()
            appLog(heart.toString() + "心跳已收到，入网成功", now())
        }
    }

    /** The gateway is online: set its network / replace the old one / add it to the place, and hand back its bar code. */
    private fun stopCheck() {
        KLog.i("入网成功")
        timer!!.cancel()
        timer = null
        dialog?.dismiss()
        viewModel.showToast(getString(R.string.addnet_success))
        val barCode = scanInfoBean.barCode
        if (replay) {
            // The home id comes from the scan bean first, then from the home extra; with neither,
            // setNetwork is skipped.
            val homeId = scanInfoBean.homeId ?: home?.id?.toLong()
            if (homeId != null) {
                DeviceManagerInteractor.setNetwork(barCode, homeId).subscribe({}, { it.printStackTrace() })
                appLog("调用设置网络号接口", now())
            }
        }
        // A replace request takes precedence over adding to placeId; the two never both run.
        if (action == "replace" && oldCode != null && newCode != null) {
            GatewayInteractor.replaceGateway(oldCode!!, newCode!!).subscribe({
                RxBus.getDefault().post(BusEvent(281))
                RxBus.getDefault().post(BusEvent(277))
            }, { it.printStackTrace() })
        } else if (!placeId.isNullOrEmpty()) {
            GatewayInteractor.addGateway(barCode, placeId!!, scanInfoBean.type).subscribe({
                RxBus.getDefault().post(BusEvent(268))
            }, { it.printStackTrace() })
        }
        // The result is set and the screen closed without waiting for the server calls above.
        setResult(Activity.RESULT_OK, Intent().putExtra("barCode", barCode))
        finish()
    }

    /**
     * Step times noted during the hotspot phase are logged here, after the return to the user's
     * Wi-Fi; any step that never happened is skipped.
     */
    private fun uploadLog() {
        serviceConnectTime?.let { appLog("服务连接成功", it) }
        sendDataTime?.let { appLog("发送数据成功", it) }
        receiveDataTime?.let { appLog("接收数据成功", it) }
        prepareConnectWifiTime?.let { appLog("准备连接可用wifi", it) }
    }

    /**
     * Local time as year-month-day hour:minute:second text.
     */
    private fun now(): String = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    private fun appLog(method: String, time: String) {
        SupportInteractor.appLog(method, time, BaseApplication.getInstance().userId_2)
            .subscribe({}, { it.printStackTrace() })
    }

    override fun onBackPressed() {
        // On the form page, Back returns to the hint page instead of closing.
        if (binding.layout1.visibility == View.GONE) {
            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Leaving the screen while on the hotspot first returns the phone to its Wi-Fi. The
        // receivers are removed afterwards, which also drops the type-2 receiver that
        // connectAvailableWifi has just registered.
        if (!TextUtils.isEmpty(mSSID) && WifiAdmin(BaseApplication.getInstance()).getmWifiInfo().ssid.contains(mSSID)) {
            connectAvailableWifi()
        }
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver)
            networkConnectChangedReceiver = null
        }
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        timer?.cancel()
        connectThread?.closes()
        super.onDestroy()
    }
}
