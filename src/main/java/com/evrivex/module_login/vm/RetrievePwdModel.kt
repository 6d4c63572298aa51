/*
 * Drives password reset: getShort requests an SMS code, and retrievePwd sends the code, email or
 * mobile, and new password to UserInteractor.resetPwd. The SMS subscription is held in requests
 * and disposed in onDestroy.
 */
package com.evrivex.module_login.vm

import android.os.Handler
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import io.reactivex.disposables.CompositeDisposable
import com.evrivex.module_login.R

class RetrievePwdModel : BaseViewModel() {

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
     * There is no connectivity check or loading indicator here. Success shows a toast and finishes
     * the screen after 2000 ms.
     */
    fun retrievePwd(code:String, email:String?, mobile:String?,password:String){
        UserInteractor.resetPwd(code, email, mobile, password)
                .subscribe({
                    showToast(context.getString(R.string.retrieve_pwd_success))
                    Handler().postDelayed({
                        finishSelf()
                    }, 2000)
                }, {
                    it.printStackTrace()
                })

    }

    override fun onDestroy() {
        requests.dispose()
        super.onDestroy()
    }
}
