/*
 * Copies the "placeId" long extra from the launching intent into a TimingListActivity's placeId
 * field, keeping the field's current value, 0 by default, when the extra is absent.
 */
package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TimingListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as TimingListActivity
        // getLongExtra copes with a missing extras bundle itself, so no null check is needed here.
        substitute.placeId =
            substitute.intent.getLongExtra("placeId", substitute.placeId)
    }
}
