/*
 * Copies the "placeId" long extra from the target's intent into LinkageListActivity.placeId,
 * falling back to the field's current value when the extra is absent. The cast fails for any
 * target that is not a LinkageListActivity.
 */
package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LinkageListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LinkageListActivity
        substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
    }
}
