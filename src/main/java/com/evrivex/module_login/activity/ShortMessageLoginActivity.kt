/*
 * Provides the SMS-verification-code login screen. Setup calls
 * AppManager.finishAllBugLoginActivity, loads the saved token and user id into NetUrl, and opens
 * the home screen when both are present. Otherwise it wires click streams: one validates the phone
 * number, requests a code and locks the send button for a countdown; another checks the agreement
 * box and both fields before logging in. onResume registers a keyboard helper and may show the
 * privacy dialog, onPause unregisters the helper, and Back asks for confirmation first.
 */
package com.evrivex.module_login.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.http.NetUrl
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.qm.Components
import com.hyb.library.PreventKeyboardBlockUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityShortMessageLoginBinding
import com.evrivex.module_login.dialog.PrivacyPolicyDialog
import com.evrivex.module_login.vm.ShortMessageLoginModel
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_short_message_login.*

import java.util.concurrent.TimeUnit

class ShortMessageLoginActivity : BaseActivity<ActivityShortMessageLoginBinding, ShortMessageLoginModel>(){


    /**
     * Created in initViewObservable with an empty callback and shown from onResume.
     */
    var privacyPolicyDialog: PrivacyPolicyDialog? = null
    /**
     * Stays null until initViewObservable runs, so getPermission's safe call does nothing before
     * then.
     */
    var rxPermissions: RxPermissions? = null

    override fun getTitleText(): CharSequence? {
        return getString(R.string.login)
    }

    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)
        rxPermissions = RxPermissions(this)

        AppManager.getAppManager().finishAllBugLoginActivity()
        NetUrl.TOKEN = PreferencesUtils.getString(this,"user_token")
        NetUrl.USERID = PreferencesUtils.getString(this,"USERID")
        // Both values must be non-empty to skip login; a token without a user id still shows this
        // screen.
        if(!TextUtils.isEmpty(NetUrl.TOKEN) && !TextUtils.isEmpty(NetUrl.USERID)
        ){
            RouterUtil.build("/main/activity/homeActivity").launch()
            finish()
        }

        btn_login.setChangeAlphaWhenPress(true)
        tv_num_pwd_login.setChangeAlphaWhenPress(true)
        tv_num_pwd_login.setChangeAlphaWhenDisable(true)
        tv_send_ver_code.setChangeAlphaWhenPress(true)
        tv_send_ver_code.setChangeAlphaWhenDisable(true)

        //密码登录
        tv_num_pwd_login.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe{
            RouterUtil.build("/login/activity/numberPwdLoginActivity").launch(this)
        }

        //获取验证码
        tv_send_ver_code.clicks().compose(RxHelper.errorEmpty()).subscribe({
            // A null result means no usable number was entered, and the handler stops without a
            // request.
            val phoneNumber = edit_number.nonEmptyText(getString(R.string.input_phone_number))
            if (phoneNumber == null) {
                return@subscribe
            }
            // Only a number matching the library's exact mobile pattern is sent; anything else
            // gets a toast instead.
            if(RegexUtils.isMobileExact(phoneNumber)){
                viewModel.getShort(phoneNumber)


                // The button is disabled and greyed right after the request is sent, so it cannot
                // be tapped again during the countdown.
                tv_send_ver_code.isClickable = false
                tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.text_ash))
                //倒计时60s
                RxTimerUtil.timer(60) { number ->
                    tv_send_ver_code.text = getString(R.string.common_sms_send) + "(${number})"
                    // Each tick rewrites the label with the remaining count; when the count
                    // reaches 0, clickability, the original label and the blue color come back.
                    if(number != null && number == 0L){
                        tv_send_ver_code.isClickable = true
                        tv_send_ver_code.text = getString(R.string.send_verification_code)
                        tv_send_ver_code.setTextColor(ContextCompat.getColor(this, R.color.theme_blue))
                    }
                }
            }else{
                viewModel.showToast(getString(R.string.input_valid_mobile_phone_number))
            }

        },{
            it.printStackTrace()
        })
        //登录
        btn_login.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxHelper.errorEmpty()).subscribe({
                    // The agreement check runs before the field checks, so with the box unticked
                    // only the agreement toast appears, even if both fields are empty.
                    if(!checkboxPP.isChecked){
                        viewModel.showToast(getString(R.string.login_agreement_tip1))
                        return@subscribe
                    }

                    val phoneNumber = edit_number.nonEmptyText(getString(R.string.input_phone_number))
                    if (phoneNumber == null) {
                        return@subscribe
                    }
                    val pwd = edit_pwd.nonEmptyText(getString(R.string.input_verCode))
                    if (pwd == null) {
                        return@subscribe
                    }
                    // The second argument is the verification code typed into edit_pwd, not a
                    // password.
                    viewModel.login(phoneNumber, pwd)

                },{
                    it.printStackTrace()
                })
        //隐私协议页面
        tv_privacyPolicy.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxHelper.errorEmpty()).subscribe({
                    RouterUtil.build("/personal/activity/privacyPolicyActivity").launch()
                },{
                    it.printStackTrace()
                })


        //隐私协议弹框
        privacyPolicyDialog = PrivacyPolicyDialog {  }

        iv_dev_config.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            DevConfigActivity.start(this)
        }
    }

    /**
     * 动态权限获取
     */
    fun getPermission() {

        // The request emits one boolean that is true only when every listed permission is granted,
        // so a single denial triggers the toast.
        rxPermissions?.request(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )?.subscribe {
            if (!it) {
                viewModel.showToast(getString(R.string.common_please_permission))
            }
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_short_message_login
    }

    override fun initViewModel(): ShortMessageLoginModel? {
        return ShortMessageLoginModel()
    }

    override fun onResume() {
        super.onResume()
        // Each registration here is paired with the unRegister call in onPause, keeping
        // tv_num_pwd_login above the soft keyboard only while the screen is in front.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(tv_num_pwd_login)
                .register()

        // The visibility check stops a second show when resuming while the dialog is already up;
        // it shows again on each resume until the stored privacyPolicy flag turns true.
        if(privacyPolicyDialog?.isVisible == false
                && PreferencesUtils.getBoolean(this,"privacyPolicy") == false){
            privacyPolicyDialog?.show(supportFragmentManager, "javaClass")
        }

        // A stored mobile number pre-ticks the agreement box; an empty or null number leaves the
        // box as it was.
        if(BaseApplication.getInstance().userMobi?.isNotEmpty() == true) checkboxPP.isChecked = true
    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only inside the confirm callback, so dismissing the dialog
        // keeps the screen open.
        Components.showMessageNegativeDelDialog2(this,
                getString(R.string.login_logout_confirm), "") {
                    super.onBackPressed()
                }
    }
}
