package com.evrivex.wxzn.service

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.HmsMessageService

class DemoHmsMessageService : HmsMessageService() {
    val TAG = "PushDemoLog"

    // When the token is updated on the client, a token is returned for saving onNewToken(String token).
    override fun onNewToken(token: String?, bundle: Bundle?) {
        // Called by HMS Push when a token is issued or refreshed; the token may be null.
        Log.i(TAG, "have received refresh token:$token")
    }
}
