package com.zalrivia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.utils.RouterUtil
import com.zalrivia.activity.HouseDetailsActivity
import com.zalrivia.activity.HouseHomeActivity
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.TestEnv
import standin.cloud.Store
import java.time.Duration

/** House types (com.zalrivia), from the route module_place's AddHouseholdActivity opens for a result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HouseTypeTest {
    private lateinit var store: Store
    private lateinit var driver: AppDriver
    private lateinit var caller: Caller

    @Before
    fun setUp() {
        store = TestEnv.start().store
        driver = AppDriver()
        caller = Robolectric.buildActivity(Caller::class.java).setup().get()
    }

    @Test
    fun pickHouseTypeSeeItsDevicesAndChooseIt() {
        // AddHouseholdActivity.selectHouse()
        RouterUtil.build("/housetype/activity/houseHomeActivity").launch(caller, REQUEST_CODE)
        val home = driver.follow() as HouseHomeActivity
        TestEnv.idleUntil { rv(home, R.id.house_home_rv).childCount == 2 }
        assertEquals("One bedroom, one living room", text(rv(home, R.id.house_home_rv).getChildAt(0), R.id.item_house_home_name_tv))
        assertEquals("2 rooms/7 devices", text(rv(home, R.id.house_home_rv).getChildAt(0), R.id.item_house_home_number_tv))
        driver.screenshot(home)

        rv(home, R.id.house_home_rv).getChildAt(0).performClick()
        val details = driver.follow() as HouseDetailsActivity
        TestEnv.idleUntil { rv(details, R.id.house_details_recyclerView).adapter!!.itemCount == 2 }
        driver.screenshot(details)
        assertEquals("House type: One bedroom, one living room", text(details, R.id.house_details_name_tv))
        assertEquals("7 devices", text(details, R.id.house_details_number_tv))
        assertEquals("Total ¥1913.00", text(details, R.id.house_details_all_price_tv))
        val bedroom = rv(details, R.id.house_details_recyclerView).getChildAt(1)
        assertEquals("Room: Bedroom", text(bedroom, R.id.item_house_details_name_tv))
        assertEquals(3, rv(bedroom, R.id.item_house_details_recyclerView).childCount)
        driver.screenshot(details)

        // every device of the house type, one line per model with its count
        details.findViewById<View>(R.id.house_details_show_tv).performClick()
        idle()
        val dialog = dialog(details)
        assertEquals("Device details（7 devices）", text(dialog.view!!, R.id.dialog_house_details_look_device_number_tv))
        assertEquals("Total ¥1913.00", text(dialog.view!!, R.id.dialog_house_details_look_device_all_price_tv))
        val lines = rv(dialog.view!!, R.id.dialog_house_details_look_device_rv)
        assertEquals(6, lines.childCount)
        assertEquals("Ceiling light ¥299.00", text(lines.getChildAt(0), R.id.dialog_item_house_details_look_device_btn))
        assertEquals("×2=¥598.00", text(lines.getChildAt(0), R.id.dialog_item_house_details_look_device_tv))
        dialog.view!!.findViewById<View>(R.id.dialog_house_details_look_device_confrim).performClick()
        idle()

        details.findViewById<View>(R.id.house_details_choice_btn).performClick()
        returnResult(details, home)
        returnResult(home, caller)
        // what AddHouseholdActivity.onActivityResult reads
        assertEquals(REQUEST_CODE, caller.requestCode)
        assertEquals(Activity.RESULT_OK, caller.resultCode)
        val bean = caller.data!!.getParcelableExtra<HouseDetailsBean>("houseDetailsBean")!!
        assertEquals("One bedroom, one living room", bean.houseTypeName)
        assertEquals(houseTypeId("One bedroom, one living room"), bean.houseTypeId!!.toLong())
    }

    // ---- helpers ----

    private fun houseTypeId(name: String): Long =
        store.first("houseTypes") { name == Store.str(it, "houseTypeName") }.get("id").asLong

    /** Hands the finished child's result to the activity that started it, as Android does. */
    private fun returnResult(child: Activity, parent: Activity) {
        idle()
        assertTrue(child.isFinishing)
        val shadow = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    private fun dialog(activity: FragmentActivity): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rv(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    private fun rv(view: View, id: Int): RecyclerView = view.findViewById(id)

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Stands for AddHouseholdActivity (module_place), which opens the route for a result. */
    class Caller : FragmentActivity() {
        var requestCode = 0
        var resultCode = 0
        var data: Intent? = null

        @Deprecated("as the caller overrides it")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            this.requestCode = requestCode
            this.resultCode = resultCode
            this.data = data
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
