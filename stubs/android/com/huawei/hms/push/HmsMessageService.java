// Stand-in for the push SDK's HmsMessageService (com.huawei.hms.push), which no registry serves.
// Push is an outside service this build does not reach: this is a plain bound-to-nothing Service whose
// token callback subclasses override; nothing calls it unless a test or a future push client does.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push token was issued or refreshed. */
    public void onNewToken(String token, Bundle bundle) {
    }
}
