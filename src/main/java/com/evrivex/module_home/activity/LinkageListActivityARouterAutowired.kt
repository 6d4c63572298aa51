/*
 * Reads the Serializable extras "device" and "loop" from a LinkageListActivity's intent and
 * assigns them; an absent extra leaves that lateinit field unset.
 */
package com.evrivex.module_home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop

@Suppress("UNCHECK")
class `LinkageListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looks up ARouter's SerializationService and stores it, although the extras below are
        // read directly.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LinkageListActivity
        (substitute.intent.getSerializableExtra("device") as Device?)?.let { substitute.device = it }
        (substitute.intent.getSerializableExtra("loop") as DeviceLoop?)?.let { substitute.loop = it }
    }
}
