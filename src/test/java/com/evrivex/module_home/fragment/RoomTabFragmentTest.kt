package com.evrivex.module_home.fragment

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.evrivex.module_home.HomeTab
import com.evrivex.module_home.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv
import standin.gateway.DeviceKind

/** The room pages' device cards: their quick commands reach the gateway stand-in and the cards show what it reports; the pages outlive a recreated screen. */
@RunWith(RobolectricTestRunner::class)
class RoomTabFragmentTest {
    @Test
    fun cardQuickCommandsChangeTheDevicesAndTheCardsShowTheReports() {
        val tab = HomeTab().start().services()
        fun status(device: JsonObject, loop: Int) = synchronized(tab.env.store) { DeviceKind.status(device, loop) }
        // the app's clock runs while the stand-ins answer (its handlers post with delays)
        fun until(condition: () -> Boolean) = try {
            TestEnv.idleUntil { tab.idle(20); condition() }
        } catch (e: AssertionError) {
            throw AssertionError("timed out: switch ${status(tab.switch, 1)} lamp ${status(tab.lamp, 1)} curtain ${status(tab.curtain, 1)} " +
                "cards " + listOf("Frequently used", "Hall", "Bedroom").map { r -> tab.cards(r).mapValues { HomeTab.texts(it.value) + (HomeTab.find<Switch>(it.value) { v -> v is Switch }?.isChecked ?: "") } })
        }
        fun <T : View> view(room: String, name: String, id: Int): T = tab.card(room, name).findViewById(id)
        fun showsIcon(room: String, name: String, id: Int, icon: Int) =
            view<View>(room, name, id).background?.constantState ==
                AppCompatResources.getDrawable(tab.activity, icon)!!.constantState

        // switch key: the same switch on the "Frequently used" page turns on by the gateway's report alone
        assertFalse(view<Switch>("Frequently used", "Hall switch", R.id.swKey1).isChecked)
        view<Switch>("Hall", "Hall switch", R.id.swKey1).performClick()
        until { status(tab.switch, 1) == "64" && view<Switch>("Frequently used", "Hall switch", R.id.swKey1).isChecked }

        // lamp on
        view<Switch>("Hall", "Hall lamp", R.id.swKey).performClick()
        until { status(tab.lamp, 1) == "100" }

        // curtain open, then close: the lit key follows the report
        view<View>("Hall", "Curtain", R.id.swKeyleft).performClick()
        until { status(tab.curtain, 1) == "241" && showsIcon("Hall", "Curtain", R.id.swKeyleft, R.mipmap.icon_dev_key_left_on) }
        view<View>("Hall", "Curtain", R.id.swKeyRight).performClick()
        until { status(tab.curtain, 1) == "242" && showsIcon("Hall", "Curtain", R.id.swKeyRight, R.mipmap.icon_dev_key_right_on) }

        // air conditioner: power on shows its temperature, "+" raises it
        assertEquals("", view<TextView>("Bedroom", "Air conditioner", R.id.temp).text.toString())
        view<Switch>("Bedroom", "Air conditioner", R.id.swKey).performClick()
        until { view<TextView>("Bedroom", "Air conditioner", R.id.temp).text.toString() == "24°C" }
        view<View>("Bedroom", "Air conditioner", R.id.swKeyleft).performClick()
        until { view<TextView>("Bedroom", "Air conditioner", R.id.temp).text.toString() == "25°C" }

        // music: play, then next track
        view<View>("Bedroom", "Music", R.id.swKeyStop).performClick()
        until { showsIcon("Bedroom", "Music", R.id.swKeyStop, R.mipmap.icon_dev_music_stop) }
        view<View>("Bedroom", "Music", R.id.swKeyRight).performClick()
        until { synchronized(tab.env.store) { tab.music.getAsJsonObject("music").get("track").asInt } == 2 }
    }

    @Test
    fun aGatewayCardShowsOnlineOnceItsHeartbeatHasComeAndTheAlarmGoesOff() = showsOnlineAfterItsHeartbeat(HomeTab())

    @Test
    fun aGatewayIdAboveTheIntRangeShowsOnlineToo() = showsOnlineAfterItsHeartbeat(HomeTab(gatewayBase = 0x8A000000))

    @Test
    fun theRoomPagesComeBackWhenTheHomeScreenIsRecreated() {
        val tab = HomeTab().start()
        fun rooms(screen: android.app.Activity) = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .fragments.filterIsInstance<RoomTabFragment>().map { it.room.roomName }
        val shown = rooms(tab.activity)
        assertTrue(shown.contains("Hall"))
        val again = tab.driver.started.first { it.get() === tab.activity }.recreate().get()
        assertEquals(shown, rooms(again))
    }

    private fun showsOnlineAfterItsHeartbeat(home: HomeTab) {
        val tab = home.start()
        fun state() = tab.card("Hall", "Gateway").findViewById<TextView>(R.id.deviceStateText).text.toString()
        assertEquals("Offline", state())

        tab.services() // MQTT connects to the home's broker and the gateway's heartbeat comes through; the alarm is set
        assertTrue(tab.driver.fireAlarms() > 0)

        TestEnv.idleUntil { tab.idle(20); state() == "Online" }
    }
}
