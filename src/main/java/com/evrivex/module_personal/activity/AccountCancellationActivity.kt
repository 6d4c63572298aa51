/*
 * Lets the signed-in user cancel their account after SMS verification. A send-code button checks
 * the typed phone number, asks the view model for a code and locks itself for a countdown. A
 * confirm button requires both the phone number and the code, then opens a confirmation dialog,
 * and confirming that dialog starts the cancellation. The two click subscriptions are held in
 * fields and disposed in onDestroy.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityAccountCancellationBinding
import com.evrivex.module_personal.dialog.AccountCancellationDialog
import com.evrivex.module_personal.dialog.OnAccountCancellationConfirmListener
import com.evrivex.module_personal.vm.AccountCancellationModel

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_account_cancellation.*

class AccountCancellationActivity :
    BaseActivity<ActivityAccountCancellationBinding, AccountCancellationModel>() {

    private var sendDis: Disposable? = null
    private var confirmDis: Disposable? = null

    override fun initViewObservable() {
        super.initViewObservable()
        btn_determine.setChangeAlphaWhenPress(true)
        tv_send_ver_code.setChangeAlphaWhenPress(true)
        tv_send_ver_code.setChangeAlphaWhenDisable(true)

        sendDis = tv_send_ver_code.clicks()
            .compose(RxHelper.errorEmpty())
            .subscribe({
                // A null from nonEmptyText skips the whole step; an SMS request goes out only for
                // numbers that RegexUtils.isMobileExact accepts.
                edit_number.nonEmptyText(getString(R.string.input_phone_number))?.let {
                    if (RegexUtils.isMobileExact(it)) {
                        viewModel.getShort(it)

                        // Clickability, not the enabled state, is turned off so repeated taps
                        // cannot request more codes while the countdown runs; the grey colour
                        // marks the locked state.
                        tv_send_ver_code.isClickable = false
                        tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.text_ash))

                        // Each tick shows the value the timer passes, in brackets after the
                        // sending label; when that value reaches 0 the button is unlocked and its
                        // original text and blue colour return.
                        RxTimerUtil.timer(60) { long ->
                            tv_send_ver_code.text = getString(R.string.common_sms_send) + "($long)"
                            if (long == 0L) {
                                tv_send_ver_code.isClickable = true
                                tv_send_ver_code.text = getString(R.string.send_verification_code)
                                tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
                            }
                        }
                    } else {
                        viewModel.showToast(getString(R.string.input_valid_mobile_phone_number))
                    }
                }
            }, {

            })
        confirmDis = btn_determine.clicks()
            .subscribe({
                // The phone field must be non-empty to continue, although only the verification
                // code is passed on.
                edit_number.nonEmptyText(getString(R.string.input_phone_number)) ?: return@subscribe
                // 校验身份
                edit_pwd.nonEmptyText(getString(R.string.input_verCode))?.let {
                    showConfirmDialog(it)
                }
            }, { it.printStackTrace() })
    }

    private fun showConfirmDialog(verCode: String) {
        AccountCancellationDialog(this, object : OnAccountCancellationConfirmListener {
            override fun onConfirm() {
                // Cancels by the stored user id plus the code, not by the typed phone number.
                viewModel.accountCancellation(BaseApplication.getInstance().getUserId_2(), verCode)
            }
        }).show()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_cancellation
    }

    override fun initViewModel(): AccountCancellationModel {
        return AccountCancellationModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.account_cancellation_title)
    }

    // Disposing both click streams here stops their handlers from touching the views after the
    // activity is gone.
    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(sendDis)
        DisposeUtil.close(confirmDis)
    }


}
