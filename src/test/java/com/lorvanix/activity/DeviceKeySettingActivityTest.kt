package com.lorvanix.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.GsonUtils
import com.lorvanix.R
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.TestEnv
import standin.cloud.Homes
import standin.cloud.Store
import java.time.Duration

/** Naming a device's keys (loops): a name of one's own, or one of the server's default names. */
@RunWith(RobolectricTestRunner::class)
class DeviceKeySettingActivityTest {
    private lateinit var env: StandIns
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        env = TestEnv.start()
        driver = AppDriver()
    }

    @Test
    fun keysAreRenamedByTypedAndByDefaultNames() {
        val home = Homes.addHome(env.store, "u" + env.store.newId(), "Home")
        val gateway = Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "37", "MSN03")
        val row = Homes.addDevice(env.store, gateway, "2", 305450000L + env.store.newId(), "Two-key switch", 2)
        val device = GsonUtils.gson.fromJson(Homes.deviceView(env.store, row), Device::class.java)
        val screen = driver.start(Intent(driver.app, DeviceKeySettingActivity::class.java).putExtra("device", device))
        val keys = screen.findViewById<RecyclerView>(R.id.recycler_actions)
        assertEquals(2, keys.adapter!!.itemCount)

        // key 1: "Custom name", typed
        key(keys, 0).performClick()
        clickText(ShadowDialog.getLatestDialog(), "Custom name")
        val input = ShadowDialog.getLatestDialog()
        find(input.window!!.decorView) { it is EditText }.let { (it as EditText).setText("Reading") }
        clickText(input, "Confirm")
        // key 2: one of the server's names
        key(keys, 1).performClick()
        clickText(ShadowDialog.getLatestDialog(), "Voice name")
        TestEnv.idleUntil { ShadowDialog.getLatestDialog().isShowing && textIn(ShadowDialog.getLatestDialog(), "Fan") }
        clickText(ShadowDialog.getLatestDialog(), "Fan")

        TestEnv.idleUntil { loopName(row, 2) == "Fan" && loopName(row, 1) == "Reading" }
        assertEquals("Reading", key(keys, 0).findViewById<TextView>(R.id.tv_action).text.toString())
        assertEquals("Key 2", key(keys, 1).findViewById<TextView>(R.id.tv_action_label).text.toString())
    }

    private fun loopName(device: com.google.gson.JsonObject, loop: Int): String? = synchronized(env.store) {
        device.getAsJsonArray("loopDates").map { it.asJsonObject }
            .first { it.get("loopNumber").asInt == loop }.let { Store.str(it, "loopName") }
    }

    private fun key(list: RecyclerView, position: Int): View {
        driver.advance(Duration.ZERO)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun textIn(dialog: Dialog, text: String) =
        findOrNull(dialog.window!!.decorView) { it is TextView && it.text.toString() == text } != null

    /** Taps the dialog's entry or button that shows the text. */
    private fun clickText(dialog: Dialog, text: String) {
        var view: View? = find(dialog.window!!.decorView) { it is TextView && it.text.toString() == text }
        while (view != null && !view.isClickable) {
            view = view.parent as? View
        }
        view!!.performClick()
        driver.advance(Duration.ZERO)
    }

    private fun find(root: View, test: (View) -> Boolean): View =
        findOrNull(root, test) ?: throw AssertionError("not in the dialog")

    private fun findOrNull(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findOrNull(root.getChildAt(i), test)?.let { return it }
            }
        }
        return null
    }
}
