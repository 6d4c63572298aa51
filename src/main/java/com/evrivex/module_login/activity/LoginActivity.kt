package com.evrivex.module_login.activity

import com.example.lib_common.base.BaseActivity
import com.evrivex.module_login.databinding.ActivityLoginBinding
import com.evrivex.module_login.vm.LoginViewModel

/**
 * The screen of route /login/activity/loginActivity: its binding's text and a view model that adds
 * nothing to the base.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    override fun initViewModel() = LoginViewModel()
}
