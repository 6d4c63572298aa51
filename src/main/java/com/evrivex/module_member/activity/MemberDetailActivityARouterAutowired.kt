/*
 * Copies the placeId and memberId long extras from the launching intent into a
 * MemberDetailActivity. Each field keeps its current value when its extra is absent. The cast
 * throws if the target is any other type.
 */
package com.evrivex.module_member.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MemberDetailActivity$$ARouter$$Autowired` : ISyringe {
   
    private lateinit var 
serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MemberDetailActivity = target as MemberDetailActivity
        substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
        substitute.memberId = substitute.intent.getLongExtra("memberId", substitute.memberId)
    }

    
}
