/*
 * Runs the app's home tab under Robolectric and checks it against what the TestEnv servers and
 * store hold. Each test gets a started HomeTab, acts on real views by clicks, and lets the main
 * looper run with tab.idle or TestEnv.idleUntil, which polls a condition while the app's
 * asynchronous work finishes. The checks read either the views or the effects on the far side:
 * store contents, ServerLog lines and saved preferences. The choose and row helpers hold the popup
 * and RecyclerView steps that several tests share. One test captures the routes that cards and the
 * "+" menu open through LostRoutes, and tearDown removes that capture. The weather test replaces
 * the platform Geocoder with CityGeocoder.
 */
package com.evrivex.module_home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_home.HomeTab
import com.evrivex.module_home.LostRoutes
import com.evrivex.module_home.R
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.uiutils.PreferencesUtils
import com.google.gson.Gson
import com.uuzuche.lib_zxing.activity.CaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import standin.ServerLog
import standin.TestEnv
import standin.cloud.DeviceManageApi
import standin.cloud.HomeApi
import standin.gateway.DeviceKind
import java.util.Locale

/** The home tab (HomeFragment) from the app's start with a stored login, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @After
    fun tearDown() {
        // Runs after every test, including those that never install LostRoutes, so route capture
        // set up by one test is removed before the next one starts.
        LostRoutes.uninstall()
    }

    @Test
    fun showsTheHomeItsRoomsAndCardsAndSwitchesToAnotherHome() {
        // start returns the same HomeTab, so calls can be chained as in the other tests, and the
        // fragment's view can be read straight away.
        val tab = HomeTab().start()
        val view = tab.homeFragment().requireView()
        val homeName = view.findViewById<TextView>(R.id.tv_homeName)
        assertEquals("Flat", homeName.text.toString())
        // The rooms are compared as a list, so their order counts: the "Frequently used" page
        // comes first, then the home's own rooms. The cards are compared as key sets, so card
        // order is not checked.
        assertEquals(listOf("Frequently used", "Hall", "Bedroom"), tab.rooms().map { it.room.roomName })
        // The Hall switch is on both the "Frequently used" page and the Hall page, so one device
        // can back two cards.
        assertEquals(setOf("Hall switch"), tab.cards("Frequently used").keys)
        assertEquals(setOf("Gateway", "Hall switch", "Hall lamp", "Curtain"), tab.cards("Hall").keys)
        assertEquals(setOf("Air conditioner", "Music"), tab.cards("Bedroom").keys)
        // texts returns the card's texts in view order: the device name, its state text, then its
        // room.
        assertEquals(listOf("Curtain", "Normal", "Hall"), HomeTab.texts(tab.card("Hall", "Curtain")))

        homeName.performClick()
        tab.idle()
        // The popup is not part of the fragment's view tree, so it is found as the application's
        // most recent popup window.
        val popup = shadowOf(tab.activity.application).latestPopupWindow
        val homes = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The two homes come first and are followed by a management entry, so adapter position 1
        // is the Cottage.
        assertEquals(listOf("Flat", "Cottage", "Home management"), HomeTab.texts(popup.contentView))
        homes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The new home's rooms come back from the server asynchronously, so the test polls until
        // the list changes. Here the Cottage has a single room, Garage.
        TestEnv.idleUntil { tab.rooms().map { it.room.roomName } == listOf("Frequently used", "Garage") }

        assertEquals("Cottage", homeName.text.toString())
        // The chosen home is saved as Gson JSON under the "home" preference. Its id must be the
        // Cottage's placeId in the store, so the choice survives a restart.
        val stored = Gson().fromJson(PreferencesUtils.getString(tab.activity, "home"), HomeBean::class.java)
        assertEquals(tab.cottage.get("placeId").asString, stored.id)
    }

    /** Chooses the item of the "+" popup. */
    private fun choose(tab: HomeTab, item: Int) {
        tab.homeFragment().requireView().findViewById<android.view.View>(R.id.img_add).performClick()
        tab.idle(300) // the "+" acts once taps have stopped for 200 ms
        // The first ListView found in the popup's content is the menu list. Its three entries map
        // to indexes 0 scan, 1 enter ID and 2 discover.
        val list = HomeTab.find<ListView>(shadowOf(tab.activity.application).latestPopupWindow.contentView) { it is ListView }!!
        assertEquals(listOf("Scan code to add", "Enter device ID", "Discover devices"), HomeTab.texts(list))
        // The clicked item uses its index for the child view, the position and the id alike.
        list.performItemClick(list.getChildAt(item), item, item.toLong())
        tab.idle()
    }

    /** "+", the device's ID, its name and room: the room's page on the home tab shows the new device. */
    @Test
    fun aDeviceAddedByItsIdShowsOnItsRoomsPage() {
        val tab = HomeTab().start()
        // A fresh store id is added to a fixed base, so the search code is new to the store on
        // each run.
        val barCode = (305450000L + tab.env.store.newId()).toString()
        // The product has to exist in the store under that code, or the search screen finds
        // nothing to tap.
        DeviceManageApi.addProduct(tab.env.store, barCode, "2", "MSN05", "Two-key switch", 2)
        choose(tab, 1)
        // started.last() is the controller of the activity started most recently, which is the
        // search screen opened by "Enter device ID".
        val search = tab.driver.started.last().get()
        search.findViewById<EditText>(com.lorvanix.R.id.et_search).setText(barCode)
        search.findViewById<android.view.View>(com.lorvanix.R.id.tv_search_search).performClick()
        tab.idle(300)
        row(search.findViewById(com.lorvanix.R.id.recycler_device), 0).performClick()
        // The info screen opens only after the server answers, so the test waits until the app has
        // asked for an activity and then follow starts it.
        TestEnv.idleUntil { shadowOf(tab.driver.app).peekNextStartedActivity() != null }
        val info = tab.driver.follow()
        val rooms = info.findViewById<RecyclerView>(com.lorvanix.R.id.recycler_room)
        // The room list loads after the screen opens. Waiting for two rows makes row 1 exist
        // before it is tapped, and row 1 is the room whose page the last check reads.
        TestEnv.idleUntil { rooms.adapter!!.itemCount == 2 }
        info.findViewById<EditText>(com.lorvanix.R.id.et_name).setText("Bedside switch")
        row(rooms, 1).performClick()
        info.findViewById<android.view.View>(com.lorvanix.R.id.btn_submit).performClick()
        // Each poll runs tab.idle first, so the home tab's queued refresh has run before the
        // Bedroom cards are read.
        TestEnv.idleUntil { tab.idle(); "Bedside switch" in tab.cards("Bedroom") }
    }

    /** The row's view once the list has it, laid out as on screen. */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        // Each poll lays the list out 1080 wide and at most 1920 high, so RecyclerView binds view
        // holders for the items it holds now. findViewHolderForAdapterPosition returns null until
        // that position has a bound holder.
        TestEnv.idleUntil {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
            // The list is given its measured height, capped at 1920, so a position beyond that
            // height would get no holder and the poll would time out.
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCardTapOpensItsDeviceScreenAndPlusOffersScanInputAndDiscovery() {
        val tab = HomeTab().start()
        // seen is set to the number of activities started so far, so only the activities started
        // after this point count as opened routes.
        val routes = LostRoutes.install().also { it.seen = tab.driver.started.size }
        // each card's device screen: its route and the device it is given
        for ((room, name, path) in listOf(
                Triple("Hall", "Hall switch", "/home/activity/switch1Activity"),
                Triple("Hall", "Hall lamp", "/home/activity/lamp1Activity"),
                Triple("Hall", "Curtain", "/home/activity/Curtain1Activity"),
                Triple("Hall", "Gateway", "/personal/activity/gatewayInfoNewActivity"),
                Triple("Bedroom", "Air conditioner", "/home/activity/TemperatureControllerActivity"),
                Triple("Bedroom", "Music", "/home/activity/BGMusicActivity"))) {
            tab.card(room, name).performClick()
            tab.idle()
            // opened gives the route path and the extras of the next capture. The card's device
            // arrives as a Serializable Device under "device".
            val (opened, extras) = routes.opened(tab.driver)
            assertEquals(path, opened)
            assertEquals(name, (extras.getSerializable("device") as Device).deviceName)
        }

        // This local choose shadows the class helper and binds this tab to it.
        fun choose(item: Int) = choose(tab, item)
        choose(1)
        // Entering an ID by hand opens the input route with an empty "sn" extra.
        assertEquals("/add/activity/AddByInputActivity" to "", routes.opened(tab.driver).let { it.first to it.second.getString("sn") })
        choose(2)
        assertEquals("/add/activity/AddByDiscoverActivity", routes.opened(tab.driver).first)

        shadowOf(tab.activity.application).grantPermissions(Manifest.permission.CAMERA)
        choose(0)
        // The scanner is started for a result straight from the activity, not through a route, so
        // it is read from the activity's shadow and not from LostRoutes.
        val scan = shadowOf(tab.activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // what the scanner returns for a code
        shadowOf(tab.activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_string", "305419896"))
        tab.idle()
        // The scanned string is passed on as the "sn" extra of the same input route that manual
        // entry uses.
        assertEquals("/add/activity/AddByInputActivity" to "305419896", routes.opened(tab.driver).let { it.first to it.second.getString("sn") })
    }

    @Test
    @Config(shadows = [CityGeocoder::class])
    fun showsTheWeatherOfTheUsersCityAndItsShortcutsRunASceneAndSwitchALoop() {
        // where the user is: location on, the last fix (the geocoder names its city: CityGeocoder)
        val app = RuntimeEnvironment.getApplication()
        // The grants are made on the application before the home tab starts, so the location
        // lookup can run on first show.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS enabled and a last known fix in place, the app can read a location without
        // waiting for updates. CityGeocoder then turns that fix into an address.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15 })
        // The tab is built without starting it, so the scene and both shortcuts are already in the
        // store when the home screen first loads.
        val tab = HomeTab()
        val scene = HomeApi.addScene(tab.env.store, tab.flat, "Home again", "1")
        HomeApi.addSceneShortcut(tab.env.store, scene)
        // This is a shortcut for loop 1 of the Hall switch, and it shows up below as "Hall switch
        // 1".
        HomeApi.addLoopShortcut(tab.env.store, tab.switch, 1)
        // services runs after start, as in the other tests that need the gateway to act on
        // commands.
        tab.start().services()
        val view = tab.homeFragment().requireView()

        TestEnv.idleUntil { view.findViewById<TextView>(R.id.tv_weather_degree).text.toString() == "22" }
        // ServerLog.last returns the first group of the latest matching log line, which is the
        // cityName sent with getWeather. In Java regex, \w matches only ASCII letters, digits and
        // underscore, so the capture ends at the first other character.
        assertEquals("Hangzhou", ServerLog.last("getWeather .*cityName[\":=]+(\\w+)"))

        val shortcuts = view.findViewById<RecyclerView>(R.id.one_key_recycler)
        assertEquals(listOf("Home again", "Hall switch 1"), HomeTab.texts(shortcuts))
        shortcuts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A scene run only shows on the server, so the test waits for the log line that names this
        // scene's id.
        TestEnv.idleUntil { ServerLog.last("scene ${scene.get("id").asString} (run)") != null }
        shortcuts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The status is read under the store's lock, as every status check in these tests does. It
        // changes only once the command has reached the switch.
        TestEnv.idleUntil { synchronized(tab.env.store) { DeviceKind.status(tab.switch, 1) } == "64" }
    }
}

/** The platform geocoder (a network service) as it answers for the test's location. */
@Implements(Geocoder::class)
class CityGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "Zhejiang"; locality = "Hangzhou\u5e02"; subLocality = "Xihu" })
}
