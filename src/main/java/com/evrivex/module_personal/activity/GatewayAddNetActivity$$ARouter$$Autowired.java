/*
 * Copies intent extras into a GatewayAddNetActivity when inject is called with that activity. The
 * serialized gateway is read directly from the intent, while placeId is copied only when present.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.entity.GatewayBean;

/**
 * Copies the route extras "gateway" and "placeId" into GatewayAddNetActivity.
 */
public class GatewayAddNetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast ties this injector to GatewayAddNetActivity; any other target throws
        // ClassCastException.
        GatewayAddNetActivity t = (GatewayAddNetActivity) target;
        // A missing extra sets gateway to null; an extra of another Serializable type throws
        // ClassCastException.
        t.gateway = (GatewayBean) t.getIntent().getSerializableExtra("gateway");
        String placeId = t.getIntent().getStringExtra("placeId");
        // The null check keeps the field's existing value when the caller passed no placeId.
        if (placeId != null) {
            t.placeId = placeId;
        }
    }
}
