/*
 * Robolectric UI tests walk the house-type screens: the list, details, edit, room device edit,
 * shop and product details. They check shown text against the rows of the Store that TestEnv
 * starts. Screens are opened by clicks followed by driver.follow(), which starts the activities
 * the app asked for. Results travel back through returnResult, which passes each finished child's
 * result to its parent's shadow. Dialogs are found through the fragment manager or ShadowDialog,
 * and popups through the application's latest popup window. Helpers idle the main looper after
 * each action, so posted work has run before anything is read.
 */
package com.zalrivia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_place.activity.AddHouseholdActivity
import com.zalrivia.activity.HouseDetailsActivity
import com.zalrivia.activity.HouseDetailsDeviceEditActivity
import com.zalrivia.activity.HouseDetailsEditActivity
import com.zalrivia.activity.HouseDeviceDetailsActivity
import com.zalrivia.activity.HouseDeviceListShowActivity
import com.youth.banner.Banner
import cn.jzvd.JzvdStd
import com.zalrivia.activity.HouseHomeActivity
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import standin.TestEnv
import standin.cloud.Store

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
        // A resumed Caller is the activity that openDetails launches the route from for a result.
        caller = Robolectric.buildActivity(Caller::class.java).setup().get()
    }

    @Test
    fun pickHouseTypeSeeItsDevicesAndChooseIt() {
        // the "house type" row of module_place's add-a-place screen
        val add = driver.start(Intent(driver.app, AddHouseholdActivity::class.java).putExtra("noHome", "0")) as AddHouseholdActivity
        add.item4!!.performClick()
        var next: Activity? = null
        // follow returns null on passes where nothing new was started, so the last activity seen
        // is kept. Waiting stops once the house-type list is open.
        TestEnv.idleUntil { next = driver.follow() ?: next; next is HouseHomeActivity }
        val home = next as HouseHomeActivity
        // The store holds two house types, so the list settles at two rows.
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
        // The second row of the details list is the bedroom, which holds three devices.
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
        // Seven devices fit in six lines of at least one device each, so exactly one line counts
        // two. Here that is the ceiling light: 299.00 × 2 = 598.00.
        assertEquals(6, lines.childCount)
        assertEquals("Ceiling light ¥299.00", text(lines.getChildAt(0), R.id.dialog_item_house_details_look_device_btn))
        assertEquals("×2=¥598.00", text(lines.getChildAt(0), R.id.dialog_item_house_details_look_device_tv))
        dialog.view!!.findViewById<View>(R.id.dialog_house_details_look_device_confrim).performClick()
        idle()

        // The choice is passed back one screen at a time, details to list and then list to the add
        // screen. Each returnResult needs the child to be finishing already.
        details.findViewById<View>(R.id.house_details_choice_btn).performClick()
        returnResult(details, home)
        returnResult(home, add)
        assertEquals("One bedroom, one living room", add.item4!!.detailText.toString())
        // The add screen keeps the id of the chosen type, looked up in the store by its name.
        assertEquals(houseTypeId("One bedroom, one living room"), add.houseTypeId)
    }

    @Test
    fun editHouseTypeRoomsAndSave() {
        // Position 1 is the second house type, "Two bedrooms, one living room".
        val (home, details) = openDetails(1)
        details.findViewById<View>(R.id.btn_right_menu).performClick()
        val edit = driver.follow() as HouseDetailsEditActivity
        val rooms = rv(edit, R.id.house_details_edit_rv)
        assertEquals("Two bedrooms, one living room", text(edit, R.id.house_details_edit_name_tv))

        edit.findViewById<View>(R.id.house_details_edit_name_tv).performClick()
        input("Loft")
        edit.findViewById<View>(R.id.house_details_edit_add_tv).performClick()
        // Each popup call reads the row at position 1 again, so after the first delete the second
        // delete hits the room that has moved up into that place.
        popup(rooms.getChildAt(1), R.id.pop_house_details_delete_tv)
        popup(rooms.getChildAt(1), R.id.pop_house_details_delete_tv)
        popup(rooms.getChildAt(1), R.id.pop_house_details_copy_tv)
        rooms.getChildAt(2).findViewById<View>(R.id.item_house_details_edit_room_name_tv).performClick()
        input("Study")
        // the copy is its own room
        rooms.getChildAt(3).findViewById<View>(R.id.item_house_details_edit_room_name_tv).performClick()
        input("Hall")
        val names = listOf("Living room", "Entrance", "Study", "Hall")
        // Reading all four names in order shows the renames of the copy and the room it came from
        // landed on separate rows.
        assertEquals(names, (0 until rooms.childCount).map { text(rooms.getChildAt(it), R.id.item_house_details_edit_room_name_tv) })
        driver.screenshot(edit)

        edit.findViewById<View>(R.id.house_details_edit_confrim_btn).performClick()
        // The edit screen finishes only after the save reply, so the test waits for that before
        // reading the store.
        TestEnv.idleUntil { edit.isFinishing }
        // what the server keeps
        val saved = store.byId("houseTypes", houseTypeId("Loft"))
        assertEquals(names, saved.getAsJsonArray("roomInfoList").map { it.asJsonObject.get("roomTypeName").asString })
        // the details show the saved house type, the list shows it after the save
        returnResult(edit, details)
        assertEquals("House type: Loft", text(details, R.id.house_details_name_tv))
        assertEquals("7 devices", text(details, R.id.house_details_number_tv))
        // The lambda looks the row up again on each poll, because the list rebinds its rows after
        // the refresh.
        val item = { rv(home, R.id.house_home_rv).getChildAt(1) }
        TestEnv.idleUntil { text(item(), R.id.item_house_home_name_tv) == "Loft" }
        assertEquals("4 rooms/7 devices", text(item(), R.id.item_house_home_number_tv))
    }

    @Test
    fun editRoomDevicesDeletePositionAndAddFromShop() {
        // This opens the device editor for the bedroom of the first house type, "One bedroom, one
        // living room".
        val (edit, deviceEdit) = openRoomDevices()
        val devices = rv(deviceEdit, R.id.house_details_device_edit_rv)
        assertEquals(listOf("Ceiling light", "Wall switch 1-gang", "Motion sensor"), names(devices, R.id.item_house_details_device_edit_name))
        // After the ceiling light is deleted, the wall switch moves to row 0; that row is the one
        // given the position "Desk".
        devices.getChildAt(0).findViewById<View>(R.id.item_house_details_device_edit_delete_iv).performClick()
        idle()
        devices.getChildAt(0).findViewById<View>(R.id.item_house_details_device_edit_potion_name).performClick()
        input("Desk")
        deviceEdit.findViewById<View>(R.id.house_details_device_edit_add_tv).performClick()
        val shop = driver.follow() as HouseDeviceListShowActivity
        TestEnv.idleUntil { rv(shop, R.id.house_device_list_rv).childCount == 2 }
        // The shop opens on the first type, whose second product is the light strip. It is
        // appended after the devices that remain.
        rv(shop, R.id.house_device_list_rv).getChildAt(1).findViewById<View>(R.id.item_house_device_list_add_btn).performClick()
        shop.findViewById<View>(R.id.house_device_list_confrim_btn).performClick()
        returnResult(shop, deviceEdit)
        assertEquals(listOf("Wall switch 1-gang", "Motion sensor", "Light strip"), names(devices, R.id.item_house_details_device_edit_name))
        assertEquals("Desk", text(devices.getChildAt(0), R.id.item_house_details_device_edit_potion_name))
        driver.screenshot(deviceEdit)

        deviceEdit.findViewById<View>(R.id.house_details_device_edit_confrim_btn).performClick()
        returnResult(deviceEdit, edit)
        // The edit screen's row 1 is the bedroom; its nested list must show the device editor's
        // result.
        val bedroom = rv(rv(edit, R.id.house_details_edit_rv).getChildAt(1), R.id.item_house_details_edit_recyclerView)
        assertEquals(listOf("Wall switch 1-gang", "Motion sensor", "Light strip"), names(bedroom, R.id.item_house_details_child_name))
        assertEquals("Desk", text(bedroom.getChildAt(0), R.id.item_house_details_child_location))
    }

    @Test
    fun shopTypesCartAndConfirm() {
        val (edit, deviceEdit) = openRoomDevices()
        deviceEdit.findViewById<View>(R.id.house_details_device_edit_add_tv).performClick()
        val shop = driver.follow() as HouseDeviceListShowActivity
        val products = rv(shop, R.id.house_device_list_rv)
        val types = rv(shop, R.id.house_device_list_type_rv)
        TestEnv.idleUntil { products.childCount == 2 }
        assertEquals(listOf("Lighting", "Switches", "Sensors", "Curtains", "Gateways"), names(types, R.id.item_house_device_item_name_btn))
        assertEquals(listOf("Ceiling light", "Light strip"), names(products, R.id.item_house_device_list_name_tv))
        // A dispatched tap reaches whichever view inside the row takes touches, rather than
        // calling performClick on the row itself.
        touch(types.getChildAt(1))
        TestEnv.idleUntil { names(products, R.id.item_house_device_list_name_tv) == listOf("Wall switch 1-gang", "Wall switch 3-gang") }
        // the type dialog
        shop.findViewById<View>(R.id.house_device_list_type_iv).performClick()
        idle()
        // The third entry of the type dialog is Sensors, matching the type list shown above.
        touch(rv(dialog(shop).view!!, R.id.dialog_house_device_list_type_rv).getChildAt(2))
        TestEnv.idleUntil { names(products, R.id.item_house_device_list_name_tv) == listOf("Door sensor", "Motion sensor") }
        // Picking a type in the dialog also closes the dialog.
        assertTrue(shop.supportFragmentManager.fragments.none { it is DialogFragment })

        // into the cart: the picture flies to the cart, then the badge counts
        val decor = shop.window.decorView as ViewGroup
        val before = decor.childCount
        products.getChildAt(0).findViewById<View>(R.id.item_house_device_list_add_btn).performClick()
        // The click at once adds a flying picture to the decor view while the badge still reads 0.
        // After idling, the picture is removed and the count becomes 1.
        assertEquals(before + 1, decor.childCount)
        assertEquals("0", text(shop, R.id.house_device_list_cart_number_tv))
        idle()
        assertEquals(before, decor.childCount)
        assertEquals("1", text(shop, R.id.house_device_list_cart_number_tv))
        // Row 0, the door sensor, is now in the cart twice and row 1, the motion sensor, once, so
        // the badge reads 2 + 1 = 3.
        addToCart(products, 0)
        addToCart(products, 1)
        assertEquals("3", text(shop, R.id.house_device_list_cart_number_tv))
        driver.screenshot(shop)

        shop.findViewById<View>(R.id.house_device_list_cart_iv).performClick()
        idle()
        val cart = dialog(shop)
        val lines = rv(cart.view!!, R.id.dialog_house_device_list_rv)
        assertEquals(listOf("2", "1"), names(lines, R.id.dialog_item_house_details_list_cart_number_btn))
        // The motion sensor goes from 1 to 2 and the door sensor from 2 to 0. A line at zero is
        // dropped, which leaves one line and a total of 2.
        lines.getChildAt(1).findViewById<View>(R.id.dialog_item_house_details_list_cart_add_btn).performClick()
        lines.getChildAt(0).findViewById<View>(R.id.dialog_item_house_details_list_cart_minus_btn).performClick()
        lines.getChildAt(0).findViewById<View>(R.id.dialog_item_house_details_list_cart_minus_btn).performClick()
        idle()
        assertEquals(listOf("Motion sensor"), names(lines, R.id.dialog_item_house_details_list_cart_name))
        assertEquals("2", text(cart.view!!, R.id.dialog_house_device_list_cart_number_tv))
        cart.view!!.findViewById<View>(R.id.dialog_house_device_list_confrim_btn).performClick()
        idle()
        assertEquals("2", text(shop, R.id.house_device_list_cart_number_tv))

        shop.findViewById<View>(R.id.house_device_list_confrim_btn).performClick()
        returnResult(shop, deviceEdit)
        val devices = rv(deviceEdit, R.id.house_details_device_edit_rv)
        // Confirming appends the two motion sensors in the cart to the room's three devices,
        // giving five rows.
        assertEquals(listOf("Ceiling light", "Wall switch 1-gang", "Motion sensor", "Motion sensor", "Motion sensor"),
            names(devices, R.id.item_house_details_device_edit_name))
        // each added sensor is a device of its own: its own position
        devices.getChildAt(3).findViewById<View>(R.id.item_house_details_device_edit_potion_name).performClick()
        input("Door")
        deviceEdit.findViewById<View>(R.id.house_details_device_edit_confrim_btn).performClick()
        returnResult(deviceEdit, edit)
        val bedroom = rv(rv(edit, R.id.house_details_edit_rv).getChildAt(1), R.id.item_house_details_edit_recyclerView)
        // Rows 3 and 4 are the two added sensors. Only row 3 got a position, so row 4's stays
        // empty.
        assertEquals(listOf("Door", ""), (3..4).map { text(bedroom.getChildAt(it), R.id.item_house_details_child_location) })
    }

    @Test
    fun deviceDetailsFromTheShop() {
        val (_, deviceEdit) = openRoomDevices()
        deviceEdit.findViewById<View>(R.id.house_details_device_edit_add_tv).performClick()
        val shop = driver.follow() as HouseDeviceListShowActivity
        val types = rv(shop, R.id.house_device_list_type_rv)
        // Five types are listed; index 4 is Gateways, whose only product is the smart gateway.
        TestEnv.idleUntil { types.childCount == 5 }
        types.getChildAt(4).performClick()
        val products = rv(shop, R.id.house_device_list_rv)
        TestEnv.idleUntil { names(products, R.id.item_house_device_list_name_tv) == listOf("Smart gateway") }
        products.getChildAt(0).performClick()
        val details = driver.follow() as HouseDeviceDetailsActivity
        TestEnv.idleUntil { text(details, R.id.hosuse_device_details_name_tv) == "Smart gateway" }
        assertEquals("¥399.00", text(details, R.id.hosuse_device_details_price_tv))
        assertEquals("Model: MSN03", text(details, R.id.dialog_house_device_sku_tv))
        val banner = details.findViewById<Banner<*, *>>(R.id.hosuse_device_details_banner)
        // realCount is the number of banner pages, without any extra pages added for looping.
        assertEquals(3, banner.realCount)
        val video = details.findViewById<JzvdStd>(R.id.hosuse_device_details_video)
        assertEquals(View.VISIBLE, video.visibility)
        assertTrue(video.jzDataSource.currentUrl.toString().endsWith("/smart-house-type/media/501.mp4"))
        assertEquals(2, rv(details, R.id.hosuse_device_details_rv).adapter!!.itemCount)
        driver.screenshot(details)
    }

    @Test
    fun savingAHouseTypeTheServerNoLongerHasShowsWhyAndStays() {
        // The deep copy gives the new row its own JSON. With a fresh id and the name "Studio", it
        // becomes a third house type, which is opened at position 2.
        val row = store.byId("houseTypes", houseTypeId("One bedroom, one living room")).deepCopy()
        val id = store.newId()
        row.addProperty("id", id)
        row.addProperty("houseTypeId", id.toString())
        row.addProperty("houseTypeName", "Studio")
        store.insert("houseTypes", row)
        val (_, details) = openDetails(2)
        details.findViewById<View>(R.id.btn_right_menu).performClick()
        val edit = driver.follow() as HouseDetailsEditActivity
        // The row is removed only after the edit screen has opened, so the save asks for a house
        // type the server no longer has. It is matched by identity with the inserted object.
        store.remove("houseTypes") { it === row }

        edit.findViewById<View>(R.id.house_details_edit_confrim_btn).performClick()
        // The toast carries the missing id, and the edit screen must stay open rather than finish.
        TestEnv.idleUntil { ShadowToast.getTextOfLatestToast() == "No such house type: $id" }
        assertFalse(edit.isFinishing)
    }

    // ---- helpers ----

    /** From the route to the details of the house type at the position in the list. */
    private fun openDetails(position: Int): Pair<HouseHomeActivity, HouseDetailsActivity> {
        // The route is launched from Caller with REQUEST_CODE, so the list screen was started for
        // a result.
        RouterUtil.build("/housetype/activity/houseHomeActivity").launch(caller, REQUEST_CODE)
        val home = driver.follow() as HouseHomeActivity
        // Waiting until the list has more rows than the position guarantees that
        // getChildAt(position) exists.
        TestEnv.idleUntil { rv(home, R.id.house_home_rv).childCount > position }
        rv(home, R.id.house_home_rv).getChildAt(position).performClick()
        val details = driver.follow() as HouseDetailsActivity
        // The adapter is null until the screen sets one; ?: 0 treats that case as an empty list.
        TestEnv.idleUntil { (rv(details, R.id.house_details_recyclerView).adapter?.itemCount ?: 0) > 0 }
        return Pair(home, details)
    }

    /** From the route through the first house type's details and edit screen to its bedroom's devices. */
    private fun openRoomDevices(): Pair<HouseDetailsEditActivity, HouseDetailsDeviceEditActivity> {
        val (_, details) = openDetails(0)
        details.findViewById<View>(R.id.btn_right_menu).performClick()
        val edit = driver.follow() as HouseDetailsEditActivity
        idle()
        // Row 1 of the edit list is the bedroom. Tapping its first device row opens that room's
        // device editor.
        rv(rv(edit, R.id.house_details_edit_rv).getChildAt(1), R.id.item_house_details_edit_recyclerView).getChildAt(0).performClick()
        val deviceEdit = driver.follow() as HouseDetailsDeviceEditActivity
        return Pair(edit, deviceEdit)
    }

    private fun addToCart(products: RecyclerView, position: Int) {
        products.getChildAt(position).findViewById<View>(R.id.item_house_device_list_add_btn).performClick()
        idle()
    }

    private fun names(list: RecyclerView, id: Int): List<String> {
        // Idles first so the list has rebound before it is read. Only the children laid out at
        // that moment are read.
        idle()
        return (0 until list.childCount).map { text(list.getChildAt(it), id) }
    }

    /** Types the text into the open input dialog (Components.showInputTextDialog) and confirms it. */
    private fun input(value: String) {
        idle()
        // The input dialog is the latest dialog shown. Its field is found by type and its button
        // by the text "Confirm".
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root) { it is EditText }.let { (it as EditText).setText(value) }
        find(root) { it is TextView && it.text.toString() == "Confirm" }.performClick()
        idle()
    }

    /** Opens the room's more popup and taps the item. */
    private fun popup(room: View, item: Int) {
        room.findViewById<View>(R.id.item_house_details_edit_more_iv).performClick()
        idle()
        // The popup menu is looked up as the application's latest popup window, and the item is
        // found by its id inside the popup's content.
        shadowOf(driver.app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        idle()
    }

    private fun find(root: View, test: (View) -> Boolean): View {
        if (test(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                // This is a depth-first search, checking each view before its children. A subtree
                // with no match throws; runCatching turns that into null, so the search moves on
                // to the next child.
                val found = runCatching { find(root.getChildAt(i), test) }.getOrNull()
                if (found != null) return found
            }
        }
        // Reached when neither the view nor any of its children matches, which makes the calling
        // test fail.
        throw AssertionError("no such view")
    }

    private fun houseTypeId(name: String): Long =
        store.first("houseTypes") { name == Store.str(it, "houseTypeName") }.get("id").asLong

    /** Hands the finished child's result to the activity that started it, as Android does. */
    private fun returnResult(child: Activity, parent: Activity) {
        idle()
        assertTrue(child.isFinishing)
        val shadow = shadowOf(child)
        // Robolectric finds the request code by the intent the parent started, and the child's own
        // intent is that intent.
        shadowOf(parent).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    private fun dialog(activity: FragmentActivity): DialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    /**
     * Runs the tasks the main looper has due now, without moving its clock ahead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger's tap on the middle of the view: the view under it that takes touches gets the tap. */
    private fun touch(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // Window position plus half the size gives the centre. For example, a view at (100, 40)
        // sized 200 × 80 is tapped at (200, 80).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up carry the same time and are dispatched from the root view, so hit
            // testing picks the target just as a finger would.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    private fun rv(activity: Activity, id: Int): RecyclerView = activity.findViewById(id)

    private fun rv(view: View, id: Int): RecyclerView = view.findViewById(id)

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Stands for AddHouseholdActivity (module_place), which opens the route for a result. */
    class Caller : FragmentActivity() {
        // The three fields keep the request code, result code and intent of the last result Caller
        // received.
        var requestCode = 0
        var resultCode = 0
        var data: Intent? = null

        // The annotation lets Caller override the deprecated callback.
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
