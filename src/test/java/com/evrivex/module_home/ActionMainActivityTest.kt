package com.evrivex.module_home

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The module's own launcher screen, which nothing in the app starts: it shows the home tab when started. */
@RunWith(RobolectricTestRunner::class)
class ActionMainActivityTest {
    @Test
    fun showsTheHomeTabOfTheSignedInUser() {
        val tab = HomeTab().start(ActionMainActivity::class.java)

        assertEquals("Flat", tab.homeFragment().requireView().findViewById<TextView>(R.id.tv_homeName).text.toString())
        assertEquals(setOf("Air conditioner", "Music"), tab.cards("Bedroom").keys)
    }
}
