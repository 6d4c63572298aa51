/*
 * Returns the device's ANDROID_ID, and falls back to Build.DEVICE when the settings lookup throws.
 */
package com.example.lib_common.utils

import android.os.Build
import android.provider.Settings
import com.example.lib_common.base.BaseApplication

object DeviceHelp {

    fun id(): String {
        var id = Build.DEVICE
        // A failed lookup is swallowed, so id keeps the Build.DEVICE value.
        try {
            id = Settings.Secure.getString(
                BaseApplication.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (_: Exception) {
        }
        return id
    }

}
