package com.evrivex.module_place.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.example.lib_common.entity2.place.PlaceDetailBean

/**CODE IS GENERATED. DO NOT EDIT! */
class `RegionListActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as RegionListActivity
      substitute.place = substitute.intent.getSerializableExtra("place") as PlaceDetailBean?
  }
}
