/*
 * Handles SMS-code login: getShort asks the server to send a code, and login exchanges the mobile
 * and code for a user session through UserInteractor.codeLogin. A response with a non-empty token
 * is written to NetUrl and to preferences under user_token, USERID and USERMOBI. Then the home
 * activity is launched and this screen finishes.
 */
package com.evrivex.module_login.vm

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.http.NetUrl
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DeviceHelp
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_login.R
import com.tbruyelle.rxpermissions2.RxPermissions

class ShortMessageLoginModel : BaseViewModel() {

    // 权限适配请自行处理
    lateinit var rxPermissions:RxPermissions

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * When offline it skips the request and shows a toast. The subscription is not kept, and
     * failures are only printed.
     */
    fun getShort(mobi: String) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.exception_please_connect))
            return
        }

        UserInteractor.getMobileVerification(mobi)
            .subscribe({
            showToast(context.getString(R.string.has_been_sent))
        }, {
            it.printStackTrace()
        })
    }

    fun login(mobi: String, verCode: String) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.exception_please_connect))
            return
        }
        showLoading()

        val device = DeviceHelp.id()
        // Builds the same device description as password login: manufacturer, fingerprint and
        // product joined without separators.
        val product = Build.MANUFACTURER + Build.FINGERPRINT + Build.PRODUCT

        // The mobile goes in the first slot and null in the second, the reverse of the
        // UserInteractor.login call in NumberPwdLoginModel.
        UserInteractor.codeLogin(
            mobi,
            null,
            verCode,
            product,
            "",
            device
        )
            .doFinally {
                dismissLoading()
            }
            .subscribe({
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
            }
        }, {
            it.printStackTrace()
        })
    }
}
