/*
 * Robolectric tests for a product stored with activated set to false. When the add screen's model
 * adds it, an ActivationHintDialog appears under the tag "javaClass". Tapping confirm then stores
 * the device under the chosen name and room. hintShown does the shared setup for both tests: it
 * adds a gateway and the product, publishes the home, opens AddDeviceInfoActivity and calls
 * addDevice on its model. JUnit builds a new instance for each test, so each test gets its own
 * home, room and bar code from the field initialisers.
 */
package com.lorvanix.dialog

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.lorvanix.R
import com.lorvanix.activity.AddDeviceInfoActivity
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv
import standin.cloud.DeviceManageApi
import standin.cloud.Homes
import standin.cloud.Store
import java.time.Duration

/** A device not activated yet: the add screen's model asks with the activation hint, confirm adds it by force; a recreated screen keeps the hint. */
@RunWith(RobolectricTestRunner::class)
class ActivationHintDialogTest {
    private val env = TestEnv.start()
    private val driver = AppDriver()
    private val home = Homes.addHome(env.store, "u" + env.store.newId(), "Home")
    private val room = Homes.addRoom(env.store, home, "Porch")
    /**
     * The bar code is derived from the store's newId, like the home's user name, so each test
     * instance has a value of its own.
     */
    private val barCode = (305460000L + env.store.newId()).toString()

    /** The add screen with the hint its model shows for the device. */
    private fun hintShown(): AddDeviceInfoActivity {
        // The gateway's id is the store's next id printed as eight upper-case hex digits; for
        // example, 26 gives 0000001A.
        Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "37", "MSN03")
        // Storing activated as false on the product is what makes the model ask with the hint
        // instead of adding the device straight away.
        DeviceManageApi.addProduct(env.store, barCode, "44", "MSN44", "Spot lamp", 1).addProperty("activated", false)
        // The home is passed through Gson into a HomeBean. It is then kept both in preferences
        // under "home" and as BaseApplication's current home.
        val homeBean = GsonUtils.gson.fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        PreferencesUtils.putString(driver.app, "home", GsonUtils.gson.toJson(homeBean))
        BaseApplication.getInstance().currentHome = homeBean
        val item = AddDeviceTypeBean()
        item.barCode = barCode
        item.deviceType = "44"
        item.deviceName = "Spot lamp"
        val info = driver.start(Intent(driver.app, AddDeviceInfoActivity::class.java).putExtra("item", item)) as AddDeviceInfoActivity
        // Waits until the room list shows the home's single room, so the screen has finished
        // loading before its model is driven.
        TestEnv.idleUntil { info.findViewById<RecyclerView>(R.id.recycler_room).adapter!!.itemCount == 1 }

        // Calls the model directly rather than through the screen's widgets. The room id is taken
        // from the stored room row.
        info.viewModel.addDevice(item, "1", false, "Porch lamp", Store.str(room, "id")!!)
        // The hint counts as shown only once the dialog's view exists; the fragment merely being
        // added is not enough.
        TestEnv.idleUntil { info.supportFragmentManager.findFragmentByTag("javaClass")?.view != null }
        return info
    }

    @Test
    fun confirmingTheHintAddsTheDeviceByForce() {
        val info = hintShown()
        val dialog = info.supportFragmentManager.findFragmentByTag("javaClass") as ActivationHintDialog
        assertEquals(info.getString(R.string.add_activation_hint), dialog.requireView().findViewById<TextView>(R.id.tv_hint).text)
        // Before the confirm, no device row with this bar code exists, so any row found afterwards
        // comes from the confirm.
        assertNull(env.store.first("devices") { barCode == Store.str(it, "barCode") })

        dialog.requireView().findViewById<TextView>(R.id.confirmActivation).performClick()
        // Runs tasks posted by the click and starts any activity the app asked for.
        driver.advance(Duration.ZERO)
        // The add completes asynchronously, so the store is polled until the row appears.
        TestEnv.idleUntil { env.store.first("devices") { barCode == Store.str(it, "barCode") } != null }
        val device = env.store.first("devices") { barCode == Store.str(it, "barCode") }!!
        assertEquals("Porch lamp", Store.str(device, "deviceName"))
        assertEquals(Store.str(room, "id"), Store.str(device, "roomId"))
    }

    @Test
    fun theHintIsShownAgainWhenTheScreenIsRecreated() {
        hintShown()
        // The last started controller is the add screen that hintShown opened. Recreating it
        // builds a new instance, and the fragment manager restores the dialog under the same tag.
        val again = driver.started.last().recreate().get() as AddDeviceInfoActivity
        driver.advance(Duration.ZERO)
        val dialog = again.supportFragmentManager.findFragmentByTag("javaClass") as ActivationHintDialog
        assertEquals(again.getString(R.string.add_activation_hint), dialog.requireView().findViewById<TextView>(R.id.tv_hint).text)
    }
}
