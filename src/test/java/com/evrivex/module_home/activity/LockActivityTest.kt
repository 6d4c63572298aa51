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
        TestEnv.idleUntil { row.has("lockMatched") }
        pair.finish()

        lock.findViewById<View>(R.id.openLock).performClick()
        TestEnv.idleUntil { row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("status").asString == "64" }
        assertEquals("1", row.getAsJsonObject("controlResult").getAsJsonArray("list")[0].asJsonObject.get("loopNumber").asString)
    }
}
