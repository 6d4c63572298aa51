package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the extras of /place/activity/householdInfoActivity (placeId: long, share: boolean) into
 * PlaceInfoActivity; an absent extra keeps the field's value.
 */
class `PlaceInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PlaceInfoActivity
        substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
        substitute.share = substitute.intent.getBooleanExtra("share", substitute.share)
    }
}
