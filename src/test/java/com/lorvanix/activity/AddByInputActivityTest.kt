/*
 * Covers adding by bar code, scanned or typed, all the way to the record in the store. Setup signs
 * in a user whose home has two rooms and a gateway, and it loads the server's type relation list
 * before any screen opens. Each screen is reached the way the app reaches it. A route launch or a
 * row tap records a start, follow or tap waits for that record, and the driver creates the
 * activity. AddDeviceInfoActivity's result is handed back to the search screen by hand. rowOf lays
 * lists out at 1080 px wide so their rows exist, and click advances 300 ms so debounced buttons
 * act.
 */
package com.lorvanix.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_personal.Signed
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorvanix.R
import com.uuzuche.lib_zxing.activity.CaptureActivity
import harness.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import standin.ServerLog
import standin.StandIns
import standin.TestEnv
import standin.cloud.DeviceManageApi
import standin.cloud.Homes
import standin.cloud.Store
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Add by QR code or serial number from the home tab's "+" popup, through the device's info screen, into the place. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddByInputActivityTest {
    private lateinit var env: StandIns
    private lateinit var driver: AppDriver
    private lateinit var home: JsonObject
    private lateinit var bedroom: JsonObject
    private lateinit var gateway: JsonObject

    @Before
    fun signedInWithAHome() {
        env = TestEnv.start()
        driver = AppDriver()
        val userId = "u" + env.store.newId()
        home = Homes.addHome(env.store, userId, "Home")
        Homes.addRoom(env.store, home, "Hall")
        bedroom = Homes.addRoom(env.store, home, "Bedroom")
        // The gateway code is the new id as eight uppercase hex digits.
        gateway = Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "37", "MSN03")
        PreferencesUtils.putString(driver.app, "user_token", "token")
        PreferencesUtils.putString(driver.app, "USERID", userId)
        // what HomeFragment keeps: the current home, and the type map of the server
        val homeBean = GsonUtils.gson.fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        PreferencesUtils.putString(driver.app, "home", GsonUtils.gson.toJson(homeBean))
        BaseApplication.getInstance().currentHome = homeBean
        // Awaited synchronously, so the type list is on the application before the first screen
        // reads it.
        BaseApplication.getInstance().deviceTypeListBean = TestEnv.await(DeviceManagerInteractor.getTypeRelationList())
    }

    @After
    fun noPicture() {
        // Clearing the property after each test keeps a later CaptureActivity start from reading
        // this test's picture path.
        System.clearProperty(CaptureActivity.PICTURE_PROPERTY)
    }

    @Test
    fun scannedCodeAddsTheDeviceToTheChosenRoom() {
        // A fixed base plus the new id, for example id 3 gives "305430003".
        val barCode = (305430000L + env.store.newId()).toString()
        DeviceManageApi.addProduct(env.store, barCode, "2", "MSN05", "Two-key switch", 2)
        // the camera sees the device's QR code; HomeFragment opens the scanner for request 100
        System.setProperty(CaptureActivity.PICTURE_PROPERTY, qrPicture(barCode).path)
        // CaptureActivity has already finished its work by the time start returns. It must have
        // set RESULT_OK, with the decoded text under result_string.
        val capture = driver.start(Intent(driver.app, CaptureActivity::class.java))
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        val scanned = shadowOf(capture).resultIntent.getStringExtra("result_string")!!
        // HomeFragment.onActivityResult(100): the add-by-input route with the scanned serial number
        RouterUtil.build("/add/activity/AddByInputActivity").withString("sn", scanned).launch()
        val search = follow() as AddByInputActivity
        // The sn extra pre-fills the search box, and the code read from the QR picture must equal
        // the bar code it was made from.
        assertEquals(barCode, search.findViewById<EditText>(R.id.et_search).text.toString())

        // rowOf idles until the result list has row 0 bound, so the search for the pre-filled code
        // has answered.
        val row = rowOf(search.findViewById(R.id.recycler_device), 0)
        assertEquals("Two-key switch", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // tap keeps the start-for-result record, so that its intent can be answered once the info
        // screen finishes.
        val request = tap(search, row)
        val info = follow() as AddDeviceInfoActivity
        val rooms = info.findViewById<RecyclerView>(R.id.recycler_room)
        // Both rooms and the gateway text arrive after the screen opens, so the test waits for two
        // rooms and a non-empty gateway line.
        TestEnv.idleUntil { rooms.adapter!!.itemCount == 2 && info.findViewById<TextView>(R.id.tv_gateway).text.isNotEmpty() }
        // the place's gateway is chosen
        assertTrue(info.findViewById<TextView>(R.id.tv_gateway).text.contains(Store.str(gateway, "gatewayId")!!))
        // the key settings list the device's two keys: key 1 named by hand, key 2 with one of the server's names
        info.findViewById<View>(R.id.tv_action_setting).performClick()
        // The key screen starts once the debounce has passed, and advance returns the activity
        // started during those 300 ms.
        val keys = driver.advance(Duration.ofMillis(300)) as DeviceKeySettingActivity
        val list = keys.findViewById<RecyclerView>(R.id.recycler_actions)
        assertEquals(2, list.adapter!!.itemCount)
        rowOf(list, 0).performClick()
        // "Custom name" opens an input dialog. editIn finds its field, which is filled before
        // Confirm is tapped.
        Signed.tapInDialog("Custom name")
        editIn(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Reading")
        Signed.tapInDialog("Confirm")
        rowOf(list, 1).performClick()
        Signed.tapInDialog("Voice name")
        // The voice names load from the server, so the dialog is polled until "Fan" is in it.
        TestEnv.idleUntil { Signed.withText(ShadowDialog.getLatestDialog().window!!.decorView, "Fan") != null }
        Signed.tapInDialog("Fan")
        assertEquals("Reading", rowOf(list, 0).findViewById<TextView>(R.id.tv_action).text.toString())
        // Key 2 keeps its label "Key 2" while its action becomes Fan. The choice is saved as soon
        // as it is picked, which shows as the updateDeviceDataLoops body containing Fan.
        assertEquals("Key 2", rowOf(list, 1).findViewById<TextView>(R.id.tv_action_label).text.toString())
        TestEnv.idleUntil { ServerLog.last("POST /smart-device-manage/device/updateDeviceDataLoops (.*)")?.contains("Fan") == true }
        // click waits out the debounce, so the back press has already acted when isFinishing is
        // read.
        click(keys.findViewById(com.example.lib_common.R.id.btn_back))
        assertTrue(keys.isFinishing)

        info.findViewById<EditText>(R.id.et_name).setText("Bedside switch")
        // Row 1 must be Bedroom, since the saved device is expected in that room.
        rowOf(rooms, 1).performClick()
        click(info.findViewById(R.id.btn_submit))
        // the screen closes once the server's answer has come
        TestEnv.idleUntil { driver.advance(Duration.ofMillis(100)); info.isFinishing }
        // The info screen's result code and intent are given to the search screen as the answer to
        // the request tap recorded. The search screen must finish on receiving it.
        shadowOf(search).receiveResult(request.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertTrue(search.isFinishing)

        // where the home tab reads it: the devices of the home and room
        val device = env.store.first("devices") { barCode == Store.str(it, "barCode") }!!
        assertEquals(Store.str(home, "placeId"), Store.str(device, "homeId"))
        assertEquals(Store.str(bedroom, "id"), Store.str(device, "roomId"))
        assertEquals(Store.str(gateway, "gatewayId"), Store.str(device, "gatewayId"))
        assertEquals("Bedside switch", Store.str(device, "deviceName"))
        // The loop names keep key order: the typed "Reading" for key 1 and the picked "Fan" for
        // key 2.
        assertEquals(listOf("Reading", "Fan"), device.getAsJsonArray("loopDates").map { Store.str(it.asJsonObject, "loopName") })
    }

    @Test
    fun anOnlineGatewayTypedInIsCheckedThenAdded() {
        val barCode = (305440000L + env.store.newId()).toString()
        // The product is of the gateway type and marked online, which the network check made
        // before adding looks at.
        DeviceManageApi.addProduct(env.store, barCode, "1037", "MSN11", "Wireless gateway", 0)
            .addProperty("online", true)
        // An empty sn leaves the search box blank, so the code is typed in and the search button
        // is tapped.
        RouterUtil.build("/add/activity/AddByInputActivity").withString("sn", "").launch()
        val search = follow() as AddByInputActivity
        search.findViewById<EditText>(R.id.et_search).setText(barCode)
        click(search.findViewById(R.id.tv_search_search))
        tap(search, rowOf(search.findViewById(R.id.recycler_device), 0))
        val info = follow() as AddDeviceInfoActivity
        TestEnv.idleUntil { info.findViewById<RecyclerView>(R.id.recycler_room).adapter!!.itemCount == 2 }
        // a gateway keeps its own name
        assertTrue(!info.findViewById<EditText>(R.id.et_name).isEnabled)

        click(info.findViewById(R.id.btn_submit))
        // Adding writes a record into the store's gateways, and the test waits for the one with
        // this bar code.
        TestEnv.idleUntil { env.store.first("gateways") { barCode == Store.str(it, "barCode") } != null }

        // the gateway's network state was asked first
        assertEquals("{\"code\":\"$barCode\"}", ServerLog.last("POST /smart-device-manage/device/getGatewayNetStatus (.*)"))
        val gateway = env.store.first("gateways") { barCode == Store.str(it, "barCode") }!!
        assertEquals(Store.str(home, "placeId"), Store.str(gateway, "homeId"))
    }

    /** A tap on a button that acts once taps have paused (QMUI onDebounceClick). */
    private fun click(view: View) {
        view.performClick()
        // 300 ms of virtual time lets the debounce pass, so the tap's action has run before click
        // returns.
        driver.advance(Duration.ofMillis(300))
    }

    /** Starts what the app asked for (routes arrive after ARouter's own thread). */
    private fun follow(): Activity {
        // Idles until a plain start is recorded, then the driver creates that activity and returns
        // it.
        TestEnv.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }
        return driver.follow()
    }

    /** Taps the row; the activity it starts for a result (request and intent), not started yet. */
    private fun tap(caller: Activity, row: View): ShadowActivity.IntentForResult {
        row.performClick()
        // peek reads the record without removing it, so the same record is still there to return.
        TestEnv.idleUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        return shadowOf(caller).peekNextStartedActivityForResult()
    }

    /** The row's view once the list has it (laid out as on screen). */
    private fun rowOf(list: RecyclerView, position: Int): View {
        TestEnv.idleUntil {
            // Measuring at exactly 1080 wide and at most 1920 high, then laying out to the
            // measured height, makes the RecyclerView bind rows for
            // findViewHolderForAdapterPosition. This repeats on each idle round while the adapter
            // fills.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text field under root (an input dialog's), or null. */
    private fun editIn(root: View): EditText? {
        // Depth-first, checking root first and then its children in index order. It returns the
        // first EditText found.
        if (root is EditText) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                editIn(root.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun qrPicture(text: String): File {
        // Encodes text as a 240 by 240 QR bit matrix, paints set bits black and the rest white,
        // and writes the result as a PNG temp file removed when the JVM exits. The class's NATIVE
        // graphics mode makes these pixels real for the scanner to read.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        val file = File.createTempFile("qrcode", ".png")
        file.deleteOnExit()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
