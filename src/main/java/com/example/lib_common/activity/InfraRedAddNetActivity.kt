/*
 * Runs a Wi-Fi provisioning flow for one device. The user enters the home network name and
 * password, the server turns them into a hex payload (adc), and the phone joins the device's own
 * hotspot. It then opens a socket to a service on that hotspot and sends the payload.
 * ConnectThread messages arrive through handler; on GET_MSG the phone leaves the hotspot and
 * rejoins the home network, and the WifiReceiver callbacks netState and hotspotState carry the
 * flow on. netState then waits for a bus heartbeat whose value matches the device bar code, and
 * each stage's timestamp is sent through appLog.
 */
package com.example.lib_common.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.NetworkSpecifier
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.os.PatternMatcher
import android.provider.Settings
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
import com.example.lib_common.databinding.ActivityAddNetBinding
import com.example.lib_common.entity.Device
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.utils.GpsUtil
import com.example.lib_common.utils.MLog
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.utils.StringUtil
import com.example.lib_common.widget.edittext.WxEditText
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

class InfraRedAddNetActivity:BaseActivity<ActivityAddNetBinding, BaseViewModel>(), WifiReceiver {
    /**
     * Hotspot name built as "WX-" plus the bar code; compared with contains against the current
     * SSID, so surrounding quotes from WifiInfo do not matter, and used as a prefix pattern on API
     * 29+.
     */
    private var mSSID = ""
    lateinit var mDevice:Device
    private var timer: CountDownTimer? = null
    var dialog: QMUITipDialog? = null

    /**
     * Read from the "replay" intent extra; when true, stopCheck also calls setNetwork before
     * finishing.
     */
    var replay:Boolean = false

    /**
     * A new ConnectThread is created on every successful socket connect, replacing the previous
     * reference; GET_MSG closes the current one.
     */
    private var connectThread: ConnectThread? = null
    lateinit var rxPermissions: RxPermissions
    private var networkConnectChangedReceiver: NetworkConnectChangedReceiver? = null
    var wifiAdmin: WifiAdmin? = null
    /**
     * SSID as returned by WifiInfo before joining the hotspot, possibly still quoted;
     * connectAvailableWifi rejoins it on pre-29 devices, falling back to the name field.
     */
    private var networkSsid: String? = null

    /**
     * Payload string from getDnsNetInfo; setNet refuses to send while it is null or empty.
     */
    private var adc: String? = null

    /**
     * handler branches on these Message.what values; DEVICE_CONNECTING and SEND_MSG_ERROR lead to
     * no action.
     */
    val DEVICE_CONNECTING = 1 //表示开始连接服务器
    val DEVICE_CONNECTED = 2 //表示Socket已经连接成功
    val SEND_MSG_SUCCSEE = 3 //发送成功
    val SEND_MSG_ERROR = 4 //发送失败
    val GET_MSG = 6

    /**
     * Stage timestamps recorded by handler and uploaded by uploadLog when netState runs; any still
     * null are skipped.
     */
    private var sendDataTime: String? = null
    private var receiveDataTime: String? = null
    private var serviceConnectTime: String? = null
    private var prepareConnectWifiTime: String? = null

    var addDeviceTypeBean: AddDeviceTypeBean? = null

    /**
     * Created in initViewObservable, shown by addGatewayByWifi and dismissed by netState.
     */
    lateinit var setNetdialog: QMUITipDialog
    /**
     * Non-null only after wifiConnect ran on API 29+; cleared whenever networkCallback is
     * unregistered so it is never unregistered twice.
     */
    var connectivityManager: ConnectivityManager? = null

    /**
     * When the requested hotspot network comes up, the whole process is bound to it so the socket
     * in connectService goes over the hotspot instead of a network with internet access; M and
     * later use bindProcessToNetwork, older versions the static setProcessDefaultNetwork.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager!!.bindProcessToNetwork(network)
            } else {
                ConnectivityManager.setProcessDefaultNetwork(network)
            }
            connectService()
        }

        override fun onUnavailable() {
            Log.i("", "onUnavailable")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The starting intent must carry a Serializable Device under "device"; otherwise this cast
        // throws and the screen cannot start.
        var mDeviceTemp = intent.getSerializableExtra("device") as Device
        mDevice = mDeviceTemp
        replay = intent.getBooleanExtra("replay", false)
        rxPermissions = RxPermissions(this)

        setNetdialog = Components.getTipDialog(this, 0,
            getString(R.string.common_infraRed_add_setting))

        // Two-step screen: layout1 holds the instructions, btnNext switches to the layout2 form,
        // and onBackPressed switches back.
        binding.layout1.visibility = View.VISIBLE
        binding.layout2.visibility = View.GONE

        // getWifiName prefills the network name; getDeviceInfo only shows the loading indicator,
        // whose only dismissal in this class is the doFinally in getDnsNetInfo.
        getWifiName()
        getDeviceInfo()

        // For a bar code "12345" this gives "WX-12345".
        mSSID = "WX-" + mDevice?.barCode
        println("mSSID:" + mSSID)

        val string = getString(R.string.gateway_add_network_tv_hint1)
        // The resource holds literal backslash-n sequences; replacing them turns them into real
        // line breaks.
        val realString = string.replace("\\n", "\n")
        binding.tvHint1.setText(realString)

        binding.btnNext.clicks().compose(RxHelper.errorEmpty()).subscribe({
            binding.layout1.visibility = View.GONE
            binding.layout2.visibility = View.VISIBLE
        }, { it.printStackTrace() })

        binding.btnAddNet.setChangeAlphaWhenPress(true)
        binding.btnAddNet.clicks().subscribe({

            //第一步，检查wifi是否连接
            rxPermissions.request(Manifest.permission.ACCESS_NETWORK_STATE).subscribe {
                // The permission result is not awaited, so this toast only warns; the checks below
                // run regardless of the Wi-Fi state.
                if (it == true && !NetworkUtils.isWifiConnected()) {
                    viewModel.showToast(getString(R.string.connect_to_wifi))
                }
            }

            // When nonEmptyText yields null the click handler returns early and nothing further
            // runs.
            var wifiName = binding.wifiName.nonEmptyText(getString(R.string.common_infraRed_add_wifi_name)) ?: return@subscribe
            var wifiPwd = binding.wifiPwd.nonEmptyText(getString(R.string.common_infraRed_add_wifi_pwd)) ?: return@subscribe

            var wifiName2 = findViewById<WxEditText>(R.id.wifiName).text.toString()
            var wifiPwd2 = findViewById<WxEditText>(R.id.wifiPwd).text.toString()

            if(TextUtils.isEmpty(wifiName2) || TextUtils.isEmpty(wifiPwd2)){
                ToastUtils.showShort(getString(R.string.common_infraRed_add_tip1))
                return@subscribe
            }

            // Passwords shorter than six characters are rejected, e.g. "abc12" (5) stops here.
            if(wifiPwd.length<6){
                ToastUtils.showShort(getString(R.string.addnet_wifi_password_less))
                return@subscribe
            }

            if(StringUtil.isContainsChinese(wifiName2)){
                ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_chinese))
                return@subscribe
            }

            if(StringUtil.isContainsSpace(wifiName2)){
                ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_space))
                return@subscribe
            }

            //第二步，检查ssid和密码
            var text =  """
                ${getString(R.string.addnet_wifiname)}${wifiName2}
                ${getString(R.string.addnet_wifipassword)}${wifiPwd}
                """.trimIndent()
            // The lambda runs only on confirm. getDnsNetInfo is asynchronous, so the hotspot step
            // starts without waiting for adc; setNet covers the case where it is still empty.
            Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_please_confirm_wifiname_and_password), text) {

                getDnsNetInfo(wifiName2, wifiPwd)
                val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                appLog("获取入网数据", curTime)

                //第三步，连接设备热点
                addGatewayByWifi()
            }

        }, { it.printStackTrace() })

        rxPermissions()
    }

    /**
     * Asks the server for the provisioning payload built from bar code, device type and
     * credentials, and keeps its string form in adc; an empty result only shows a tip.
     */
    private fun getDnsNetInfo(wifiName: String, wifiPwd: String) {
        DeviceManagerInteractor.getDnsNetInfo(mDevice.barCode, mDevice.deviceType, wifiName, wifiPwd)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
                adc = it.toString()
                println("adc ==" + adc)
                if (adc!!.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.common_infraRed_add_tip2))
                }
            },{ it.printStackTrace() })
    }

    /**
     * After the user confirms the device's indicator state, connects the socket directly when
     * already on the hotspot, otherwise joins the hotspot first. connectService also calls this
     * after a failed connect, so each retry goes back through this confirmation dialog.
     */
    private fun addGatewayByWifi(){
        Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_tips), getString(R.string.addnet_please_confirm_blue_and_red)) {
            val admin = WifiAdmin(BaseApplication.getInstance())
            wifiAdmin = admin
            var ssid = admin.getmWifiInfo().ssid
            if(ssid.contains(mSSID)){
                connectService()
                val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                appLog("连接服务", curTime)
            } else {
                //连接热点
                connectWifi()
                val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                appLog("连接热点", curTime)
            }

            if (!setNetdialog.isShowing) {
                setNetdialog.show()
            }
        }
    }

    /**
     * Opens a blocking Socket on a new thread because network I/O cannot run on the main thread.
     * Host and port come from the system properties gateway.ap.host and gateway.ap.port, with
     * built-in defaults. On success the socket is handed to a ConnectThread together with handler;
     * on IOException the retry is posted to the UI thread because it shows a dialog.
     */
    fun connectService() {
        Thread(Runnable {
            try {
                // 连接设备热点上的服务
                var socket2 = Socket(System.getProperty("gateway.ap.host", "10.10.100.254"), Integer.getInteger("gateway.ap.port", 8899))

                connectThread = ConnectThread(socket2, handler)
                connectThread!!.start()
                println("服务已连接")
                viewModel.showToast(getString(R.string.common_infraRed_add_tip3))
            } catch (e1: IOException) {
                e1.printStackTrace()
                println("服务连接失败，正在重新连接")
                viewModel.showToast(getString(R.string.common_infraRed_add_tip4))
                runOnUiThread { addGatewayByWifi() }
            }
        }).start()
    }

    /**
     * After the permissions are granted, turns Wi-Fi on and reads the current SSID. Quotes are
     * stripped only when present; an unquoted SSID leaves ssid empty, so wifiConnect still runs.
     * Example: "\"WX-12345\"" becomes "WX-12345", which equals mSSID, so nothing is requested.
     */
    private fun connectWifi() {

        rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
        ).subscribe({
            if (it) {

                wifiAdmin = WifiAdmin(BaseApplication.getInstance())
                //打开wifi
                wifiAdmin!!.openWifi()
                networkSsid = wifiAdmin!!.getmWifiInfo().ssid
                Log.i("AAA", wifiAdmin!!.getmWifiInfo().ssid)

                var ssid = ""
                if(networkSsid!!.contains("\"")){
                    ssid = networkSsid!!.substring(1, networkSsid!!.length-1)
                }

                if (ssid != mSSID) {
                    // The device bar code is passed as the hotspot passphrase.
                    wifiConnect(mSSID, mDevice.barCode)
                }
            }
        })
    }


    fun setNet(){
        // Reading connectThread into a local keeps the null check valid for the worker thread. The
        // payload sent is adc, which getDnsNetInfo filled as a hex string; without it nothing is sent.
        val thread = connectThread
        val frame = adc
        if (frame.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.common_infraRed_add_tip2))
            return
        }
        if (thread != null) {
            Thread {
                thread.sendData(HexUtil.hexString2Bytes(frame))
            }.start()
        }
    }

    /** 按照网关提供的数据格式拼装报文  */
    private fun connectData(
        wifiName: String,
        wifiPwd: String,
        mqttName: String,
        key: String
    ): String {
        // Frame layout: name length, name as per-character hex, password length, password as
        // per-character hex, then the MQTT name as hex with no length prefix, then key appended
        // unchanged. For name "ab" and password "123456" the lengths are 2 and 6; lengths count
        // UTF-16 units, as String.length does.
        var result = ""

        //wifi名称长度
        val wifiNameLength: String = HexUtil.intTo2Hex(wifiName.length)

        //wifi名称
        val wifiNameStr: String = stringToAscii(wifiName)

        //wifi密码长度
        val wifiPwdLength: String = HexUtil.intTo2Hex(wifiPwd.length)

        //wifi密码
        val wifiPwdStr: String = stringToAscii(wifiPwd)

        //mqtt信息
        val mqttStr: String = stringToAscii(mqttName)

        //转化完成，key原样拼在末尾
        result =
            wifiNameLength + wifiNameStr + wifiPwdLength + wifiPwdStr + mqttStr + key
        return result
    }


    /**
     * 将字符串的每个字符转成两位十六进制ASCII码
     */
    fun stringToAscii(value: String): String {
        // Each char contributes its UTF-16 code to intTo2Hex, e.g. 'A' gives intTo2Hex(65), and
        // the pieces are concatenated in order.
        val sb = StringBuffer()
        val chars = value.toCharArray()
        for (cha in chars) {
            sb.append(HexUtil.intTo2Hex(cha.code))
        }
        return sb.toString()
    }


    /**
     * On API 29+ apps cannot add networks directly, so a WifiNetworkSpecifier request is made
     * instead. PATTERN_PREFIX matches any SSID starting with ssid, and removing
     * NET_CAPABILITY_INTERNET lets a local-only hotspot satisfy the request; networkCallback then
     * starts the socket. Older versions add the network through WifiAdmin and, on success, listen
     * for broadcasts with type 1.
     */
    fun wifiConnect(ssid: String, pwd: String){
        if (Build.VERSION.SDK_INT >= 29) {

            //指定对应的SSID
            val specifier: NetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsidPattern(PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build()

            //创建网络请求
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) //设置wifi传输模式
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) //创建无Internet的网络
                .setNetworkSpecifier(specifier)
                .build()

            //获取系统的连接服务
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            this.connectivityManager = manager
            // The request stays active until networkCallback is unregistered in
            // connectAvailableWifi or onDestroy; keeping the manager in the field makes that
            // possible.
            manager.requestNetwork(request, networkCallback)

        } else {
            Log.i("", "android10以下测试")
            //---------------------------10以下版本连接------------------------------
            val isSuccess = wifiAdmin!!.addNetwork(
                wifiAdmin!!.CreateWifiInfo(
                    ssid,
                    pwd, 3
                ), 1
            )
            if (isSuccess) {
                Log.i("", "连接成功")
                registerNetworkConnectChangeReceiver(1)
            }
        }
    }

    /**
     * Any previous receiver is unregistered first, so at most one is registered at a time. type
     * goes to NetworkConnectChangedReceiver: 1 while joining the hotspot, 2 while returning to the
     * home network.
     */
    private fun registerNetworkConnectChangeReceiver(type: Int) {
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE")
        filter.addAction("android.net.wifi.supplicant.STATE_CHANGE")
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver)
        }
        networkConnectChangedReceiver = NetworkConnectChangedReceiver(this, type)
        registerReceiver(networkConnectChangedReceiver, filter)
    }

    /**
     * On API 29+ the SSID is read only when location is on; otherwise the location settings open
     * and onActivityResult reads it later, and a denial is only logged. Below 29, API 27+ devices
     * may also open settings, but the SSID is read immediately in every granted case.
     */
    @SuppressLint("CheckResult")
    private fun rxPermissions() {
        //申请定位和wifi权限，并检查定位开关
        if (Build.VERSION.SDK_INT >= 29) {
            rxPermissions!!.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
            ).subscribe({
                if (it) {
                    //判断手机的定位是否有打开
                    if (!GpsUtil.isOPen(this)) {
                        KLog.e("没有开启GPS定位")
                        //去开启定位
                        openGpsSettings()
                    } else {
                        getConnectWifiSsid()
                        return@subscribe
                    }
                } else {
                    println("未获得权限")
                }
            })
        } else {
            rxPermissions!!.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
            ).subscribe({
                if (it) {
                    //android 10以下，判断手机的定位是否有打开
                    if (Build.VERSION.SDK_INT >= 27) {
                        if (!GpsUtil.isOPen(this)) {
                            KLog.e("没有开启GPS定位")
                            //去开启定位
                            openGpsSettings()
                        }
                    }
                    getConnectWifiSsid()
                }
            })
        }
    }

    /**
     * Fills the name field with the unquoted SSID and focuses the password field, but returns the
     * raw SSID with quotes; onDestroy relies on this return value and so also rewrites the field.
     */
    private fun getConnectWifiSsid(): String {
        val wifiManager: WifiManager =
            getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo: WifiInfo = wifiManager.getConnectionInfo()
        val ssid: String = connectionInfo.getSSID().replace("\"", "")
        binding.wifiName.setText(ssid)
        binding.wifiPwd.requestFocus()
        binding.wifiName.setText(ssid)
        val ssid1: String = connectionInfo.getSSID()
        return ssid1
    }

    /**
     * Request code 300 is matched in onActivityResult.
     */
    private fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        //GPS定位请求返回的码
        startActivityForResult(intent, 300)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_net
    }

    override fun initViewModel(): BaseViewModel? {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_network)
    }

    override fun onBackPressed() {
        if (binding.layout1.visibility == View.GONE) {
            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * If location is still off after returning from settings, nothing happens and the name field
     * keeps its earlier value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 300) {
            //定位打开后，读取wifi名称
            if (GpsUtil.isOPen(this)) {
                getConnectWifiSsid()
                return
            }
        }
    }

    /**
     * Strips surrounding quotes, e.g. "\"HomeNet\"" becomes HomeNet; an SSID without quotes leaves
     * result empty, so the field is cleared.
     */
    private fun getWifiName() {
        var result = ""
        val admin = WifiAdmin(BaseApplication.getInstance())
        wifiAdmin = admin
        var ssid = admin.getmWifiInfo().ssid

        if(ssid.contains("\"")){
            result = ssid.substring(1, ssid.length-1)
        }

        findViewById<WxEditText>(R.id.wifiName).setText(result)
        findViewById<WxEditText>(R.id.wifiPwd).requestFocus()
    }

    @SuppressLint("MissingPermission")
    fun getDeviceInfo() {
        viewModel.showLoading()
    }

    /**
     * WifiReceiver callback for Wi-Fi becoming usable again. It closes the hotspot dialog, opens
     * the checking dialog that the timers below close, and uploads the stage timestamps.
     */
    override fun netState() {
        println("监听到wifi重新连接上可用的")
        val i = Build.VERSION.SDK_INT

        if (setNetdialog.isShowing) {
            setNetdialog.dismiss()
        }

        val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        appLog("连接可用wifi成功", curTime)

        dialog = Components.getTipDialog(this, 0,
            getString(R.string.common_infraRed_add_checking))
        dialog!!.show()
        // This polls by ping once a second for up to 30 s. The first successful ping starts the
        // heartbeat wait. If no ping succeeds, onFinish closes the dialog and shows the timeout.
        timer = object : CountDownTimer(30000, 1000) {
            // The ping runs off the main thread; its result is applied only if this timer is still
            // the current one, the dialog is still up and the activity is not finishing.
            // checkStatus replaces timer before pingTimer.cancel, so late results from this poll
            // cannot start a second heartbeat wait.
            override fun onTick(l: Long) {
                val pingTimer = this
                Thread {
                    val available = NetworkUtils.isAvailableByPing()
                    runOnUiThread {
                        if (timer !== pingTimer || dialog?.isShowing != true || isFinishing) {
                            return@runOnUiThread
                        }
                        if(available){
                            checkStatus()
                            pingTimer.cancel()
                        } else {
                            Log.i("测试", "网络不可用")
                        }
                    }
                }.start()
            }

            override fun onFinish() {
                dialog?.dismiss()
                showTimeoutDialog()
            }
        }
        timer!!.start()

        uploadLog()
    }

    /**
     * Sends each recorded stage time with its label; stages that never happened are left out.
     */
    private fun uploadLog(){
        serviceConnectTime?.let { appLog("服务连接成功", it) }
        sendDataTime?.let { appLog("发送数据成功", it) }
        receiveDataTime?.let { appLog("接收数据成功", it) }
        prepareConnectWifiTime?.let { appLog("准备连接可用wifi", it) }
    }

    /**
     * Second WifiReceiver callback: if the current SSID contains mSSID the socket is opened,
     * otherwise joining the hotspot is tried again.
     */
    override fun hotspotState() {
        wifiAdmin = WifiAdmin(BaseApplication.getInstance())
        var ssid = wifiAdmin!!.getmWifiInfo().ssid
        println("监听到重试ssid=" + ssid)
        println("需要连接的ssid=$mSSID")
        if (ssid.contains(mSSID)) {
            ToastUtils.showShort(getString(R.string.common_infraRed_add_tip5))
            connectService()
        } else {
            connectWifi()
        }
    }

    override fun supplicantError() {
    }

    /**
     * Waits 120 s with a tick every 5 s (24 ticks); ticks only log. Success comes from eventComing
     * calling stopCheck, which cancels this timer; otherwise onFinish closes the dialog and shows
     * the timeout.
     */
    private fun checkStatus() {
        timer = object : CountDownTimer((1000 * 120).toLong(), (1000 * 5).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                appLog("查询网关状态，等待心跳", curTime)
            }

            override fun onFinish() {
                timer!!.cancel()
                dialog!!.dismiss()
                showTimeoutDialog()
            }
        }
        timer!!.start()
    }

    /**
     * Reports bar code and home id to the server; success is ignored and errors are only printed.
     */
    private fun setNetwork() {
        DeviceManagerInteractor.setNetwork(mDevice!!.barCode, mDevice!!.homeId.toLong())
            .subscribe({

            }, { it.printStackTrace() })
    }

    /**
     * Event 306 carries the heartbeat as a hex string, parsed to a Long and compared in decimal
     * with the bar code: "3039" gives 12345, matching bar code "12345". Non-hex data makes toLong
     * throw.
     */
    @SuppressLint("MissingPermission")
    override fun eventComing(event: BusEvent?) {
        val t = event ?: return
        MLog.i(AddNetTwoActivity.TAG, "EventType.RECEICE_HEART11-->")
        // 306：收到心跳
        if (t.what == 306) {
            if(t.data == null){
                return
            }
            val heart = t.data.toString().toLong(16)
            MLog.i(AddNetTwoActivity.TAG, "EventType.RECEICE_HEART22-->" + heart)
            if (heart.toString() == mDevice!!.barCode) {
                if (timer != null) {
                    stopCheck()

                    val success = heart.toString() + "心跳已收到，入网成功"
                    val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    appLog(success, curTime)
                }
            }
        }
    }

    /**
     * Ends the flow: stops the wait, closes the checking dialog, optionally reports via
     * setNetwork, and returns RESULT_OK to the caller.
     */
    private fun stopCheck() {
        KLog.i("入网成功")
        timer!!.cancel()
        viewModel.showToast(getString(R.string.addnet_success))

        dialog!!.dismiss()
        if(replay){
            setNetwork()
            val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            appLog("调用设置网络号接口", curTime)
        }

        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Shows the timeout notice with an empty body and a confirm action that does nothing; the
     * activity stays open.
     */
    private fun showTimeoutDialog() {
        Components.showMessageNegativeDelDialog2(
            this,
            getString(R.string.addnet_timeout),
            "") {}
    }

    /**
     * Built with the no-argument Handler, so it uses the looper of the thread that creates the
     * activity, and messages from the socket thread are handled on the main thread.
     * DEVICE_CONNECTED sends the payload and drops the type 1 receiver; GET_MSG closes the socket
     * and returns to the home network.
     */
    private var handler:Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                DEVICE_CONNECTING -> {
                }
                DEVICE_CONNECTED -> {
                    viewModel.showToast(getString(R.string.common_infraRed_add_connected))
                    serviceConnectTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    setNet()

                    if(networkConnectChangedReceiver != null){
                        unregisterReceiver(networkConnectChangedReceiver)
                        networkConnectChangedReceiver = null
                    }
                }
                SEND_MSG_SUCCSEE -> {
                    viewModel.showToast(getString(R.string.common_infraRed_add_send_finish))
                    sendDataTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                }
                SEND_MSG_ERROR -> {
                }
                GET_MSG -> {
                    //连接可用的网络
                    connectThread?.closes()
                    connectAvailableWifi()

                    prepareConnectWifiTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

                }
            }
        }
    }

    override fun registerRxBus()= true

    /**
     * setHandler replaces only the field; ConnectThreads already created keep the handler they
     * were given, and only later connectService calls use the new one.
     */
    fun getHandler(): Handler {
        return handler
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * API 29+: unregistering networkCallback releases the hotspot request and unbinding restores
     * the default network. Older versions disconnect and re-add networkSsid or the typed name.
     * Both register a type 2 receiver so the return to Wi-Fi is reported; any exception is
     * swallowed.
     */
    fun connectAvailableWifi(){
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                //断开连接新的网络，回到可用wifi
                connectivityManager?.unregisterNetworkCallback(networkCallback)
                connectivityManager?.bindProcessToNetwork(null)
                connectivityManager = null
                registerNetworkConnectChangeReceiver(2)
                Log.i("", "android10断开热点")

            } else {
                wifiAdmin!!.disconnectWifi()
                //连接可用
                var connectResult = wifiAdmin!!.addNetwork(networkSsid ?: binding.wifiName.text.toString())
                if (connectResult) {
                    //注册一个监听器来监听网络的状断开
                    registerNetworkConnectChangeReceiver(2)
                }
            }
        }catch (err:Exception){

        }
    }

    /**
     * Fire-and-forget upload of a stage label, its time and the current user id; failures are only
     * printed.
     */
    private fun appLog(method: String, curTime: String) {
        SupportInteractor.appLog(method, curTime, BaseApplication.getInstance().userId_2)
            .subscribe({}, { it.printStackTrace() })
    }

    /**
     * If the phone is still on the hotspot it is sent back to the home network; otherwise only the
     * pending network request is released. The receiver possibly just registered by
     * connectAvailableWifi is then unregistered, and the running timer is cancelled.
     */
    override fun onDestroy() {
        MLog.d("current ssid: " + mSSID)
        if(getConnectWifiSsid().contains(mSSID)){
            MLog.d("current getConnectWifiSsid: " + getConnectWifiSsid())
            connectAvailableWifi()

            val curTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            appLog("断开热点，连接网络", curTime)
        } else if (connectivityManager != null) {
            connectivityManager!!.unregisterNetworkCallback(networkCallback)
            connectivityManager = null
        }

        if(networkConnectChangedReceiver != null){
            unregisterReceiver(networkConnectChangedReceiver)
            networkConnectChangedReceiver = null
        }

        if(timer != null){
            timer!!.cancel()
        }

        super.onDestroy()
    }
}
