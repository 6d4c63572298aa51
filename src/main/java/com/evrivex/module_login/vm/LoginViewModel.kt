/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.evrivex.module_login.vm

import com.example.lib_common.base.BaseViewModel

class LoginViewModel : BaseViewModel(){
}
