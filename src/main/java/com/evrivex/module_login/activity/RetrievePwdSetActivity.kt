/*
 * Sets a new password for the phone number passed in the "phone" extra, then closes both recovery
 * screens. A click on the confirm view checks the new password and sends it with
 * UserInteractor.forgotPassword. On success it clears the field and, one second later, calls
 * outLogin, which finishes RetrievePwdActivity and this activity with RESULT_OK. A checkbox
 * toggles whether the password is shown as plain text.
 */
package com.evrivex.module_login.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityRetrievePwdSetBinding
import kotlinx.android.synthetic.main.activity_retrieve_pwd_set.*
import java.util.concurrent.TimeUnit

class RetrievePwdSetActivity : BaseActivity<ActivityRetrievePwdSetBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.retrieve_pwd_title)
    }

    lateinit var phone:String
    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        // A missing extra gives the text "null" here, because toString is called on the nullable
        // result.
        phone=intent.getStringExtra("phone").toString()

        decelerate.setChangeAlphaWhenPress(true)
        decelerate.clicks().throttleFirst(1, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({
            if (TextUtils.isEmpty(edit_new_pwd.text.toString())) {
                viewModel.showToast(getString(R.string.login_forget_new_pwd_tip1))
                return@subscribe
            }else if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$",edit_new_pwd.text.toString())){
                viewModel.showToast(getString(R.string.login_password_tip2))
                return@subscribe
            }
            UserInteractor.forgotPassword(phone, edit_new_pwd.text.toString()).subscribe({
                viewModel.showToast(getString(R.string.operationSuccess))
                edit_new_pwd.setText(null)
                // outLogin runs one second after success, once the toast has been shown and the
                // field cleared.
                edit_new_pwd.postDelayed({
                    outLogin()
                }, 1000)
            },{it.printStackTrace()})
 },{ it.printStackTrace() })



        cb_pwd_eye.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                edit_new_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else
                edit_new_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            // Places the cursor at the end of the text after each toggle.
            edit_new_pwd.setSelection(edit_new_pwd.text.toString().length)
        }
    }

    private fun outLogin() {
        AppManager.getAppManager().finishActivity(RetrievePwdActivity::class.java)
        setResult(RESULT_OK)
        finish()
    }

    companion object{
        /**
         * Starts this screen for a result with request code 10; outLogin replies with RESULT_OK.
         */
        fun start(act: Activity, phone: String) {
            act.startActivityForResult(Intent(act,RetrievePwdSetActivity::class.java).putExtra("phone", phone), 10)
        }
    }
}
