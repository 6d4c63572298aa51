/*
 * Implements ARouter's ISyringe to fill HouseDeviceListActivity's home and placeId fields from the
 * extras of its launching Intent.
 */
package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.HomeBean

// ARouter 按类名查找该注入类
class `HouseDeviceListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: HouseDeviceListActivity = `object` as HouseDeviceListActivity
        // If the "home" extra is missing or is not a HomeBean, this cast throws and injection
        // fails.
        target.home = target.getIntent().getSerializableExtra("home") as HomeBean
        // An absent "placeId" keeps the field's current value, which is 0L by default.
        target.placeId = target.getIntent().getLongExtra("placeId", target.placeId)
    }
}
