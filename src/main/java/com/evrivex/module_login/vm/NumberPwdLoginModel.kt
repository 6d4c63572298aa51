/*
 * Runs mobile-and-password login: after a connectivity check it shows a loading indicator and
 * calls UserInteractor.login with device identifiers. A response carrying a non-empty token is
 * stored in NetUrl and preferences, and then the home activity is launched. doFinally dismisses
 * the indicator on success and on failure.
 */
package com.evrivex.module_login.vm

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.http.NetUrl
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DeviceHelp
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_login.R
import com.evrivex.module_login.activity.ShortMessageLoginActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class NumberPwdLoginModel : BaseViewModel() {
// 权限适配请自行处理
    lateinit var rxPermissions: RxPermissions

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * When offline it only shows a toast and returns, so no loading indicator appears.
     */
    fun passLogin(mobi: String, pwd: String) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.exception_please_connect))
            return
        }

        showLoading()
        val device = DeviceHelp.id()
        // Joins manufacturer, fingerprint and product without separators into one device
        // description string.
        val product = Build.MANUFACTURER + Build.FINGERPRINT + Build.PRODUCT

        UserInteractor.login(
            null,
            mobi,
            pwd,
            product,
            "",
            device
        )
            .doFinally {
                dismissLoading()
            }.subscribe({
            // A null or empty token leaves the screen open with no toast, and errors are only
            // printed.
            if (!TextUtils.isEmpty(it.user.token)) {
                NetUrl.TOKEN = it.user.token
                NetUrl.USERID = it.user.id.toString()
                // 保存token
                PreferencesUtils.putString(context, "user_token", it.user.token)
                PreferencesUtils.putString(context, "USERID", it.user.id.toString())
                PreferencesUtils.putString(context, "USERMOBI", mobi)

                showToast(context.getString(R.string.loginSuccess))
                RouterUtil.build("/main/activity/homeActivity").launch()
                finishSelf()
                AppManager.getAppManager().finishActivity(ShortMessageLoginActivity::class.java)
            }
        }, {
            it.printStackTrace()
        })
    }
}
