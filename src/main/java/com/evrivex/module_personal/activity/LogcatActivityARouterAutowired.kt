/*
 * Copies the placeId Intent extra into a LogcatActivity; the passed object is cast first, so any
 * other type throws ClassCastException.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LogcatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LogcatActivity = `object` as LogcatActivity
        // The field's current value is the default, so a missing extra leaves placeId at 0.
        substitute.placeId = substitute.getIntent().getLongExtra("placeId", substitute.placeId)
    }
}
