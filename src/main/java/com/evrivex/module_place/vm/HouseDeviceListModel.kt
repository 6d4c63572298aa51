/*
 * Declares a view model with no members beyond those inherited from BaseViewModel.
 */
package com.evrivex.module_place.vm

import com.example.lib_common.base.BaseViewModel

class HouseDeviceListModel : BaseViewModel()
