/*
 * Copies the placeId Intent extra into a LogcatInfoActivity; the passed object is cast first, so
 * any other type throws ClassCastException.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LogcatInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LogcatInfoActivity = `object` as LogcatInfoActivity
        // The current field value is the default, so placeId stays 0 when the extra is absent.
        substitute.placeId = substitute.getIntent().getLongExtra("placeId", substitute.placeId)
    }
}
