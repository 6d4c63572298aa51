/*
 * Shows the bound phone number in mobi, sends an SMS code to it on request, and checks the code
 * the user types. If the check succeeds, it opens the replace-phone screen and passes on the same
 * number. mobi must hold a value before initViewObservable runs, because the hint text and both
 * requests read it. The send button stays disabled during a 60-step countdown.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle
import android.text.TextUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityUpPhoneSvBinding
import kotlinx.android.synthetic.main.activity_up_phone_sv.*
import java.util.concurrent.TimeUnit

@Deprecated(message = "弃用，使用 BindingPhoneNumberActivity")
class UpPhoneSVActivity : BaseActivity<ActivityUpPhoneSvBinding, BaseViewModel>() {

    lateinit var mobi: String


    override fun getTitleText(): CharSequence {
        return getString(R.string.security_verification)
    }

     override fun initViewObservable() {
        super.initViewObservable()


         btn_send_verificationCode.setChangeAlphaWhenPress(true)
         btn_next.setChangeAlphaWhenPress(true)

        btn_send_verificationCode.clicks().compose(RxHelper.errorEmpty())
            .subscribe({

            }, { it.printStackTrace() })

        // Only the first tap in each 2-second window is handled, so a quick double tap does not
        // fire two verify requests.
        btn_next.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .subscribe({
                val code = up_phone_verificationCode.text.toString()
                // An empty code stops here with a toast, and no request is made.
                if (TextUtils.isEmpty(code)) {
                    viewModel.showToast(getString(R.string.common_sms_input))
                    return@subscribe
                }
                // The same mobi goes to the next screen under the "mobi" key. A failed check only
                // prints the error, so the user sees no message.
                UserInteractor.verifyCode(mobi,code)
                    .subscribe({
                        RouterUtil.build("/personal/activity/replacePhoneActivity").
                        withString("mobi",mobi).launch(this)
                    }, { it.printStackTrace() })
            }, { it.printStackTrace() })


        btn_send_verificationCode.clicks()
            .subscribe({
               UserInteractor.getMobileVerification(mobi)
                    .subscribe({
                        viewModel.showToast(getString(R.string.has_been_sent))
                        // The button stays unclickable until the timer reaches 0, which blocks
                        // repeat sends during the countdown.
                        btn_send_verificationCode.isClickable = false
                        // 60-second countdown before the code can be requested again
                        RxTimerUtil.timer(60) {
                            // Each emitted value is shown in parentheses after the send label,
                            // e.g. "(59)". At 0 the button is enabled again and its original text
                            // is restored.
                            btn_send_verificationCode.text =
                                getString(R.string.common_sms_send) + "(" + it + ")"
                            if (it == 0L) {
                                btn_send_verificationCode.isClickable = true
                                btn_send_verificationCode.text =
                                    getString(R.string.send_verification_code)
                            }
                        }

                    }, { it.printStackTrace() })

            }, { it.printStackTrace() })

        // The number is appended to the fixed prefix without a separator.
        up_phone_hint.text = getString(R.string.current_mobile_phone_number_bound) + mobi


    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_up_phone_sv
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }


}
