package com.evrivex.module_member.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route's "placeId" extra into MemberListActivity; ARouter finds this class by the
 * target's name plus $$ARouter$$Autowired.
 */
class `MemberListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MemberListActivity
        substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
    }
}
