/*
 * Declares a view model that adds nothing beyond BaseViewModel.
 */
package com.evrivex.module_personal.vm

import com.example.lib_common.base.BaseViewModel

class PersonalInfoModel : BaseViewModel()
