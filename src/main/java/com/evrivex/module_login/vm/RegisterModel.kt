/*
 * Backs the registration screen through three calls to UserInteractor: getShort requests an SMS
 * verification code, register creates the account, and checkCode verifies a code. Only getShort's
 * subscription is added to requests. onDestroy disposes requests before running the base teardown.
 */
package com.evrivex.module_login.vm

import android.os.Handler
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import io.reactivex.disposables.CompositeDisposable
import com.evrivex.module_login.R

class RegisterModel : BaseViewModel() {

    private val requests = CompositeDisposable()

    fun getShort(mobi:String){
        requests.add(UserInteractor.getMobileVerification(mobi)
                .subscribe({
                    showToast(context.getString(R.string.has_been_sent))
                }, {
                    it.printStackTrace()
                }))
    }


    /**
     * Checks connectivity before showing the loading indicator. On success it shows a toast and
     * finishes the screen two seconds later through a Handler bound to the current thread's
     * looper. On failure it shows the error message as a toast.
     */
    fun register(mobi: String,verCode:String, pwd:String){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.exception_please_connect))
            return
        }
            showLoading()

            UserInteractor.register(mobi, pwd,verCode)
                    .doFinally {
                        dismissLoading()
                    }
                    .subscribe({
                        showToast(context.getString(R.string.registerSuccess))
                        Handler().postDelayed({
                            finishSelf()
                        }, 2000)
                    }, {
                        it.printStackTrace()
                        showToast(it.message)
                    })

    }



    /**
     * Wraps the verification call in the loading indicator only. Success has an empty handler, and
     * failure is only printed.
     */
    fun checkCode(mobi: String,verCode:String) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getString(R.string.exception_please_connect))
            return
        }

        showLoading()

        UserInteractor.verifyCode(mobi,verCode)
                .doFinally {
                    dismissLoading()
                }.subscribe({
                }, {
                    it.printStackTrace()
                })

    }

    override fun onDestroy() {
        requests.dispose()
        super.onDestroy()
    }
}
