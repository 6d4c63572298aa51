package com.evrivex.module_personal.vm

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import com.evrivex.module_personal.R

class BindingPhoneNumberModel : BaseViewModel() {

    fun getShort(mobi : String){
        // The Disposable is not kept, so every call starts an independent request that cannot be
        // cancelled here.
        UserInteractor.getMobileVerification(mobi)
                .subscribe({
                    showToast(context.getString(R.string.has_been_sent))
                },{
                    it.printStackTrace()
                })
    }

}
