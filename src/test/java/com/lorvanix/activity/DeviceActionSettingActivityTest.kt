/*
 * Starts DeviceActionSettingActivity by explicit component, package com.evrivex.wxzn plus the
 * class name, with an AddDeviceTypeBean "item" extra that carries only a bar code and a device
 * type. The test then checks that recycler_actions exists and that the screen did not finish on
 * that input.
 */
package com.lorvanix.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.lorvanix.R
import harness.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The action-setting screen (started by nothing in the app) opens with the device it is given. */
@RunWith(RobolectricTestRunner::class)
class DeviceActionSettingActivityTest {
    @Test
    fun opensWithTheDevice() {
        val item = AddDeviceTypeBean()
        item.barCode = "305470001"
        item.deviceType = "2"
        val screen = AppDriver().start(Intent().setClassName("com.evrivex.wxzn", DeviceActionSettingActivity::class.java.name)
            .putExtra("item", item))
        assertNotNull(screen.findViewById<RecyclerView>(R.id.recycler_actions))
        assertFalse(screen.isFinishing)
    }
}
