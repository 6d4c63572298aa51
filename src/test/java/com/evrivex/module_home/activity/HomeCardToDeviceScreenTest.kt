package com.evrivex.module_home.activity

import android.content.Intent
import com.evrivex.module_home.HomeTab
import com.evrivex.module_home.LostRoutes
import com.evrivex.module_home.R
import com.example.lib_common.widget.button.SwKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv
import standin.gateway.DeviceKind

/** From the app's start: a card of the home tab opens its device screen, which switches the device. */
@RunWith(RobolectricTestRunner::class)
class HomeCardToDeviceScreenTest {
    @After
    fun tearDown() {
        LostRoutes.uninstall()
    }

    @Test
    fun switchCardOpensTheSwitchScreenWhichSwitchesTheLoop() {
        val tab = HomeTab().start().services()
        val routes = LostRoutes.install().also { it.seen = tab.driver.started.size }
        tab.card("Hall", "Hall switch").performClick()
        tab.idle()
        // the route group "home" joins the build once all its screens are in (ARouter$$Group$$home names
        // Switch1Activity for this path): the screen is started with the extras the card put on the route
        val (path, extras) = routes.opened(tab.driver)
        assertEquals("/home/activity/switch1Activity", path)
        val screen = tab.driver.start(Intent(tab.driver.app, Switch1Activity::class.java).putExtras(extras)) as Switch1Activity
        tab.idle(200)
        val key = screen.findViewById<SwKey>(R.id.swKey1)
        assertEquals("Hall switch 1", key.keyName.toString())

        tab.idle(1000)
        key.performClick()

        TestEnv.idleUntil { synchronized(tab.env.store) { DeviceKind.status(tab.switch, 1) } == "64" }
        TestEnv.idleUntil { key.state == SwKey.State.on }
    }

    @Test
    fun aSwitchCardWithoutLoopsOpensNothing() {
        val tab = HomeTab()
        synchronized(tab.env.store) { tab.switch.remove("loopDates") }
        tab.start()
        val seen = tab.driver.started.size
        tab.card("Hall", "Hall switch").performClick()
        tab.idle()
        assertEquals(seen, tab.driver.started.size)
    }
}
