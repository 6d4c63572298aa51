/*
 * Copies the "device" and "offLine" serializable extras from a VoiceInspectActivity's launching
 * Intent into its fields when inject is called. An extra that is absent is skipped, so that
 * lateinit field stays unassigned. The cast throws if target is null or of another type.
 */
package com.evrivex.module_home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.OffLine

class `VoiceInspectActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VoiceInspectActivity

        (substitute.getIntent().getSerializableExtra("device") as Device?)?.let { substitute.device = it }
        (substitute.getIntent().getSerializableExtra("offLine") as OffLine?)?.let { substitute.offLine = it }
    }
}
