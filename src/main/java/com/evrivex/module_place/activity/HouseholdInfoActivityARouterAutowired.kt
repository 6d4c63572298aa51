/*
 * Copies the "placeId" long extra from the launching Intent into HouseholdInfoActivity.placeId
 * when ARouter injects that activity.
 */
package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HouseholdInfoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: HouseholdInfoActivity = `object` as HouseholdInfoActivity
        // Using the current value as the default keeps placeId at 0 when the extra is absent.
        substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
    }
}
