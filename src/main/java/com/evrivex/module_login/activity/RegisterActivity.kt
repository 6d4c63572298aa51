/*
 * Collects a phone number, SMS code and a password typed twice, checks them on the device, and
 * registers the account through RegisterModel. Two click streams drive the screen. The send-code
 * button asks the view model for a code and locks itself for a 60-tick countdown. The register
 * button checks the fields in order, confirms the code with UserInteractor.verifyCode, and calls
 * viewModel.register only after that succeeds. onResume and onPause attach and detach a keyboard
 * helper bound to btn_register.
 */
package com.evrivex.module_login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.MyToastUtils
import com.hyb.library.PreventKeyboardBlockUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityRegisterBinding
import com.evrivex.module_login.vm.RegisterModel
import kotlinx.android.synthetic.main.activity_register.*
import java.util.concurrent.TimeUnit

class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterModel>() {

    /**
     * Returns the field's text, or shows hint as a toast and returns null when the field is empty;
     * callers chain it with ?.let, so the first empty field stops the chain and only its hint is
     * shown.
     */
    fun EditText.nonEmptyText(hint: String): String? {
        val str = this.text.toString()
        return if (TextUtils.isEmpty(str)) {
            MyToastUtils.showDefaultToast(hint)
            null
        } else str
    }

    override fun getTitleText(): CharSequence = getString(R.string.registerNumber)

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register
    }

    override fun initViewModel(): RegisterModel {
        return RegisterModel()
    }

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)

        tv_send_ver_code.clicks().subscribe({
            //获取验证码
            edit_number.nonEmptyText(getString(R.string.input_phone_number))?.let { number ->
                if (RegexUtils.isMobileExact(number)) {
                    viewModel.getShort(number)
                    // The button stays unclickable until the countdown callback below reaches 0,
                    // so repeated taps cannot request more codes in the meantime.
                    tv_send_ver_code.isClickable = false
                    tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.text_ash))

                    RxTimerUtil.timer(60) { l ->
                        tv_send_ver_code.text = getString(R.string.common_sms_send) + "(" + l + ")"
                        // Only the tick with value 0 restores the button; every other tick just
                        // shows the number after the send text, for example "(12)".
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
        }, { it.printStackTrace() })

        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // a double-tap starts only one round of checks.
        btn_register.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe({
            edit_number.nonEmptyText(getString(R.string.input_phone_number))?.let { phone ->
                when {
                    !RegexUtils.isMobileExact(phone) -> viewModel.showToast(getString(R.string.input_valid_mobile_phone_number))
                    else -> edit_verCode.nonEmptyText(getString(R.string.input_verCode))?.let { code ->
                        edit_set_pwd.nonEmptyText(getString(R.string.input_pwd))?.let { pwd ->
                            edit_confirmPwd.nonEmptyText(getString(R.string.input_confirm_pwd))?.let { confirm ->
                                when {
                                    // Length is checked before the pattern so that a wrong length
                                    // gets its own tip: "abc12" (5 characters) shows tip1, while
                                    // "abc12!" (6 characters) goes on to the pattern check.
                                    pwd.length < 6 || pwd.length > 16 ->
                                        viewModel.showToast(getString(R.string.login_password_tip1))
                                    // The two lookaheads reject passwords made only of digits or
                                    // only of letters, and the character class allows letters and
                                    // digits only, 6 to 16 long: "abc123" passes, while "123456"
                                    // and "abcdef" fail.
                                    !RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}\$", pwd) ->
                                        viewModel.showToast(getString(R.string.login_password_tip2))

                                    pwd != confirm -> viewModel.showToast(getString(R.string.passwords_is_inconsistent))
                                    else -> {
                                        if (!NetworkUtils.isConnected()){
                                            ToastUtils.showShort(getString(R.string.exception_please_connect))
                                        }else{
                                            //注册
                                            viewModel.showLoading()
                                            // register runs only after the code is confirmed;
                                            // doFinally hides the loading indicator shown above
                                            // whether verification succeeds or fails.
                                            UserInteractor.verifyCode(phone, code)
                                                    .doFinally { viewModel.dismissLoading() }
                                                    .subscribe({ viewModel.register(phone, code, pwd) }, { it.printStackTrace() })
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, { it.printStackTrace() })


    }


    /**
     * Registered on resume and unregistered on pause, so the helper bound to btn_register is
     * active only while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(btn_register).register()
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }


}
