/*
 * Copies the launching intent's serializable "home" extra into AddRoomActivity.home and skips the
 * assignment when the extra is missing; it also looks up ARouter's SerializationService.
 */
package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.HomeBean

class `AddRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than an
        // AddRoomActivity.
        val substitute = `object` as AddRoomActivity
        (substitute.intent.getSerializableExtra("home") as HomeBean?)?.let { substitute.home = it }
    }
}
