/*
 * Sets the given UpPwdActivity's home field from the launching intent's "home" serializable extra
 * when inject is called with that activity.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.entity.HomeBean;

// Fills the activity's fields from the launching intent's extras.
public class UpPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpPwdActivity substitute = (UpPwdActivity)target;
    // A missing extra stores null in the field, and a value of another type fails the cast with
    // ClassCastException.
    substitute.home = (HomeBean) substitute.getIntent().getSerializableExtra("home");
  }
}
