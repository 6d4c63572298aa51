/*
 * Runs a four-row Bluetooth check for an offline voice file (permission, search, connect, write
 * data), with each row shown as an InspectItemView. The device and offLine fields must already be
 * set from the Intent extras before initViewObservable reads them, or the lateinit access throws.
 * initViewObservable hands offLine.comData and device to VoiceInspectModel, whose state LiveData
 * drives the success and error marks of rows 2 to 4. Granted permissions lead to starSearch. If
 * Bluetooth is off there, initBle waits for the broadcast receiver to report state 2. The left
 * button resets the rows and reruns the whole check, and the right button closes the screen.
 */
package com.evrivex.module_home.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Build
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.ble.BleClient
import com.example.lib_common.ble.BleClient.State
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.OffLine
import com.example.lib_common.receiver.BluetoothListenerReceiver
import com.example.lib_common.utils.StringValue
import com.example.lib_common.widget.button.InspectItemView
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityVoiceInspectBinding
import com.evrivex.module_home.m.VoiceInspectModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit

@Route(path = "/home/activity/VoiceInspectActivity")
class VoiceInspectActivity : BaseActivity<ActivityVoiceInspectBinding, VoiceInspectModel>() {

    /**
     * The four rows are created in initHintView, so any access to them before that call throws.
     */
    lateinit var examine1: InspectItemView
    lateinit var examine2: InspectItemView
    lateinit var examine3: InspectItemView
    lateinit var examine4: InspectItemView
    lateinit var rxPermissions: RxPermissions
    /**
     * Registered in belListener and unregistered in onDestroy.
     */
    private var receiver: BluetoothListenerReceiver? = null

    lateinit var device: Device

    lateinit var offLine: OffLine


    override fun initViewModel(): VoiceInspectModel {
        return ViewModelProvider(this).get(VoiceInspectModel::class.java)
    }

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this, "voiceInspect_title")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The receiver is registered and the model is given its data before getPermissions can
        // reach initBle, either directly or through the receiver.
        belListener()
        viewModel.setData(offLine.comData, device)
        // The rows must exist before getPermissions and the state observer below touch them.
        initHintView()

        rxPermissions = RxPermissions(this)

        getPermissions()




        val btnLeft = findViewById<QMUIRoundButton>(R.id.btn_left_action)
        // Only the first tap in each one-second window passes. For example, taps 0.3 s apart run
        // recovery and getPermissions once.
        btnLeft.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)  //防爆操作
            .subscribe({
                // examine1 is not reset here; getPermissions marks it again from the new
                // permission result.
                recovery()
                getPermissions()
            }, { it.printStackTrace() })
        val btnRight = findViewById<QMUIRoundButton>(R.id.btn_right_action)
        btnRight.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)  //防爆操作
            .subscribe({
                 finish()
            }, { it.printStackTrace() })
        // Observed with the activity's lifecycle. Any state other than the five handled here is
        // ignored.
        viewModel.state.observe(this, {
            when (it) {
                // A successful search closes row 2 and opens row 3. connectSuccess closes row 3
                // and opens row 4 in the same way.
                State.search -> {
                    examine2.setSuccess()
                    examine3.start()
                }
                State.searchErr -> {
                    examine2.setErr()
                    findViewById<TextView>(R.id.errHint)
                        .setText(getString(R.string.voice_no_device_found))
                }
                State.serviceErr -> {
                    examine3.setErr()
                    findViewById<TextView>(R.id.errHint)
                        .setText(getString(R.string.voice_bluetooth_service_not_found))
                }
                State.connectSuccess -> {
                    examine3.setSuccess()
                    examine4.start()
                }
                State.writeComplete -> {
                    // writeComplete marks rows 2 to 4 as successful, whatever marks they had
                    // before.
                    examine2.setSuccess()
                    examine3.setSuccess()
                    examine4.setSuccess()
                }
                else -> {}
            }
        })

    }

    private fun getPermissions() {
        //判断系统版本
        if (Build.VERSION.SDK_INT >= 31) {
            rxPermissions
                .request(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe {
                    // RxPermissions emits true only when every requested permission is granted.
                    // One denial makes this branch fail.
                    if (it == true) {
                        examine1.setSuccess()
                        examine2.start()
                        starSearch()
                    } else {
                        findViewById<TextView>(R.id.errHint)
                            .setText(getString(R.string.please_allow_permission_to_use))
                        examine1.setErr()
                    }
                }
        }
        else {
            rxPermissions
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
                .subscribe {
                    if (it == true) {
                        examine1.setSuccess()
                        examine2.start()
                        starSearch()
                    } else {
                        findViewById<TextView>(R.id.errHint).setText(getString(R.string.please_allow_permission_to_use))
                        examine1.setErr()
                    }
                }
        }
    }

    /**
     * removeAllViews clears the container first, so it ends up holding exactly these four new rows
     * in check order.
     */
    private fun initHintView() {
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).removeAllViews()
        findViewById<TextView>(R.id.errHint).text = ""
        examine1 = InspectItemView(this, getString(R.string.voice_bluetooth_permission))
        examine2 = InspectItemView(this, getString(R.string.voice_bluetooth_search))
        examine3 = InspectItemView(this, getString(R.string.voice_bluetooth_connect))
        examine4 = InspectItemView(this, getString(R.string.voice_bluetooth_write_data))

        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(examine1)
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(examine2)
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(examine3)
        findViewById<LinearLayoutCompat>(R.id.inspectContextLayout).addView(examine4)

        examine1.start()
    }

    /**
     * Sets rows 2 to 4 back to their initial look and empties the error text before the check is
     * rerun.
     */
    private fun recovery() {
        examine2.recovery()
        examine3.recovery()
        examine4.recovery()
        examine2.start()
        findViewById<TextView>(R.id.errHint).text = null
    }

    /**
     * When Bluetooth is off, this only asks to switch it on. The search then starts from the
     * receiver in belListener when it reports state 2.
     */
    private fun starSearch() {
        //判断蓝牙是否打开
        if (!BleClient.ble().isBluetoothOpened) {
            BleClient.ble().openBluetooth()
        } else {
            viewModel.initBle(device)
        }
    }


    private fun belListener() {
        // 2 and 4 are state codes delivered by BluetoothListenerReceiver
        receiver = BluetoothListenerReceiver { state ->
            when (state) {
                2 -> {
                    viewModel.initBle(device)
                }
                4 -> {

                    // BleClient.mac is a shared static field, so clearing it affects every
                    // BleClient user, not just this screen.
                    BleClient.mac = null
                }
            }
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(receiver, filter)
    }


    /**
     * The model is shut down and Bluetooth is switched off only if Bluetooth is still open when
     * the screen is destroyed.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        if (BleClient.ble().isBluetoothOpened) {
            viewModel.onDestroy()
            BleClient.ble().closeBluetooth()
        }
        super.onDestroy()
    }
}
