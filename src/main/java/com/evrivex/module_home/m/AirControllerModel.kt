/*
 * View model that only inherits what BaseViewModel provides.
 */
package com.evrivex.module_home.m

import com.example.lib_common.base.BaseViewModel

class AirControllerModel : BaseViewModel() {
}
