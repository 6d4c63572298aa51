/*
 * Fills the home and gateway fields of a GatewayReplaceActivity from the intent extras of the same
 * names when ARouter injects it.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GatewayReplaceActivity$$ARouter$$Autowired implements ISyringe{
    private SerializationService serializationService;
    @Override
    public void inject(Object target){
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        com.evrivex.module_personal.activity.GatewayReplaceActivity t=(com.evrivex.module_personal.activity.GatewayReplaceActivity)target;
        // A missing extra stores null in a Kotlin lateinit field, and reading that field in Kotlin
        // then throws as if it had never been set.
        t.home=(com.example.lib_common.entity.HomeBean)t.getIntent().getSerializableExtra("home") ;
        t.gateway=(com.example.lib_common.entity.GatewayBean)t.getIntent().getSerializableExtra("gateway") ;
    }
}
