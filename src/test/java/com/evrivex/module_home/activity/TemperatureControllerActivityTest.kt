/*
 * Drives the thermostat screen against a row whose controlResult holds power, model, speed,
 * temperature and roomTem. The first test checks the values from the opening query on the labels
 * and the arc bar. It then presses the up, wind, mode and power keys and checks each change both
 * in the stored state and on screen. The second test starts at 33 and shows that a press of up
 * sends 33 again and not 34, found by searching the server log. Every wait polls the row or the
 * views through idleUntil, because the results arrive after the press.
 */
package com.evrivex.module_home.activity

import android.widget.TextView
import com.evrivex.module_home.R
import com.example.lib_common.widget.button.VerIconButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ServerLog
import standin.TestEnv

/** Thermostat: the state the device reports is shown; temperature, wind, mode and power go to the device. */
@RunWith(RobolectricTestRunner::class)
class TemperatureControllerActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun showsTheReportedStateAndSendsTheKeys() {
        val row = t.device("107C", "Bedroom thermostat", 0)
        val state = row.getAsJsonObject("controlResult")
        state.addProperty("power", "on")
        state.addProperty("model", "heat")
        state.addProperty("speed", "high")
        state.addProperty("temperature", "26")
        state.addProperty("roomTem", "22")
        val screen = t.open(TemperatureControllerActivity::class.java, row)
        val temper = screen.findViewById<TextView>(R.id.tv_center_temper)
        // the status query on opening: the gateway reports the device's state
        TestEnv.idleUntil { temper.text.toString() == "26" }
        assertEquals(screen.getString(R.string.home_temperature_controller_label_mode_hot),
            screen.findViewById<TextView>(R.id.tv_center_mode).text.toString())
        // The room reading gains a unit on screen, while the set point on the centre label stays a
        // bare number.
        assertEquals("22°C", screen.findViewById<TextView>(R.id.vib_temperature_room).text.toString())
        // The arc bar's progress is the set point itself, 26.
        assertEquals(26, screen.findViewById<com.king.view.arcseekbar.ArcSeekBar>(R.id.seek_air_center).progress)

        screen.findViewById<VerIconButton>(R.id.vib_switch_temper_up).performClick()
        TestEnv.idleUntil { temper.text.toString() == "27" }
        // Only the temperature moves: after the up press, mode and speed are still heat and high.
        assertEquals("27", state.get("temperature").asString)
        assertEquals("heat", state.get("model").asString)
        assertEquals("high", state.get("speed").asString)

        // wind high -> auto, then mode heat -> fan
        screen.findViewById<VerIconButton>(R.id.vib_switch_wind_level).performClick()
        // From high, one wind press gives auto; from heat, one mode press gives fan, and the
        // centre label then shows the wind-mode text.
        TestEnv.idleUntil { state.get("speed").asString == "auto" }
        screen.findViewById<VerIconButton>(R.id.vib_switch_mode).performClick()
        TestEnv.idleUntil { state.get("model").asString == "fan" }
        TestEnv.idleUntil {
            screen.findViewById<TextView>(R.id.tv_center_mode).text.toString() ==
                screen.getString(R.string.home_temperature_controller_label_mode_wind)
        }

        screen.findViewById<VerIconButton>(R.id.vib_power).performClick()
        // Power off empties the temperature label, and the mode label then reads the close text.
        TestEnv.idleUntil { state.get("power").asString == "off" }
        TestEnv.idleUntil { temper.text.toString().isEmpty() }
        assertEquals(screen.getString(R.string.common_close),
            screen.findViewById<TextView>(R.id.tv_center_mode).text.toString())
    }

    @Test
    fun temperatureStopsAt33() {
        val row = t.device("107C", "Hall thermostat", 0)
        val state = row.getAsJsonObject("controlResult")
        state.addProperty("power", "on")
        state.addProperty("model", "cool")
        state.addProperty("speed", "low")
        state.addProperty("temperature", "33")
        state.addProperty("roomTem", "30")
        val screen = t.open(TemperatureControllerActivity::class.java, row)
        val temper = screen.findViewById<TextView>(R.id.tv_center_temper)
        TestEnv.idleUntil { temper.text.toString() == "33" }
        // Counts the log lines before the press, so only lines written after it are searched.
        val sent = ServerLog.lines().size
        screen.findViewById<VerIconButton>(R.id.vib_switch_temper_up).performClick()
        // A command with temp 33 after the press shows that the up key at 33 still sends but stays
        // at 33, and the stored temperature remains "33".
        TestEnv.idleUntil { ServerLog.lines().drop(sent).any { it.contains("\"temp\":33") } }
        assertEquals("33", state.get("temperature").asString)
    }
}
