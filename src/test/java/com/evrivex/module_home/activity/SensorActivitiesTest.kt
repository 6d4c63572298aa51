/*
 * Checks how sensor screens follow the device row and the gateway's reports. A door contact's
 * state line reads open once the loop status is set to "64" and reported, and reads closed again
 * at "0". The environment sensor's screen shows the pm, co2, voc, temperature and humidity values
 * written into controlResult before it opens. Each single-reading page opens on the same row and
 * is titled with the device's name.
 */
package com.evrivex.module_home.activity

import android.widget.TextView
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv

/** Sensors: a door sensor's alarm and clear as the gateway reports them; the environment sensor's readings. */
@RunWith(RobolectricTestRunner::class)
class SensorActivitiesTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun doorSensorAlarmAndClear() {
        // a door contact: the fourth digit of its id is 3
        val row = t.device("105A", "Front door contact", 1, 0x0B003000L + t.env.store.newId())
        val screen = t.open(SensorNoArgActivity::class.java, row)
        val msg = screen.findViewById<TextView>(R.id.tv_state_msg)
        assertEquals(screen.getString(R.string.home_room_item_device_state_success), msg.text.toString())

        // Changes the stored status and then reports the row, so the change reaches the screen as
        // a gateway report.
        row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.addProperty("status", "64")
        t.env.gateway.report(row)
        TestEnv.idleUntil { msg.text.toString() == screen.getString(R.string.sensor_no_arg_sen_open_door) }

        row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.addProperty("status", "0")
        t.env.gateway.report(row)
        TestEnv.idleUntil { msg.text.toString() == screen.getString(R.string.sensor_no_arg_sen_close_door) }
    }

    @Test
    fun environmentSensorShowsItsReadings() {
        // With zero loops the readings sit directly on controlResult, and they are set before the
        // screen opens so its opening query finds them.
        val row = t.device("102E", "Living room air", 0)
        val state = row.getAsJsonObject("controlResult")
        state.addProperty("pm", "35")
        state.addProperty("co2", "640")
        state.addProperty("voc", "0.08")
        state.addProperty("temperature", "23")
        state.addProperty("humidity", "45")
        val screen = t.open(EnvSensorActivity::class.java, row)
        // the status query on opening: the gateway reports the readings
        TestEnv.idleUntil { screen.findViewById<TextView>(R.id.tv_pm25_value).text.toString() == "35" }
        assertEquals("640", screen.findViewById<TextView>(R.id.tv_co2_value).text.toString())
        // The voc value appears in the hcho field; temperature and humidity gain their units on
        // screen.
        assertEquals("0.08", screen.findViewById<TextView>(R.id.tv_hcho_value).text.toString())
        assertEquals("23℃", screen.findViewById<TextView>(R.id.tv_temperature_value).text.toString())
        assertEquals("45%", screen.findViewById<TextView>(R.id.tv_humidity_value).text.toString())

        // the reading pages of one value open on the same device
        for (cls in listOf(SensorPM25Activity::class.java, SensorCo2Activity::class.java,
                SensorTemperatureActivity::class.java, SensorWindActivity::class.java)) {
            val page = t.open(cls, row)
            assertEquals("Living room air", page.findViewById<TextView>(com.example.lib_common.R.id.title).text.toString())
        }
    }
}
