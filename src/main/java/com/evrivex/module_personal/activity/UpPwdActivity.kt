/*
 * Lets the user set a new password, with a checkbox that shows or hides it. Input is checked first
 * for being empty and then against a letters-and-digits pattern. Only then is a reset sent for the
 * application's userId_2. After a successful reset the field is cleared and, one second later,
 * outLogin ends the session: it requests logout, empties stored preferences, closes this screen
 * and opens the SMS login route.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityUpPwdBinding
import kotlinx.android.synthetic.main.activity_up_pwd.*
import java.util.concurrent.TimeUnit

class UpPwdActivity : BaseActivity<ActivityUpPwdBinding, BaseViewModel>() {

    lateinit var home: HomeBean

    override fun getTitleText(): CharSequence {
        return getString(R.string.up_pwd)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        decelerate.setChangeAlphaWhenPress(true)
        // Taps within 1 second of a handled tap are dropped, so one press sends at most one reset.
        decelerate.clicks().throttleFirst(1, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({
            val pwd = edit_new_pwd.text.toString()
            if (TextUtils.isEmpty(pwd)){
                viewModel.showToast(getString(R.string.personal_pwd_tip2))
                return@subscribe
            }
            // 6-16 letters and digits, not only digits and not only letters
            if (!RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$", edit_new_pwd.text.toString())) {
                // Examples that reach this line are "123456" (digits only), "abcdef" (letters
                // only) and "abc12" (five characters); "abc123" passes.
                viewModel.showToast(getString(R.string.personal_pwd_tip1))
                return@subscribe
            }
            // The text is read again from the field, so it is the same value that was just
            // validated.
            UserInteractor
                    .resetPwd(BaseApplication.getInstance().userId_2,edit_new_pwd.text.toString())
                    .subscribe({
                        viewModel.showToast(getString(R.string.operationSuccess))
                        edit_new_pwd.setText(null)
                        // outLogin is posted on the field's view 1000 ms later, so the success
                        // toast appears before the screen closes.
                        edit_new_pwd.postDelayed({
                            outLogin()
                        },1000)
                    }, { it.printStackTrace() })
        }, { it.printStackTrace() })

        cb_pwd_eye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                edit_new_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                edit_new_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the caret to the end of the text after the display switch.
            edit_new_pwd.setSelection(edit_new_pwd.text.toString().length)
        }

    }

    private fun outLogin(){
        // The logout request is not awaited. The local cleanup below runs at once and happens even
        // if the request fails.
        UserInteractor.logout(BaseApplication.getInstance().userId_2).subscribe({

        }, { it.printStackTrace() })
        PreferencesUtils.emptyData(this)
        finish()
        // The login route gets an empty "hint" extra.
        RouterUtil.build("/login/activity/shortMessageLoginActivity").withString("hint", "").launch()
        AppManager.getAppManager().finishAllBugLoginActivity()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_up_pwd
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

}
