/*
 * Device screen, opened for a result, that collects an indoor and an outdoor address and saves
 * them as link loop data for the passed device. Callers launch it through start, which puts the
 * device in the intent. On confirm, both fields are validated before DeviceManagerInteractor saves
 * them. Only a successful save sets RESULT_OK and closes the screen. Both right menus are hidden
 * and the base device state query is turned off.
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
import com.evrivex.module_home.databinding.ActivitySetTimeBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SetTimeActivity:DeviceBaseActivity<ActivitySetTimeBinding, BaseViewModel>() {
    override fun initViewModel() = BaseViewModel()

    companion object {

        // Callers compare this against the request code in onActivityResult to spot results from
        // this screen.
        @JvmField
        val requestCode = 2004
        // A null context means nothing is started; the device travels as a Serializable extra
        // under the key "device".
        fun start(context: Activity?, device: Device) {
            context?.startActivityForResult(Intent(context, SetTimeActivity::class.java)
                .putExtra("device", device as Serializable), requestCode)
        }
    }

    override fun getTitleText(): CharSequence  = getString(R.string.home_room_device_set_timer)

    override fun rightMenuVisibility() = View.INVISIBLE

    override fun rightMenuVisibility2() = View.INVISIBLE

    override fun openQueryDeviceState(): Boolean  = false

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        // throttleFirst passes the first tap and drops any further taps for two seconds, so quick
        // repeat taps send only one save request.
        findViewById<QMUIRoundButton>(R.id.btn_confirm).clicks().throttleFirst(2,TimeUnit.SECONDS)
            .subscribe ({
                val indooraddresss = findViewById<EditText>(R.id.et_add_indooraddress).text.toString()
                val outdooraddress = findViewById<EditText>(R.id.et_add_outdooraddress).text.toString()

                // Fields are checked in order, and an empty indoor field returns before the
                // outdoor check, so each tap shows at most one toast.
                if (indooraddresss.isEmpty()) {
                    ToastUtils.showShort(R.string.addairaddress_please_input_inaddress)
                    return@subscribe
                }
                if (outdooraddress.isEmpty()) {
                    ToastUtils.showShort(R.string.addairaddress_please_input_outaddress)
                    return@subscribe
                }
                DeviceManagerInteractor.saveAirDeviceLinkLoopData(device.id!!,indooraddresss,outdooraddress)
                    .subscribe({
                        // On a failed save the stack trace is printed and the screen stays open
                        // with no message, so the caller gets no RESULT_OK.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, {
                         it.printStackTrace()
                    })
        }, {
            it.printStackTrace()
        })
    }
}
