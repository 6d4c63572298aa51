/*
 * Screen for changing the account's phone number. Two click streams, on the send-code button and
 * the next button, each check the typed number: it must not be empty, must pass
 * RegexUtils.isMobileExact and must differ from mobi. Only then does each stream chain
 * UserInteractor calls. mobi must be set from the launch extra before either button is tapped,
 * because reading an unset lateinit throws. Errors in every subscription are only printed, so a
 * failed request shows no message and leaves the screen as it was.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityReplacePhoneBinding
import com.evrivex.module_personal.vm.ReplacePhoneModel
import kotlinx.android.synthetic.main.activity_replace_phone.*
import java.util.concurrent.TimeUnit

class ReplacePhoneActivity : BaseActivity<ActivityReplacePhoneBinding, ReplacePhoneModel>() {
    /**
     * Holds the number currently on the account, which the injector fills from the "mobi" extra.
     * If that extra was missing, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mobi: String

    override fun getTitleText(): CharSequence = getString(R.string.replace_phone_number)

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_replace_phone
    }

    override fun initViewModel(): ReplacePhoneModel {
        return ReplacePhoneModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        btn_send_verificationCode.setChangeAlphaWhenPress(true)
        btn_next.setChangeAlphaWhenPress(true)

        // This stream has no throttle. Repeat taps are blocked only after a code has been sent,
        // when isClickable is set to false.
        btn_send_verificationCode.clicks().compose(RxHelper.errorEmpty())
            .subscribe({
                val phone = phone_number.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip4))
                    return@subscribe
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip3))
                    return@subscribe
                }
                // The account's own number is refused, so a code is never requested for the number
                // that is already set.
                if (mobi == phone) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip2))
                    return@subscribe
                }
                // If this request fails, the button stays clickable and no countdown starts.
                UserInteractor.getMobileVerification(phone).subscribe({
                    viewModel.showToast(getString(R.string.has_been_sent))
                    // The button is disabled before the countdown starts, so taps during the
                    // countdown cannot request another code.
                    btn_send_verificationCode.isClickable = false
                    // countdown before the code can be requested again
                    RxTimerUtil.timer(60L) { t ->
                        btn_send_verificationCode.text =
                            "${getString(R.string.send_verification_code)}($t)"
                        btn_send_verificationCode.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.text_ash
                            )
                        )
                        if (t == 0L) {
                            btn_send_verificationCode.isClickable = true
                            btn_send_verificationCode.text = getString(R.string.send_verification_code)
                            btn_send_verificationCode.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.qmui_config_color_white
                                )
                            )
                        }
                    }
                }, { err: Throwable -> err.printStackTrace() })

            }, { err: Throwable -> err.printStackTrace() })


        // throttleFirst lets only the first tap in each 2-second window through, so a double tap
        // submits once.
        btn_next.clicks().throttleFirst(2, TimeUnit.SECONDS).compose(RxHelper.errorEmpty())
            .subscribe({
                val phone = phone_number.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip4))
                    return@subscribe
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip3))
                    return@subscribe
                }
                if (mobi == phone) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip2))
                    return@subscribe
                }
                // Unlike the phone number, the code is not trimmed, so surrounding spaces are sent
                // as typed.
                val verificationCode = up_phone_verificationCode.text.toString()
                if (TextUtils.isEmpty(verificationCode)) {
                    viewModel.showToast(getString(R.string.personal_phone_replace_tip1))
                    return@subscribe
                }

                // resetMobile runs only after verifyCode succeeds. It gets the old number mobi,
                // the new number and the same code.
                UserInteractor.verifyCode(phone, verificationCode).subscribe({
                    UserInteractor.resetMobile(mobi, phone, verificationCode).subscribe({
                        viewModel.showToast(getString(R.string.up_phone_Login))
                        // After 2000 ms, finishAllActivity is called, and then BusEvent(259) is
                        // posted on RxBus.
                        Handler().postDelayed({
                            AppManager.getAppManager().finishAllActivity()
                            RxBus.getDefault().post(BusEvent(259))
                        }, 2000L)
                    }, { err: Throwable -> err.printStackTrace() })
                }, { err: Throwable -> err.printStackTrace() })
            }, { err: Throwable -> err.printStackTrace() })
    }

}
