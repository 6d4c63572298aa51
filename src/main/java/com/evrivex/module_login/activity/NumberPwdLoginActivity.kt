/*
 * Runs the phone-number and password login screen. initViewObservable ties each clickable view to
 * an RxBinding click stream with throttleFirst, so extra taps inside the window are dropped. These
 * streams route to register, password reset, privacy policy or the server-config screen. The login
 * stream checks the agreement box and both fields before handing the values to
 * NumberPwdLoginModel.passLogin. onResume and onPause register and unregister the keyboard helper
 * in pairs, and onResume may also tick the agreement box.
 */
package com.evrivex.module_login.activity

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.edittext.WxEditText
import com.hyb.library.PreventKeyboardBlockUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityNumberPwdLoginBinding
import com.evrivex.module_login.vm.NumberPwdLoginModel
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

class NumberPwdLoginActivity : BaseActivity<ActivityNumberPwdLoginBinding?, NumberPwdLoginModel?>() {
    var mScrollY = -1
    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)
        //立即登录
        findViewById<QMUIRoundButton>(R.id.btn_login).setChangeAlphaWhenPress(true)

        //注册
        findViewById<QMUIAlphaTextView>(R.id.tv_register).setChangeAlphaWhenPress(true)
        findViewById<QMUIAlphaTextView>(R.id.tv_register).setChangeAlphaWhenDisable(true)
        // throttleFirst(2, SECONDS) lets the first tap through and drops further taps for two
        // seconds, so a quick double tap opens the register screen once.
        findViewById<QMUIAlphaTextView>(R.id.tv_register).clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe { RouterUtil.build("/login/activity/registerActivity").launch(this) }

        //忘记密码
        findViewById<QMUIAlphaTextView>(R.id.tv_forget_pwd).setChangeAlphaWhenPress(true)
        findViewById<QMUIAlphaTextView>(R.id.tv_forget_pwd).setChangeAlphaWhenDisable(true)
        findViewById<QMUIAlphaTextView>(R.id.tv_forget_pwd).clicks().throttleFirst(2, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({ RouterUtil.build("/login/activity/retrievePwdActivity").launch(this) }, { throwable -> throwable.printStackTrace() }
        )

        //登录
        findViewById<QMUIRoundButton>(R.id.btn_login).clicks().throttleFirst(1, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({
            //请勾选同意协议
            if (!findViewById<CheckBox>(R.id.checkboxPP).isChecked) {
                // The return ends only this emission. The subscription stays active, so the next
                // tap runs the checks again.
                viewModel!!.showToast(getString(R.string.login_agreement_tip1))
                return@subscribe
            }

            //用户名
            val userName = findViewById<WxEditText>(R.id.edit_number).nonEmptyText(getString(R.string.input_phone_number)) ?: return@subscribe

            //密码
            val pwd = findViewById<WxEditText>(R.id.edit_pwd).nonEmptyText(getString(R.string.input_pwd)) ?: return@subscribe
            // Each nonEmptyText call returns null when its field is empty and the login stops there.
            // So this line runs only with the box checked and both values present.
            viewModel!!.passLogin(userName, pwd)
        }, { throwable -> throwable.printStackTrace() }
        )

        //隐私协议点击
        findViewById<TextView>(R.id.tv_privacyPolicy).clicks().throttleFirst(1, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({ RouterUtil.build("/personal/activity/privacyPolicyActivity").launch() }, { throwable -> throwable.printStackTrace() }
        )

        // 开发环境配置
        findViewById<ImageView>(R.id.iv_dev_config).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Saving on the screen opened here ends this process through
            // DevConfigActivity.restart.
            DevConfigActivity.start(this)
        }
    }

    /**
     * 注册 键盘顶起注册按钮的监听
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume and is undone in onPause, so the helper is bound only while this
        // screen is in the foreground, with the register text view as its target.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById<QMUIAlphaTextView>(R.id.tv_register)).register()
        // This only ever ticks the box, never clears it. A non-empty userMobi skips the agreement
        // tip at login, while an empty one leaves the box as it was.
        if (!BaseApplication.getInstance().userMobi.isNullOrEmpty()) {
            findViewById<CheckBox>(R.id.checkboxPP).isChecked = true
        }
    }

    /**
     * 取消 键盘顶起注册按钮的监听
     */
    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_number_pwd_login
    }

    override fun initViewModel(): NumberPwdLoginModel {
        return NumberPwdLoginModel()
    }
}
