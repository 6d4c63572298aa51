package com.evrivex.module_home.activity

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv

/** Voice prompts: the loops behind the panel's gateway, all selected and set: the voice file goes to VoiceInspect. */
@RunWith(RobolectricTestRunner::class)
class VoiceSetListActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
        DeviceTesting.route("/home/activity/VoiceInspectActivity", VoiceInspectActivity::class.java)
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun selectAllAndSet() {
        val panel = t.device("23", "Voice panel", 0)
        panel.addProperty("gatewayIndex", t.gateway.get("gateIndex").asInt)
        panel.addProperty("voiceVersion", "v20")
        val switch = t.device("1070", "Hall switch", 2)
        val screen = t.open(VoiceSetListActivity::class.java, panel)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // the panel has no loops and is left out
        TestEnv.idleUntil { list.adapter?.itemCount == 1 }

        screen.findViewById<CheckBox>(R.id.checkbox_all).performClick()
        screen.findViewById<View>(R.id.butSet).performClick()
        val inspect = t.next() as VoiceInspectActivity
        assertEquals(32, inspect.offLine.comData.length)
        assertEquals(panel.get("deviceId").asString, inspect.device.deviceId)
        for (loop in switch.getAsJsonArray("loopDates")) {
            assertTrue(loop.asJsonObject.get("voiceOn").asBoolean)
        }
    }
}
