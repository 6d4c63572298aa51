/*
 * Screen for adding a gateway: it gives the base activity its layout, a fresh AddGatewayModel and
 * the add-device title string, and has no behaviour of its own.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle

import com.example.lib_common.base.BaseActivity
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityAddGatewayBinding
import com.evrivex.module_personal.vm.AddGatewayModel

class AddGatewayActivity : BaseActivity<ActivityAddGatewayBinding, AddGatewayModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_gateway
    }

    override fun initViewModel(): AddGatewayModel {
        return AddGatewayModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.addDevice)
    }

}
