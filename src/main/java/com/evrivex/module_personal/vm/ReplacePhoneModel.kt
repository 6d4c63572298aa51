package com.evrivex.module_personal.vm

import com.example.lib_common.base.BaseViewModel

/**
 * 换绑手机
 */
class ReplacePhoneModel : BaseViewModel()
