/*
 * Signs in a new user whose home has one gateway, makes that home current, opens the discovery
 * screen directly and picks the gateway from the dialog the screen shows. The gateway record's
 * passive field in the store follows the screen. It is 1 once the hint is visible after the pick,
 * and 0 after back is pressed and the driver's clock has run. The textView helper finds the dialog
 * row by the gateway's code.
 */
package com.lorvanix.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.lorvanix.R
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.TestEnv
import standin.cloud.Homes
import java.time.Duration

/** The older discovery screen (nothing starts it in the app): pick the gateway, it takes new devices until back. */
@RunWith(RobolectricTestRunner::class)
class AddByDiscoverActivityTest {
    @Test
    fun pickedGatewayTakesNewDevicesUntilBack() {
        val env = TestEnv.start()
        val driver = AppDriver()
        val userId = "u" + env.store.newId()
        val home = Homes.addHome(env.store, userId, "Home")
        // The gateway code is the new id as eight uppercase hex digits, for example id 26 gives
        // "0000001A".
        val gateway = Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "1037", "1037")
        PreferencesUtils.putString(driver.app, "user_token", "token")
        PreferencesUtils.putString(driver.app, "USERID", userId)
        BaseApplication.getInstance().currentHome = GsonUtils.gson.fromJson(Homes.homeView(env.store, home), HomeBean::class.java)

        val screen = driver.start(Intent(driver.app, AddByDiscoverActivity::class.java))
        val code = gateway.get("gatewayCode").asString
        // Polls until the latest dialog is showing and contains a view with the gateway's code.
        // While no dialog exists yet the check is null, which counts as false and keeps the loop
        // going.
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textView(it.window!!.decorView, code) != null } == true }
        var item: View? = textView(ShadowDialog.getLatestDialog().window!!.decorView, code)
        // The matching text view may sit inside a clickable row, so the walk climbs parents until
        // it reaches a clickable view. If it reaches the root without one, item is null and the !!
        // below fails the test.
        while (item != null && !item.isClickable) {
            item = item.parent as? View
        }
        item!!.performClick()

        TestEnv.idleUntil { screen.findViewById<View>(R.id.tv_hint).visibility == View.VISIBLE }
        assertEquals(1, gateway.get("passive").asInt)
        screen.onBackPressed()
        TestEnv.idleUntil { screen.isFinishing }
        // Advancing by zero runs whatever is already due on the driver's clock before passive is
        // read again.
        driver.advance(Duration.ZERO)
        assertEquals(0, gateway.get("passive").asInt)
        assertTrue(screen.isFinishing)
    }

    /**
     * Depth-first search that checks root first, then its children in index order, and returns the
     * first TextView whose text equals text exactly, or null.
     */
    private fun textView(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                textView(root.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }
}
