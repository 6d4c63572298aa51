/*
 * Requests an SMS verification code and cancels the account with it. After a short delay it wipes
 * stored preferences, closes the screen, opens the SMS login route and finishes activities through
 * AppManager. Each request keeps its own Disposable, which is closed before a new call and on
 * destroy.
 */
package com.evrivex.module_personal.vm

import android.os.Handler
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_personal.R
import io.reactivex.disposables.Disposable

class AccountCancellationModel : BaseViewModel(){

    private var shortDis : Disposable? = null

    private var confirmDis : Disposable? = null

    fun getShort(mobi : String){
        // Closing the earlier request first means repeated taps leave only the latest one running.
        // Errors are only printed, with no toast.
        DisposeUtil.close(shortDis)
        shortDis = UserInteractor.getMobileVerification(mobi)
                .subscribe({
                    showToast(context.getString(R.string.has_been_sent))
                },{
                    it.printStackTrace()
                })
    }

    fun accountCancellation(userId : String , verCode : String){
        DisposeUtil.close(confirmDis)
        showLoading()
        confirmDis = UserInteractor.accountCancellation(userId,verCode)
                .doFinally {
                    dismissLoading()
                }
                .subscribe({
                    showToast(context.getString(R.string.account_cancellation_complete))
                    // Handler() binds to the calling thread's Looper, and the 2000 ms wait starts
                    // after the completion toast is shown.
                    Handler().postDelayed({
                        clearAccountData()
                    } , 2000)},{
                    it.printStackTrace()
                })
    }

    /**
     * 清除账户数据 , 跳转登录界面
     */
    private fun clearAccountData(){
        // Preferences are cleared before the login screen is launched.
        PreferencesUtils.emptyData(context)
        finishSelf()
        RouterUtil.build("/login/activity/shortMessageLoginActivity")
                .withString("hint","")
                .launch()
        AppManager.getAppManager().finishAllBugLoginActivity()
    }


    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(shortDis)
        DisposeUtil.close(confirmDis)
    }

}
