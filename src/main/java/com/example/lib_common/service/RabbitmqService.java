/*
 * Declares a service that returns null from onBind, so clients cannot bind to it.
 */
package com.example.lib_common.service;

import android.content.Intent;
import android.os.IBinder;

public class RabbitmqService extends BaseService {

    public RabbitmqService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
