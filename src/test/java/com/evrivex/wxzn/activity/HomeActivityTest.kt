/*
 * Starts HomeActivity through HomeTab and checks the bottom navigation and the back handling. For
 * each tab, the first test finds the nav-graph destination that carries the tab's deep link and
 * checks its fragment class. Where that class is on the classpath, it selects the tab and reads
 * the shown fragment from the nav host. Two back presses then show the exit dialog, and Confirm
 * finishes the activity. The second test spaces the presses past the window, so no dialog appears.
 */
package com.evrivex.wxzn.activity

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.evrivex.module_home.HomeTab
import com.evrivex.module_home.fragment.HomeFragment
import com.evrivex.wxzn.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main tabs after login: the bottom navigation and the exit on back. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /** The tabs, the deep link each navigates by, and the fragment the graph opens for it. */
    private val tabs = listOf(
        Triple(R.id.action_scene, "android-app://module_scene/sceneFragment", "com.evrivex.module_scene.fragment.SceneFragment"),
        Triple(R.id.action_personal, "android-app://module_scene/personalFragment", "com.evrivex.module_personal.fragment.PersonalFragment"),
        Triple(R.id.action_home, "android-app://module_home/homeFragment", HomeFragment::class.java.name))

    @Test
    fun bottomTabsNavigateByDeepLinkAndBackTwiceAsksThenExits() {
        val tab = HomeTab().start()
        val activity = tab.activity as HomeActivity
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
        val home = tab.homeFragment()
        // The graph opens on the home destination.
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        assertTrue(home.isVisible)

        val navView = activity.findViewById<BottomNavigationView>(R.id.navigation)
        // Home is last in the list, so the loop ends with the home tab selected, which the checks
        // after the loop rely on.
        for ((item, link, fragment) in tabs) {
            // first throws if no destination has the link, and the cast fails unless it is a
            // fragment destination.
            val destination = nav.graph.first { it.hasDeepLink(Uri.parse(link)) } as FragmentNavigator.Destination
            assertEquals(fragment, destination.className)
            // each tab whose fragment is in the build opens it
            if (runCatching { Class.forName(fragment) }.isFailure) continue
            navView.selectedItemId = item
            // Lets the navigation transaction run before the current destination is read.
            tab.idle()
            assertEquals(destination.id, nav.currentDestination!!.id)
            // The activity's primary navigation fragment is the nav host, and the host's own
            // primary child is the fragment on screen.
            assertEquals(fragment, activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.primaryNavigationFragment!!.javaClass.name)
        }
        // back on the home tab the same fragment shows again, with its rooms
        assertSame(home, tab.homeFragment())
        assertTrue(home.isVisible)

        activity.onBackPressed()
        // One press only arms the exit rule.
        assertNull(exitDialog(activity))
        activity.onBackPressed()
        val dialog = exitDialog(activity)
        assertNotNull(dialog)
        assertFalse(activity.isFinishing)
        // Confirm is found by its string resource, and the !! fails the test if it is absent.
        HomeTab.find<TextView>(dialog!!.window!!.decorView) { it is TextView && it.text == activity.getString(R.string.dialog_confirm) }!!
            .performClick()
        tab.idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun backPressesMoreThanTwoSecondsApartDoNotAskToExit() {
        val tab = HomeTab().start()
        val activity = tab.activity

        activity.onBackPressed()
        // 2200 ms is past the two-second window the test name describes, so the second press
        // counts as a first press again.
        tab.idle(2200) // the rule reads the clock of blankj TimeUtils, which Robolectric runs (robolectric.properties)
        activity.onBackPressed()

        assertNull(exitDialog(activity))
        assertFalse(activity.isFinishing)
    }

    /**
     * Returns the latest dialog that is still showing and contains the exit tip, or null if there
     * is none.
     */
    private fun exitDialog(activity: Activity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && HomeTab.texts(it.window!!.decorView).contains(activity.getString(R.string.app_dialog_exit_tip))
    }
}
