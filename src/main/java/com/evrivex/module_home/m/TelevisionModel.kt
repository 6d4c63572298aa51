/*
 * An empty view model whose behaviour comes only from BaseViewModel.
 */
package com.evrivex.module_home.m

import com.example.lib_common.base.BaseViewModel

class TelevisionModel : BaseViewModel() {

}
