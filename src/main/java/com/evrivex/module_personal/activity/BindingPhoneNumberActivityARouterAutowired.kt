/*
 * Fills BindingPhoneNumberActivity's `mobi` and `type` from the launching intent's string extras
 * of the same names. It also fetches ARouter's SerializationService into a field.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindingPhoneNumberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if ARouter passes any other target type.
        val substitute = target as BindingPhoneNumberActivity
        // A missing or null extra keeps the current value
        substitute.intent.extras?.getString("mobi")?.let { substitute.mobi = it }
        substitute.intent.extras?.getString("type")?.let { substitute.type = it }
    }
}
