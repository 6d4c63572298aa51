/*
 * Opens for a result under request code 2009 with an AddDeviceTypeBean in the "item" extra, which
 * initParam reads back into deviceType, and uses a plain BaseViewModel.
 */
package com.lorvanix.activity

import android.app.Activity
import android.content.Intent
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.lorvanix.databinding.ActivityAddDeviceActionSettingActivityBinding

class DeviceActionSettingActivity : BaseActivity<ActivityAddDeviceActionSettingActivityBinding, BaseViewModel>() {

    private var deviceType: AddDeviceTypeBean? = null
    override fun initParam() {
        super.initParam()
        // The cast is to a nullable type, so a missing extra leaves deviceType null instead of
        // throwing.
        deviceType = intent.getSerializableExtra("item") as AddDeviceTypeBean?
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {

    }


    companion object {
        const val REQUEST_CODE = 2009

        /**
         * A null activity starts nothing.
         */
        fun start(context: Activity?, deviceType: AddDeviceTypeBean) {
            context?.startActivityForResult(Intent(context, DeviceActionSettingActivity::class.java)
                    .putExtra("item", deviceType), REQUEST_CODE)
        }

    }
}
