/*
 * Copies the "roomId" string extra from the launching intent into a RoomDeviceListActivity's
 * roomId field, keeping the field's current value when the intent has no extras or no such key.
 */
package com.evrivex.module_place.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomDeviceListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService.class);
        RoomDeviceListActivity substitute = (RoomDeviceListActivity) object;
        // The fallback reads the field directly, so a missing extra leaves roomId as it was.
        substitute.roomId = substitute.getIntent().getExtras() == null ? substitute.roomId
                : substitute.getIntent().getExtras().getString("roomId", substitute.roomId);
    }
}
