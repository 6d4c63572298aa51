package com.evrivex.module_home.activity

import android.content.Intent
import android.widget.TextView
import com.evrivex.module_home.R
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Device connection check: its three steps run on a 10 s countdown and end in the cannot-connect hint. */
@RunWith(RobolectricTestRunner::class)
class ConnectInspectActivityTest {
    @Test
    fun stepsEndInTheHint() {
        val driver = AppDriver()
        val screen = driver.start(Intent(driver.app, ConnectInspectActivity::class.java))
        val hint = screen.findViewById<TextView>(R.id.errHint)
        assertEquals("", hint.text.toString())
        driver.advance(Duration.ofSeconds(5))
        assertEquals("", hint.text.toString())
        // the countdown's ticks run on the looper's clock (a generous wait: RxJava spaces periodic ticks by the wall clock)
        driver.advance(Duration.ofSeconds(60))
        assertEquals(screen.getString(R.string.home_voice_cannot_connect), hint.text.toString())
    }
}
