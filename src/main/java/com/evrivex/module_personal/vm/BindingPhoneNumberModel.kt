/*
 * Sends SMS verification-code requests for a phone number and toasts on success, keeping every
 * subscription in one CompositeDisposable.
 */
package com.evrivex.module_personal.vm

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import io.reactivex.disposables.CompositeDisposable
import com.evrivex.module_personal.R

class BindingPhoneNumberModel : BaseViewModel() {

    private val requests = CompositeDisposable()

    fun getShort(mobi : String){
        // Every call starts an independent request; all are cancelled when the screen closes.
        requests.add(UserInteractor.getMobileVerification(mobi)
                .subscribe({
                    showToast(context.getString(R.string.has_been_sent))
                },{
                    it.printStackTrace()
                }))
    }

    override fun onDestroy() {
        // Disposing the composite cancels pending requests, and any request added afterwards is
        // disposed at once.
        requests.dispose()
        super.onDestroy()
    }

}
