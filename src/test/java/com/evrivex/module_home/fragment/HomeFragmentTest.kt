package com.evrivex.module_home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import standin.TestEnv

/** The home tab (HomeFragment) from the app's start with a stored login, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @After
    fun tearDown() {
        LostRoutes.uninstall()
    }

    @Test
    fun showsTheHomeItsRoomsAndCardsAndSwitchesToAnotherHome() {
        val tab = HomeTab().start()
        val view = tab.homeFragment().requireView()
        val homeName = view.findViewById<TextView>(R.id.tv_homeName)
        assertEquals("Flat", homeName.text.toString())
        assertEquals(listOf("Frequently used", "Hall", "Bedroom"), tab.rooms().map { it.room.roomName })
        assertEquals(setOf("Hall switch"), tab.cards("Frequently used").keys)
        assertEquals(setOf("Gateway", "Hall switch", "Hall lamp", "Curtain"), tab.cards("Hall").keys)
        assertEquals(setOf("Air conditioner", "Music"), tab.cards("Bedroom").keys)
        assertEquals(listOf("Curtain", "Normal", "Hall"), HomeTab.texts(tab.card("Hall", "Curtain")))

        homeName.performClick()
        tab.idle()
        val popup = shadowOf(tab.activity.application).latestPopupWindow
        val homes = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Flat", "Cottage", "Home management"), HomeTab.texts(popup.contentView))
        homes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestEnv.idleUntil { tab.rooms().map { it.room.roomName } == listOf("Frequently used", "Garage") }

        assertEquals("Cottage", homeName.text.toString())
        val stored = Gson().fromJson(PreferencesUtils.getString(tab.activity, "home"), HomeBean::class.java)
        assertEquals(tab.cottage.get("placeId").asString, stored.id)
    }

    @Test
    fun aCardTapOpensItsDeviceScreenAndPlusOffersScanInputAndDiscovery() {
        val tab = HomeTab().start()
        val routes = LostRoutes.install()
        // the device screens are other issues' work: their routes and the device they are given
        for ((room, name, path) in listOf(
                Triple("Hall", "Hall switch", "/home/activity/switch1Activity"),
                Triple("Hall", "Hall lamp", "/home/activity/lamp1Activity"),
                Triple("Hall", "Curtain", "/home/activity/Curtain1Activity"),
                Triple("Hall", "Gateway", "/personal/activity/gatewayInfoNewActivity"),
                Triple("Bedroom", "Air conditioner", "/home/activity/TemperatureControllerActivity"),
                Triple("Bedroom", "Music", "/home/activity/BGMusicActivity"))) {
            tab.card(room, name).performClick()
            tab.idle()
            val (opened, extras) = routes.opened(tab.driver)
            assertEquals(path, opened)
            assertEquals(name, (extras.getSerializable("device") as Device).deviceName)
        }

        val add = tab.homeFragment().requireView().findViewById<android.view.View>(R.id.img_add)
        fun choose(item: Int) {
            add.performClick()
            tab.idle(300) // the "+" acts once taps have stopped for 200 ms
            val list = HomeTab.find<ListView>(shadowOf(tab.activity.application).latestPopupWindow.contentView) { it is ListView }!!
            assertEquals(listOf("Scan code to add", "Enter device ID", "Discover devices"), HomeTab.texts(list))
            list.performItemClick(list.getChildAt(item), item, item.toLong())
            tab.idle()
        }
        choose(1)
        assertEquals("/add/activity/AddByInputActivity" to "", routes.opened(tab.driver).let { it.first to it.second.getString("sn") })
        choose(2)
        assertEquals("/add/activity/AddByDiscoverActivity", routes.opened(tab.driver).first)

        shadowOf(tab.activity.application).grantPermissions(Manifest.permission.CAMERA)
        choose(0)
        val scan = shadowOf(tab.activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // what the scanner returns for a code
        shadowOf(tab.activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result_string", "305419896"))
        tab.idle()
        assertEquals("/add/activity/AddByInputActivity" to "305419896", routes.opened(tab.driver).let { it.first to it.second.getString("sn") })
    }
}
