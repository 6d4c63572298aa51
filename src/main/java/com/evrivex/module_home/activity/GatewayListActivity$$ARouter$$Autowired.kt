/*
 * Copies the "placeId" and "oldGatewayCode" extras of the launching intent into a
 * GatewayListActivity. Each field keeps its current value when its extra is absent, and the code
 * field also keeps it when the intent has no extras at all.
 */
package com.evrivex.module_home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GatewayListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GatewayListActivity
    substitute.placeId = substitute.intent.getLongExtra("placeId", substitute.placeId)
    substitute.oldGatewayCode = substitute.intent.extras?.getString("oldGatewayCode", substitute.oldGatewayCode) ?: substitute.oldGatewayCode
  }
}
