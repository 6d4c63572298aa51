/*
 * Copies the "home" and "userInfoBean" intent extras into PersonalInfoActivity's fields through
 * ARouter's ISyringe inject hook.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.UserInfoBean

class `PersonalInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // The service is fetched and stored, but the extras below are read directly with
        // getSerializableExtra.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other object; a missing extra skips its assignment, so that
        // lateinit field stays unset.
        val substitute = `object` as PersonalInfoActivity
        (substitute.intent.getSerializableExtra("home") as HomeBean?)
            ?.let { substitute.home = it }
        (substitute.intent.getSerializableExtra("userInfoBean") as UserInfoBean?)
            ?.let { substitute.userInfoBean = it }
    }
}
