/*
 * Handles the first step of password recovery: it sends an SMS code to a phone number and, once
 * UserInteractor.verifyCode accepts the number and code, opens RetrievePwdSetActivity with the
 * number. The send-code button uses the same lock-and-countdown cycle as registration, locking for
 * 60 ticks and reopening at 0. The confirm button reads the two fields in order, and a null from
 * nonEmptyText ends the chain before any request is sent.
 */
package com.evrivex.module_login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.RxHelper
import com.hyb.library.PreventKeyboardBlockUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityRetrievePwdBinding
import com.evrivex.module_login.vm.RetrievePwdModel
import kotlinx.android.synthetic.main.activity_retrieve_pwd.*

class RetrievePwdActivity : BaseActivity<ActivityRetrievePwdBinding, RetrievePwdModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_retrieve_pwd
    }

    override fun initViewModel(): RetrievePwdModel {
        return RetrievePwdModel()
    }

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)

        btn_determine.setChangeAlphaWhenPress(true)
        tv_send_ver_code.setChangeAlphaWhenPress(true)
        tv_send_ver_code.setChangeAlphaWhenDisable(true)

        // Once the number passes the empty and mobile-format checks, getShort is asked for a code
        // and the button is locked until the countdown reaches 0; an invalid number only shows a
        // toast.
        tv_send_ver_code.clicks().compose(RxHelper.errorEmpty()).subscribe({
            edit_number.nonEmptyText(getString(R.string.input_phone_number))?.let { number ->
                if (RegexUtils.isMobileExact(number)) {
                    viewModel.getShort(number)
                    tv_send_ver_code.isClickable = false
                    tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.text_ash))

                    RxTimerUtil.timer(60) { l ->
                        tv_send_ver_code.text = getString(R.string.common_sms_send) + "(" + l + ")"
                        if (l != null && l == 0L) {
                            tv_send_ver_code.isClickable = true
                            tv_send_ver_code.text = getString(R.string.send_verification_code)
                            tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.theme_blue)
                            )
                        }
                    }
                } else
                    viewModel.showToast(getString(R.string.input_valid_mobile_phone_number))
            }
        }, {  })


        // No throttle is applied here, so each tap with filled fields starts its own verifyCode
        // request.
        btn_determine.clicks().subscribe({
            edit_number.nonEmptyText(getString(R.string.input_phone_number))?.let { number ->
                edit_pwd.nonEmptyText(getString(R.string.input_verCode))?.let { code ->
                    UserInteractor.verifyCode(number, code).subscribe({ RetrievePwdSetActivity.start(this,number) }, { it.printStackTrace() })

                }
            }
        }, { it.printStackTrace() })

    }

    // Paired with onPause, so the keyboard helper bound to btn_determine is active only while this
    // screen is resumed.
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(btn_determine).register()
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }
}
