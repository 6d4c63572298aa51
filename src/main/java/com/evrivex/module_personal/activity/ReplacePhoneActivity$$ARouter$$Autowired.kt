/*
 * Copies the "mobi" string extra from a ReplacePhoneActivity's launch intent into its mobi field,
 * and looks up a SerializationService through ARouter first.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ReplacePhoneActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException when target is not a ReplacePhoneActivity.
    val substitute = target as ReplacePhoneActivity
    val extras = substitute.intent.extras
    if (extras != null) {
      // keep the current value when the extra is missing or null
      val mobi = extras.getString("mobi")
      if (mobi != null) {
        substitute.mobi = mobi
      }
    }
  }
}
