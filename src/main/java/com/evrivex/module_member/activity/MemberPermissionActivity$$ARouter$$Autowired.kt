/*
 * Copies the launching intent's "memberId" long extra into MemberPermissionActivity.memberId,
 * keeping the field's current value as the default when that extra is absent.
 */
package com.evrivex.module_member.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MemberPermissionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
  
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MemberPermissionActivity
        target.memberId = target.intent.getLongExtra("memberId", target.memberId)
      }
}
