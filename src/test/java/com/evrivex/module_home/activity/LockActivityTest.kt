/*
 * Checks two door-lock screens against the status stored in the device row. The first test pairs a
 * lock through the pairing screen and then opens it. The second types digits on a keypad lock and
 * shows that nine digits send nothing while ten open the lock. It then starts the same screen in
 * password-setting mode. Results are read from the first entry of the row's controlResult list,
 * whose status becomes "64" once the lock has been opened.
 */
package com.evrivex.module_home.activity

import android.view.View
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv

/** Door locks: open; a 103A lock not yet paired asks to pair through LockPairActivity first. */
@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun pairsThenOpens() {
        val row = t.device("103A", "Front door", 1)
        val lock = t.open(LockActivity::class.java, row)
        // not paired: the screen offers pairing on opening
        t.dialogClick(lock.getString(com.example.lib_common.R.string.dialog_confirm))
        val pair = t.next()
        pair.findViewById<View>(R.id.lock_pair).performClick()
        // Pairing writes lockMatched onto the row; finishing the pairing screen puts the lock
        // screen in front again.
        TestEnv.idleUntil { row.has("lockMatched") }
        pair.finish()

        lock.findViewById<View>(R.id.openLock).performClick()
        TestEnv.idleUntil { row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("status").asString == "64" }
        assertEquals("1", row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("loopNumber").asString)
    }

    @Test
    fun keypadOpensAfterTenDigitsAndSetsThePassword() {
        val row = t.device("1064", "Back door", 1)
        val lock = t.open(Lock2Activity::class.java, row)
        val digits = intArrayOf(R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6,
            R.id.num7, R.id.num8, R.id.num9)
        // Presses keys 1 to 9, which is nine digits, and the field masks each one with an
        // asterisk.
        for (i in 1..9) lock.findViewById<View>(digits[i]).performClick()
        assertEquals("*********", lock.findViewById<android.widget.TextView>(R.id.lock_password).text.toString())
        // nine digits: nothing goes to the lock
        lock.findViewById<View>(R.id.openLock).performClick()
        // Idles, sleeps half a second and idles the main looper again, so any late send would have
        // reached the row before the status is checked to still be "0".
        TestEnv.idleUntil { true }
        Thread.sleep(500)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("0", row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("status").asString)
        lock.findViewById<View>(R.id.num0).performClick()
        lock.findViewById<View>(R.id.openLock).performClick()
        TestEnv.idleUntil { row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("status").asString == "64" }

        val set = t.driver.start(android.content.Intent(t.driver.app, Lock2Activity::class.java)
            .putExtra("device", t.deviceBean(row)).putExtra("set_password", true))
        // Types ten digits; delete then removes the last 8 and 9 takes its place, so the saved
        // password ends in 89, which shows that delete removes a single digit.
        for (d in "5550123488") set.findViewById<View>(digits[d - '0']).performClick()
        set.findViewById<View>(R.id.numdel).performClick()
        set.findViewById<View>(R.id.num9).performClick()
        set.findViewById<View>(R.id.openLock).performClick()
        TestEnv.idleUntil { row.has("lockPassword") }
        assertEquals("5550123489", row.get("lockPassword").asString)
    }
}
