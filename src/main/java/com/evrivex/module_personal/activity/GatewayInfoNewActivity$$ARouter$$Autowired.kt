/*
 * Fills in GatewayInfoNewActivity's route argument. inject casts its target to that activity and,
 * if the intent holds a serializable "device" extra, stores it as a Device in device. Without that
 * extra, device stays unassigned.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.Device

class `GatewayInfoNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as GatewayInfoNewActivity
        substitute.intent.getSerializableExtra("device")?.let { substitute.device = it as Device }
    }
}
