/*
 * Copies the "placeId" intent extra into a GatewayManagerActivity when ARouter injects it, so that
 * initViewModel can build the gateway model for that place.
 */
package com.evrivex.module_personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GatewayManagerActivity$$ARouter$$Autowired implements ISyringe{
    private SerializationService serializationService;
    @Override
    public void inject(Object target){
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        com.evrivex.module_personal.activity.GatewayManagerActivity t=(com.evrivex.module_personal.activity.GatewayManagerActivity)target;
        // The current field value is the default, so a missing extra leaves placeId at 0, and
        // GatewayManagerModel then receives "0".
        t.placeId=t.getIntent().getLongExtra("placeId",t.placeId);
    }
}
