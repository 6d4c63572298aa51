/*
 * Checks the wall-hung boiler screen against a boiler record that DeviceApi builds in the store.
 * The first test waits for query 1 and then query 6 to fill the measured and set temperatures. It
 * then selects all of Monday's hours on the time screen, switches to summer, raises the bathroom
 * set point and turns the boiler off. Each result is checked both in the boiler record and on
 * screen. The second test starts the hours screen on its own and broadcasts wallHangingIsOpenAll
 * with schedule 0, after which the tab layout is hidden.
 */
package com.evrivex.module_home.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv
import standin.cloud.DeviceApi
import java.time.Duration

/** Wall-hung boiler: state shown from the queries; season, temperature, power and a day's hours go to the boiler. */
@RunWith(RobolectricTestRunner::class)
class WallHangingFurnaceActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
    }

    @After
    fun tearDown() = t.close()

    /**
     * Reads a label's text as a plain string for the comparisons.
     */
    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun seasonTemperatureHoursAndPower() {
        val row = t.device("1080", "Boiler", 0)
        val boiler = DeviceApi.makeBoiler(t.env.store, row)
        val screen = t.open(WallHangingFurnaceActivity::class.java, row)
        // query 1: on, winter, measured temperatures
        TestEnv.idleUntil { text(screen, R.id.tv_winner_bathroom_temperature) == "41℃" }
        // query 6 after query 1: the boiler's set temperatures
        TestEnv.idleUntil { text(screen, R.id.tv_winner_bathroom_temperature_set) == "45℃" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_content).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_winner_content).visibility)
        assertEquals("52℃", text(screen, R.id.tv_supply_heating_temperature))

        // the weekly hours: Monday all day
        screen.findViewById<View>(R.id.ll_set_time).performClick()
        val setTime = t.next()
        val all = setTime.findViewById<CheckBox>(R.id.checkbox)
        // The checkbox selects every hour, so after saving, Monday's list holds all 24.
        all.performClick()
        setTime.findViewById<View>(R.id.ll_sure).performClick()
        TestEnv.idleUntil { boiler.getAsJsonArray("mondayOpenHourList").size() == 24 }
        setTime.finish()

        // winter -> summer
        screen.findViewById<View>(R.id.ll_summer).performClick()
        // Summer shows the summer panel and stores workModel 0; the bathroom reading of 41℃
        // carries over to the summer label.
        TestEnv.idleUntil { screen.findViewById<View>(R.id.ll_summer_content).visibility == View.VISIBLE }
        assertEquals(0, boiler.get("workModel").asInt)
        assertEquals("41℃", text(screen, R.id.tv_summer_bathroom_temperature))

        // bathroom set temperature one up: the boiler takes it and query 6 shows it
        screen.findViewById<View>(R.id.tv_summer_bathroom_temperature_add).performClick()
        // One press from 45 gives 46, which the label shows once query 6 returns it and which is
        // stored as bathroomTemperatureSet.
        TestEnv.idleUntil { text(screen, R.id.tv_summer_bathroom_temperature_set) == "46℃" }
        assertEquals(46, boiler.get("bathroomTemperatureSet").asInt)

        // off
        screen.findViewById<View>(R.id.iv_switch).performClick()
        TestEnv.idleUntil { screen.findViewById<View>(R.id.ll_not_open).visibility == View.VISIBLE }
        assertEquals("0", boiler.get("power").asString)
    }

    @Test
    fun hoursScreenOpenedBeforeTheFirstReportTakesTheScheduleSwitch() {
        // Started directly with no report yet, so the broadcast is the first schedule value the
        // screen receives.
        val screen = t.driver.start(Intent(t.driver.app, WallHangingFurnaceSetTimeActivity::class.java))
        LocalBroadcastManager.getInstance(t.driver.app).sendBroadcast(Intent("wallHangingIsOpenAll").putExtra("schedule", 0))
        // LocalBroadcastManager delivers through the main looper, so advancing the clock 10 ms
        // lets the broadcast arrive before the visibility is read.
        t.driver.advance(Duration.ofMillis(10))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tabLayout).visibility)
    }
}
