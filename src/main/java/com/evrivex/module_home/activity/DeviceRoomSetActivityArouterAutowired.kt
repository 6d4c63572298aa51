/*
 * Implements ARouter's ISyringe for DeviceRoomSetActivity. inject reads the "device" serializable
 * extra from the target's intent and assigns it only when it is present. It also looks up the
 * SerializationService, which inject does not otherwise use.
 */
package com.evrivex.module_home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.Device

open class `DeviceRoomSetActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceRoomSetActivity
        val device = substitute.intent.getSerializableExtra("device") as Device?
        if (device != null) {
            substitute.device = device
        }
    }
}
