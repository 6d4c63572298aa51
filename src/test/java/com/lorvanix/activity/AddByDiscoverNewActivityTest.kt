/*
 * Each test starts from a signed-in user whose home has one room and one gateway, kept both in
 * preferences and as the application's current home. The screen is opened through its router path.
 * The test waits until the gateway list holds one entry, and btn_submit then starts the search. A
 * product counts as near when its record carries a near property equal to the gateway's gatewayId.
 * One test finds a device and saves it. The other finds nothing, then adds a device and retries.
 * runUntil mixes idling, a short real sleep and clock advances, so that both server answers and
 * the screen's timers make progress.
 */
package com.lorvanix.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.lorvanix.R
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.TestEnv
import standin.cloud.DeviceManageApi
import standin.cloud.Homes
import standin.cloud.Store
import java.time.Duration

/** Add by discovery from the home tab's "+" popup: the gateway stand-in finds the devices near it, they are saved to the place. */
@RunWith(RobolectricTestRunner::class)
class AddByDiscoverNewActivityTest {
    private lateinit var env: StandIns
    private lateinit var driver: AppDriver
    private lateinit var home: com.google.gson.JsonObject
    private lateinit var gateway: com.google.gson.JsonObject

    @Before
    fun signedInWithAHome() {
        env = TestEnv.start()
        driver = AppDriver()
        val userId = "u" + env.store.newId()
        home = Homes.addHome(env.store, userId, "Home")
        Homes.addRoom(env.store, home, "Hall")
        gateway = Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "1037", "MSN11")
        // what the login stores and HomeFragment keeps of the current home
        PreferencesUtils.putString(driver.app, "user_token", "token")
        PreferencesUtils.putString(driver.app, "USERID", userId)
        val homeBean = GsonUtils.gson.fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        PreferencesUtils.putString(driver.app, "home", GsonUtils.gson.toJson(homeBean))
        BaseApplication.getInstance().currentHome = homeBean
    }

    @Test
    fun findsTheDevicesNearTheGatewayAndSavesThemToThePlace() {
        // Adding the new id to a fixed base gives each product a distinct bar code, for example id
        // 7 gives "305419007".
        val barCode = (305419000L + env.store.newId()).toString()
        DeviceManageApi.addProduct(env.store, barCode, "1", "MSN01", "Hall switch", 1)
            .addProperty("near", Store.str(gateway, "gatewayId"))

        val screen = openByRoute()
        // The one gateway must be listed before btn_submit starts the search.
        TestEnv.idleUntil { screen.findViewById<RecyclerView>(R.id.rv_gateway).adapter!!.itemCount == 1 }
        screen.findViewById<View>(R.id.btn_submit).performClick()

        val found = screen.findViewById<RecyclerView>(R.id.rv_add)
        // Found devices fill rv_add, and step 3 must be showing along with them.
        runUntil { found.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_step3).visibility)
        driver.advance(Duration.ofSeconds(2)) // the button takes one tap per 2 s
        // The same btn_submit now saves the found device. Step 4's text then includes the count
        // "1".
        screen.findViewById<View>(R.id.btn_submit).performClick()

        runUntil { screen.findViewById<View>(R.id.ll_step4).visibility == View.VISIBLE }
        assertTrue(screen.findViewById<TextView>(R.id.tv_step4).text.contains("1"))
        // The saved record is looked up by bar code and must belong to the home's placeId and to
        // the searched gateway.
        val device = env.store.first("devices") { barCode == Store.str(it, "barCode") }
        assertNotNull(device)
        assertEquals(Store.str(home, "placeId"), Store.str(device, "homeId"))
        assertEquals(Store.str(gateway, "gatewayId"), Store.str(device, "gatewayId"))
    }

    @Test
    fun nothingFoundShowsTheNotFoundScreenAndRetrySearchesAgain() {
        val screen = openByRoute()
        TestEnv.idleUntil { screen.findViewById<RecyclerView>(R.id.rv_gateway).adapter!!.itemCount == 1 }
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // With no product near the gateway, the search ends in the not-found view, which shows
        // btn_retry.
        runUntil { screen.findViewById<View>(R.id.ll_step2_notfind).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_retry).visibility)

        // a device is switched on near the gateway, then the user retries
        val barCode = (305420000L + env.store.newId()).toString()
        DeviceManageApi.addProduct(env.store, barCode, "1", "MSN01", "Porch switch", 1)
            .addProperty("near", Store.str(gateway, "gatewayId"))
        // Retry searches again. The new device is found and step 3 shows, while the not-found view
        // is made INVISIBLE rather than GONE and btn_submit is visible again.
        screen.findViewById<View>(R.id.btn_retry).performClick()

        val found = screen.findViewById<RecyclerView>(R.id.rv_add)
        runUntil { found.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_step3).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ll_step2_notfind).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_submit).visibility)
    }

    /** The home tab's popup: RouterUtil.build("/add/activity/AddByDiscoverActivity").launch(). */
    private fun openByRoute(): AddByDiscoverNewActivity {
        // The started activity may be recorded only later, so the test idles until Robolectric
        // holds it and then has the driver create it.
        RouterUtil.build("/add/activity/AddByDiscoverActivity").launch()
        TestEnv.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }
        return driver.follow() as AddByDiscoverNewActivity
    }

    /** Lets the screen's 1 s timers run while the stand-ins answer (virtual time, a second per step). */
    private fun runUntil(condition: () -> Boolean) {
        // Up to 60 rounds, each 100 ms of real sleep and 500 ms of virtual time. That gives the
        // condition about 30 s of screen time and at least 6 s of wall time before the final check
        // fails with "timed out".
        for (i in 0 until 60) {
            if (condition()) return
            TestEnv.idleUntil { true }
            Thread.sleep(100)
            driver.advance(Duration.ofMillis(500))
        }
        assertTrue("timed out", condition())
    }
}
