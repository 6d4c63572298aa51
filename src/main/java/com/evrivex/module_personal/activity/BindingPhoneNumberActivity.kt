/*
 * Runs a security-check screen that shows the masked number in `mobi`, sends an SMS code to it and
 * verifies the code the user types. On success it returns RESULT_OK carrying `type` to the caller.
 * Both `mobi` and `type` are lateinit and filled from intent extras by the ARouter injector. They
 * must be set before initViewObservable reads them, or Kotlin throws
 * UninitializedPropertyAccessException. The send button locks itself during a countdown, and the
 * next button is throttled.
 */
package com.evrivex.module_personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.DigitUtil
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityUpPhoneNumberBinding
import com.evrivex.module_personal.vm.BindingPhoneNumberModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.TimeUnit

class BindingPhoneNumberActivity :
    BaseActivity<ActivityUpPhoneNumberBinding, BindingPhoneNumberModel>() {
    lateinit var mobi: String

    /**
     * Passed back unchanged in the result intent under the key "type". The companion defines the
     * values "1" and "2".
     */
    lateinit var type: String
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_up_phone_number
    }

    override fun initViewModel(): BindingPhoneNumberModel {
        return BindingPhoneNumberModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.security_verification)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        findViewById<TextView>(R.id.tv_label_phone)
            .setText(getString(R.string.mine_pwd_modify_label2, DigitUtil.phoneHide(mobi)))
        // This stream has no throttle; repeat sends are blocked instead by making the button
        // unclickable until the countdown ends.
        findViewById<QMUIRoundButton>(R.id.btn_send_code).clicks().compose(RxHelper.errorEmpty())
            .subscribe({
                //判断手机号码是否合法
                if (RegexUtils.isMobileExact(mobi)) {
                    // The SMS request is made only after the exact-mobile regex accepts `mobi`.
                    // Otherwise the else branch shows a toast and nothing is sent.
                    getViewModel().getShort(mobi)
                    // Disabling clicks and greying the text keeps the button inert until the timer
                    // callback re-enables it at 0.
                    findViewById<QMUIRoundButton>(R.id.btn_send_code).isClickable = false
                    findViewById<QMUIRoundButton>(R.id.btn_send_code).setTextColor(
                        ContextCompat.getColor(
                            this@BindingPhoneNumberActivity,
                            R.color.text_ash
                        )
                    )
                    // Each timer callback writes its value into the label, e.g. "(5)". When the
                    // value is 0, that label is replaced at once and clickability and white text
                    // return.
                    RxTimerUtil.timer(60L) { aLong ->
                        findViewById<QMUIRoundButton>(R.id.btn_send_code).text =
                            getString(R.string.common_sms_send) + "(" + aLong + ")"
                        if (aLong == 0L) {
                            findViewById<QMUIRoundButton>(R.id.btn_send_code).isClickable = true
                            findViewById<QMUIRoundButton>(R.id.btn_send_code).text =
                                getString(R.string.send_verification_code)
                            findViewById<QMUIRoundButton>(R.id.btn_send_code).setTextColor(
                                ContextCompat.getColor(
                                    this@BindingPhoneNumberActivity,
                                    R.color.qmui_config_color_white
                                )
                            )
                        }
                    }
                } else {
                    getViewModel().showToast(
                        getString(R.string.input_valid_mobile_phone_number2)
                    )
                }
            }, { it.printStackTrace() })
        // throttleFirst drops taps within 2 seconds of an accepted one, so a double tap sends one
        // verifyCode call.
        findViewById<QMUIRoundButton>(R.id.btn_next).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe({
                val code = findViewById<EditText>(R.id.et_code).text.toString()
                if (TextUtils.isEmpty(code)) {
                    // An empty code is not sent; the field's hint text is reused as the toast
                    // prompt.
                    getViewModel().showToast(findViewById<EditText>(R.id.et_code).hint.toString())
                } else
                    UserInteractor.verifyCode(mobi, code)
                        .subscribe({
                            // Only a successful verification closes the screen. A failed
                            // verifyCode just prints the stack trace and leaves the user on the
                            // page.
                            setResult(Activity.RESULT_OK, Intent().putExtra("type", type))
                            finish()
                        }, { it.printStackTrace() })
            }, { it.printStackTrace() })
    }

    companion object {
        const val REQUEST_CODE = 2008
        const val TYPE_PHONE = "1"
        const val TYPE_PASSWORD = "2"
    }
}
