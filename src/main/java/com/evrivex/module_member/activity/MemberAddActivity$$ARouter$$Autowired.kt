/*
 * Reads the "home", "isAdd" and "shares" extras from the activity's intent into its fields. A
 * missing serializable extra leaves that lateinit field unassigned, and a missing "isAdd" keeps
 * the activity's current value.
 */
package com.evrivex.module_member.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.ShareInfoBean

// Copies the route extras into MemberAddActivity; ARouter finds this class by name
class `MemberAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The cast throws ClassCastException when target is null or any other type.
        val substitute = target as MemberAddActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (substitute.intent.getSerializableExtra("home") as HomeBean?)?.let { substitute.home = it }
        val isAdd = substitute.intent.getBooleanExtra("isAdd", substitute.isAdd)
        substitute.isAdd = isAdd;
        (substitute.intent.getSerializableExtra("shares") as ShareInfoBean?)?.let { substitute.shares = it }
    }
}
