/*
 * Copies the "mobi" string extra from the launching intent into the given UpPhoneSVActivity's
 * field when inject is called with that activity.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Fills the activity's fields from the launching intent's extras.
public class UpPhoneSVActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpPhoneSVActivity substitute = (UpPhoneSVActivity)target;
    // With no extras bundle the field is left as it is; with extras but no "mobi" key, getString
    // returns the field's own current value as the default, so it stays unchanged.
    substitute.mobi = substitute.getIntent().getExtras() == null ? substitute.mobi : substitute.getIntent().getExtras().getString("mobi", substitute.mobi);
  }
}
