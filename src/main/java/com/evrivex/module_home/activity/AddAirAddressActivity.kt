/*
 * Lets the user enter an indoor and an outdoor address and saves them as a link-loop record for
 * the activity's device. Another screen opens it through start() with requestCode. A tap on the
 * add button is throttled, both fields are checked for emptiness, and the pair is sent to
 * DeviceManagerInteractor. Only a successful save sets RESULT_OK and finishes the screen, so the
 * caller can reload its list.
 */
package com.evrivex.module_home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityAddAiraddressBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.TimeUnit

/**
 * 新增温控器地址
 */
class AddAirAddressActivity: DeviceBaseActivity<ActivityAddAiraddressBinding,BaseViewModel>() {

    /**
     * requestCode 2003 is the value callers compare against in onActivityResult. start() passes
     * the device as the "device" extra, and a null context launches nothing.
     */
    companion object {
        const val requestCode = 2003
        fun start(context: Activity?, device: Device) {
            context?.startActivityForResult(
                Intent(context, AddAirAddressActivity::class.java)
                    .putExtra("device", device),requestCode)
        }
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.addairaddress_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    /**
     * throttleFirst(2, SECONDS) keeps the first tap and drops any others in the next two seconds.
     * For example, taps at 0 s, 0.5 s and 1.9 s produce one save, so a double tap cannot submit
     * the pair twice.
     */
    private fun initView() {
        val button = findViewById<QMUIRoundButton>(R.id.btn_add)
        button.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe ({
                val addinaddress = findViewById<EditText>(R.id.et_add_indooraddress).text.toString()
                val addoutaddress = findViewById<EditText>(R.id.et_add_outdooraddress).text.toString()

                // The indoor field is checked first, so when both are empty only the indoor prompt
                // shows. Whitespace-only text passes because nothing is trimmed.
                if (addinaddress.isEmpty()) {
                    ToastUtils.showShort(R.string.addairaddress_please_input_inaddress)
                    return@subscribe
                }

                if (addoutaddress.isEmpty()) {
                    ToastUtils.showShort(R.string.addairaddress_please_input_outaddress)
                    return@subscribe
                }

                // On error the stack trace is printed, the screen stays open and the user sees no
                // message.
                DeviceManagerInteractor.saveAirDeviceLinkLoopData(device.id, addinaddress, addoutaddress)
                    .subscribe({
                        setResult(Activity.RESULT_OK)
                        finish()
                    }) {
                        it.printStackTrace()
                    }
            }) {
                it.printStackTrace()
            }
    }

    override fun openQueryDeviceState(): Boolean {
        return false
    }

    override fun rightMenuVisibility(): Int {
        return View.INVISIBLE
    }

    override fun rightMenuVisibility2(): Int {
        return View.INVISIBLE
    }
}
