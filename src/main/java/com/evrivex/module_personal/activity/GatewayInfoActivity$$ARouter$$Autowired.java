/*
 * Fills the gateway and home fields of a GatewayInfoActivity from the intent's serializable extras
 * whenever inject runs with that activity. Neither field is checked for presence, so a route that
 * lacks an extra leaves that field null, and the activity's first read of it throws.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.HomeBean;

/**
 * Copies the route extras "gateway" and "home" into GatewayInfoActivity.
 */
public class GatewayInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast ties this injector to GatewayInfoActivity; any other target throws
        // ClassCastException.
        GatewayInfoActivity t = (GatewayInfoActivity) target;
        t.gateway = (GatewayBean) t.getIntent().getSerializableExtra("gateway");
        t.home = (HomeBean) t.getIntent().getSerializableExtra("home");
    }
}
