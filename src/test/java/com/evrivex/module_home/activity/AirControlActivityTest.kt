/*
 * Drives the thermostat address list end to end. From a device row it opens the list, reaches the
 * add screen from the right menu, saves indoor address 3 and outdoor address 12, and checks for
 * one record in the store's "airLinks" collection. The add screen's result code is then passed
 * back to the list, whose row must show both numbers. Tapping the row opens the thermostat with
 * that pair, and a confirmed long press empties both the list and the store.
 */
package com.evrivex.module_home.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_home.R
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestEnv

/** Thermostat address list: add a pair through AddAirAddressActivity, open the thermostat with it, delete it. */
@RunWith(RobolectricTestRunner::class)
class AirControlActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
        // Registered before the list opens, since the row tap later expects a
        // TemperatureControllerActivity.
        DeviceTesting.route("/home/activity/TemperatureControllerActivity", TemperatureControllerActivity::class.java)
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun addOpenAndDeleteAnAddressPair() {
        val row = t.device("107C", "Office thermostat", 0)
        val list = t.open(AirControlActivity::class.java, row)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_device)

        list.findViewById<View>(com.example.lib_common.R.id.btn_right_menu2).performClick()
        val add = t.next()
        add.findViewById<EditText>(R.id.et_add_indooraddress).setText("3")
        add.findViewById<EditText>(R.id.et_add_outdooraddress).setText("12")
        add.findViewById<View>(R.id.btn_add).performClick()
        // The store is checked only once the add screen is finishing.
        TestEnv.idleUntil { add.isFinishing }
        assertEquals(1, t.env.store.all("airLinks").size)
        // the result reaches the list, which loads the pair again
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult?.intent
            ?: android.content.Intent(list, AddAirAddressActivity::class.java), shadowOf(add).resultCode, null)
        TestEnv.idleUntil { recycler.adapter!!.itemCount == 1 }
        // An unspecified measure and a 1080x1920 layout create the row views; before this,
        // getChildAt(0) has no child to return.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val item = recycler.getChildAt(0) as QMUICommonListItemView
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assert(item.text.toString().contains("3") && item.text.toString().contains("12"))

        item.performClick()
        val thermostat = t.next() as TemperatureControllerActivity
        assertEquals("3", thermostat.device.indoorAddress)
        assertEquals("12", thermostat.device.outdoorAddress)

        item.performLongClick()
        t.dialogClick(list.getString(com.example.lib_common.R.string.dialog_confirm))
        TestEnv.idleUntil { recycler.adapter!!.itemCount == 0 }
        // Checks that the delete reached the store, not only the adapter.
        assertEquals(0, t.env.store.all("airLinks").size)
    }
}
