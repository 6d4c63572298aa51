/*
 * Runs a Bluetooth test of infrared remote codes for one device and saves the chosen code as a
 * loop. initParam reads the launch extras and registers the Bluetooth receiver. initViewObservable
 * then requests permissions, turns Bluetooth on or connects, and loads the code list, either from
 * the IPTV bean or by deviceType and brandId. The arrow buttons move index through that list, and
 * both testing and saving use the code at index. Receiver state codes and the view model's
 * isConnect and doTag decide when a deferred test or save runs.
 */
package com.evrivex.module_home.activity.infrared

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.TextView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.ble.BleClient
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity2.InfraredAddIptvBean
import com.example.lib_common.receiver.BluetoothListenerReceiver
import com.example.lib_common.utils.MLog
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddTest3Binding
import com.evrivex.module_home.m.InfraredAddTestBleModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 红外测试（蓝牙）
 */
class InfraredAddTestBleActivity : BaseActivity<ActivityInfraredAddTest3Binding, InfraredAddTestBleModel>() {

    private var deviceType: String? = null
    private var brandId: String? = null
    private var deviceId: String? = null
    private var barCode: String? = null
    private var loopType: String? = null
    /**
     * Set only on the IPTV path; its bid becomes brandId and its remotes' rid values become the
     * code list.
     */
    private var iptvBean: InfraredAddIptvBean.ResultBean.IptvsBean? = null
    private var isIptv: Boolean = false
    private var deviceIndex: Int = 0

    /**
     * Size of the current code list; index stays in 0 until count - 1 while count is above zero.
     */
    private var count: Int = 0
    private var index: Int = 0

    override fun initParam() {
        super.initParam()
        bleListener()
        barCode = intent.getStringExtra("barCode")
        deviceIndex = intent.getIntExtra("deviceIndex", 0)
        deviceType = intent.getStringExtra("deviceType")
        loopType = intent.getStringExtra("loopType")

        isIptv = intent.getBooleanExtra("isIptv", false)
        if (isIptv) {
            iptvBean = intent.getSerializableExtra("iptvBean") as InfraredAddIptvBean.ResultBean.IptvsBean?
            brandId = iptvBean?.bid
        } else {
            brandId = intent.getStringExtra("brandId")
        }

        // Keeps the part after the first "6642" and before any later one, e.g. "AB6642CD" gives
        // "CD"; the deviceId is then used with the "WX==" prefix for the BLE name.
        barCode?.let {
            deviceId = it.split("6642")[1]
            MLog.d("deviceid:$deviceId")
        }
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.infrared_add_test_ble_title)
    }

    override fun initViewModel(): InfraredAddTestBleModel {
        // deviceId comes from initParam; in a Kotlin template a null deviceId becomes the text
        // "null".
        return InfraredAddTestBleModel("WX==$deviceId")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        openBle()

        viewModel.list.observe(this) {
            // A null list counts as empty, so the label shows 0 of 0.
            count = it?.size ?: 0
            setupCount()
        }

        viewModel.setResult.observe(this) {
            // On a true result the activity returns RESULT_OK to the caller that started it with
            // requestCode.
            if (it == true) {
                viewModel.showToast(getString(R.string.infrared_add_test_tip4))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.initHome()

        setupCount()

        initView()

        // The IPTV path fills the list locally from the bean; the other path asks the view model
        // to fetch it, and only when deviceType and brandId are both non-empty.
        if (isIptv) {
            setAllCode()
        } else {
            getAllCode()
        }


        // Only copies barCode into the view model and ignores the emitted value.
        viewModel.testResult.observe(this) {
            viewModel.barCode = barCode
        }


        viewModel.bleConnect.observe(this) {
            // A false value runs openBle again, so permissions are requested again before
            // reconnecting.
            if (it == false) {
                openBle()
            }
        }

        viewModel.isConnect.observe(this) {
            if (it == true) {
                // Once connected, doTag picks the pending action: 1 sends the test code at index,
                // 2 saves the loop with the same checks as the save menu; other values do nothing.
                if (viewModel.doTag == 1) {
                    sendTest()
                } else if (viewModel.doTag == 2) {
                    if (!loopType.isNullOrEmpty() && !deviceType.isNullOrEmpty() && !barCode.isNullOrEmpty() && !brandId.isNullOrEmpty()) {
                        viewModel.saveAsLoop(deviceType!!, loopType!!, deviceIndex.toString(), barCode!!, brandId!!, index)
                    }
                }
            }
        }
    }

    private fun initView() {

        findViewById<VerIconButton>(R.id.vib_left).setOnClickListener {
            if (index > 0) {
                index--
                setupCount()
            }
        }

        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendTest()
        }

        findViewById<VerIconButton>(R.id.vib_right).setOnClickListener {
            // Stops at the last code, e.g. with count 5 index cannot pass 4.
            if (index < count - 1) {
                index++
                setupCount()
            }
        }
    }


    override fun initEnd() {
        super.initEnd()
        viewModel.supportFragmentManager = this.supportFragmentManager
    }

    override fun registerRxBus(): Boolean {
        return true
    }


    private fun getAllCode() {
        if (!deviceType.isNullOrEmpty()) {
            if (!brandId.isNullOrEmpty()) {
                viewModel.getRedCodeList(deviceType!!, brandId!!)
            }
        }
    }

    private fun setAllCode() {
        // Passes null when the bean or its remotes are null.
        viewModel.setRedCodeList(iptvBean?.remotes?.map { it.rid })
    }


    private fun sendTest() {
        if (!deviceType.isNullOrEmpty()) {
            if (!barCode.isNullOrEmpty()) {
                viewModel.sendTestBleCode(deviceType!!, barCode!!, index)
            }
        }
    }

    private fun setupCount() {
        // Shows a 1-based position, e.g. index 2 of 5 codes reads 3 of 5; with no codes it reads 0
        // of 0.
        val position = if (count > 0) index + 1 else index

        findViewById<TextView>(R.id.tv_test_label).text = getString(R.string.infrared_add_test_label3, position, count)
    }


    override fun rightMenu(): CharSequence {
        return getString(R.string.infrared_add_test_menu_save)
    }

    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            // If any of the four values is null or empty, the click does nothing; deviceIndex is
            // sent as text.
            if (!loopType.isNullOrEmpty() && !deviceType.isNullOrEmpty() && !barCode.isNullOrEmpty() && !brandId.isNullOrEmpty()) {
                viewModel.saveAsLoop(deviceType!!, loopType!!, deviceIndex.toString(), barCode!!, brandId!!, index)
            }
        }
    }


    override fun eventComing(t: BusEvent?) {
        super.eventComing(t)
        // Only bus events with what 280 and String data reach the loading dialog; text containing
        // "100" leaves the dialog text unchanged.
        if (t != null && t.what == 280) {
            val line: String? = t.data as String?
            if (line == null || !line.contains("100")) {
                viewModel.updateQMUILoading(line)
            }
        }

    }


    override fun onDestroy() {
        // Removes the receiver registered in bleListener during initParam.
        unregisterReceiver(receiver);
        // The view model cleanup and Bluetooth shutdown run only when Bluetooth is still on;
        // BleClient.mac is reset so no stale address stays.
        if (BleClient.ble().isBluetoothOpened) {
            viewModel.onDestroy()
            BleClient.ble().closeBluetooth()
            BleClient.mac = null
        }
        super.onDestroy()
    }

    companion object {

        const val requestCode = 2001

        fun start(context: Activity, barCode: String?, deviceIndex: Int?, deviceType: String, loopType: String, brandId: String) {
            context.startActivityForResult(Intent(context, InfraredAddTestBleActivity::class.java)
                .putExtra("deviceType", deviceType)
                .putExtra("brandId", brandId)
                .putExtra("loopType", loopType)
                .putExtra("barCode", barCode)
                .putExtra("deviceIndex", deviceIndex), requestCode)
        }

        /**
         * The IPTV variant sets isIptv and sends no brandId, because initParam takes the brand
         * from the bean.
         */
        fun start(context: Activity, barCode: String?, deviceIndex: Int?, deviceType: String, loopType: String, iptvBean: InfraredAddIptvBean.ResultBean.IptvsBean) {
            context.startActivityForResult(Intent(context, InfraredAddTestBleActivity::class.java)
                .putExtra("deviceType", deviceType)
                .putExtra("iptvBean", iptvBean)
                .putExtra("loopType", loopType)
                .putExtra("barCode", barCode)
                .putExtra("isIptv", true)
                .putExtra("deviceIndex", deviceIndex), requestCode)
        }
    }



    fun openBle() {
        val request = RxPermissions(this)

        // Android 12 and above asks for the newer Bluetooth permissions plus fine location,
        // Android 6 to 11 for coarse location and the older Bluetooth permissions; below Android 6
        // neither branch runs, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            request.request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        if (!BleClient.ble().isBluetoothOpened) {
                            // When Bluetooth was off, connecting waits for receiver state 2, which
                            // then calls initBle.
                            BleClient.ble().openBluetooth();
                            viewModel.showQMUILoading("蓝牙正在打开中...")
                        } else {
                            viewModel.initBle("WX==" + deviceId)
                        }
                    } else {
                        // The toast tells the user to grant the permissions before continuing.
                        viewModel.showToast("请允许权限后操作")
                    }
                }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            request.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN).subscribe {
                if (it) {
                    if (!BleClient.ble().isBluetoothOpened) {
                        BleClient.ble().openBluetooth()
                        viewModel.showQMUILoading("蓝牙正在打开中...")
                    } else {
                        viewModel.initBle("WX==" + deviceId)
                    }
                } else {
                    viewModel.showToast("请允许权限后操作")
                }
            }
        }
    }

    private var receiver: BluetoothListenerReceiver? = null
    fun bleListener() {
        // state codes reported by BluetoothListenerReceiver
        receiver = BluetoothListenerReceiver {
            // State 2 starts the BLE connect, 4 clears the stored mac, and 5 and 6 set isConnect,
            // which triggers the doTag dispatch in initViewObservable; other codes are ignored.
            when (it) {
                2 -> {
                    viewModel.initBle("WX==" + deviceId)
                }

                4 -> {
                    BleClient.mac = null
                }

                5 -> {
                    viewModel.isConnect.value = true
                }

                6 -> {
                    viewModel.isConnect.value = false
                }

            }
        }
        // One receiver is registered for three actions, and the single unregisterReceiver in
        // onDestroy removes all three filters.
        registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
        registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
    }

}
