package com.evrivex.module_scene.activity

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.evrivex.module_scene.R
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.RouterUtil
import com.evrivex.module_scene.SceneScreens
import com.evrivex.module_scene.SceneScreens.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ServerLog
import standin.cloud.Homes
import com.google.gson.Gson
import standin.cloud.Store
import java.time.Duration

/** Creating, editing and deleting scenes from the scene tab, with the condition and action screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateSceneActivityTest {

    @Test
    fun timedSceneWithADelayedSwitchActionIsSavedAndListed() {
        // seedHome numbers each home from a shared counter, so every test gets its own home and
        // rows.
        val s = SceneScreens().seedHome()
        val tab = s.openSceneTab()
        val create = openCreate(s, tab)
        chooseIcon(s, create, "Movie")
        // Choosing the icon also fills the name with the icon's name; the next line replaces it so
        // that the saved name can be told apart.
        assertEquals("Movie", nameField(create).text.toString())
        nameField(create).setText("Cinema")

        // if: a time point on Mondays and Fridays at 07:30
        s.tap(create.findViewById(R.id.stv_if))
        s.tap(s.current().findViewById(R.id.stv_if_timing))
        val pick = s.current()
        assertTrue(pick is CreateScenePickTimeWhenActivity)
        // Saving with nothing chosen is refused; the days are checked before the time, as the two
        // toasts below show.
        s.tap(pick.findViewById(R.id.btn_save))
        assertEquals("Please select at least one day", s.lastToast())
        s.tap(pick.findViewById(R.id.stv_week))
        // Each tap toggles a day on the picker laid over the screen, and "OK" closes it.
        s.tap(s.picker(pick), "Monday")
        s.tap(s.picker(pick), "Friday")
        s.tap(s.picker(pick), "OK")
        s.tap(pick.findViewById(R.id.btn_save))
        assertEquals("Please select a time", s.lastToast())
        s.tap(pick.findViewById(R.id.stv_time))
        // Sets the two visible wheels to hour 7 and minute 30, giving the "07:30" checked below.
        s.turn(s.picker(pick), 7, 30)
        s.tap(s.picker(pick), "OK")
        // tap returns the front screen after settling, so getting the create screen back proves
        // the time screen finished and returned its result.
        assertEquals(create, s.tap(pick.findViewById(R.id.btn_save)))
        val stvIf = create.findViewById<SuperTextView>(R.id.stv_if)
        assertEquals("Scheduled", stvIf.leftString)
        assertEquals("07:30", stvIf.rightTopString)
        assertEquals("Monday    Friday", stvIf.rightBottomString)

        // then: loop 1 of the switch on, 3 s after the scene starts
        addSwitchAction(s, create, "Hall switch 1   On", checkEmptySave = true)
        val row = actions(create).getChildAt(0)
        // The row's right text joins the loop name and the state with no separator.
        assertEquals("Hall switch 1On", row.findViewById<SuperTextView>(R.id.stv_action).rightString)
        s.tap(row.findViewById(R.id.sRightImgId))
        s.tap(create.window.decorView, "Delay before")
        // Only the first visible wheel is turned; the text afterwards shows it as 3 seconds of
        // delay.
        s.turn(s.picker(create), 3)
        s.tap(s.picker(create), "OK")
        assertTrue(texts(actions(create)).toString(), texts(actions(create)).contains("Delay 0 h 0 min 3 s"))
        // The check box is clicked directly rather than tapped, so no debounce time passes; the
        // saved notice becomes 1.
        create.findViewById<SuperTextView>(R.id.stv_app_notify).let { SceneScreens.all(it).filterIsInstance<CheckBox>()[0].performClick() }

        s.tap(create.findViewById(R.id.btn_submit))
        // The save goes over a real network call, so the store is polled while the looper runs.
        s.waitFor("the saved scene") { s.scenes().size == 1 }
        val scene = s.scenes()[0]
        assertEquals("Cinema", Store.str(scene, "sceneName"))
        // The "Movie" icon is saved as sceneImage 5.
        assertEquals(5, scene.get("sceneImage").asInt)
        assertEquals(1, scene.get("notice").asInt)
        // implType 3 for a timed scene; the device condition below saves 2, and the seeded manual
        // scene uses 1.
        assertEquals(3, scene.get("implType").asInt)
        val main = scene.getAsJsonObject("main")
        assertEquals(1, main.get("conditionType").asInt)
        assertEquals("07:30", Store.str(main, "actionTime"))
        // One flag per weekday from Monday to Sunday: Monday is first and Friday fifth, so
        // 1-0-0-0-1-0-0; the weekend range later gives 0-0-0-0-0-1-1.
        assertEquals("1-0-0-0-1-0-0", Store.str(main, "cycle"))
        val impl = scene.getAsJsonArray("implDevices")[0].asJsonObject
        assertEquals(Store.str(s.switch, "id"), Store.str(impl, "deviceId"))
        // The 3 set on the wheel is saved as beforeDeferred; afterDeferred stays 0.
        assertEquals(3, impl.get("beforeDeferred").asInt)
        assertEquals(0, impl.get("afterDeferred").asInt)
        val action = impl.getAsJsonArray("actions")[0].asJsonObject
        assertEquals(listOf("1", "241"), listOf(Store.str(action, "loopNumber"), Store.str(action, "actionMark")))
        // The store can hold the scene before the reply reaches the app, so the toast is waited
        // for on its own.
        s.waitFor("the toast") { s.lastToast() == "Scene saved" }

        // the screen closes and the tab lists the new scene
        assertEquals(tab, s.settle(Duration.ofMillis(1600)))
        val timing = tab.findViewById<RecyclerView>(R.id.recycler_timing)
        // Timed scenes are listed in recycler_timing; manual ones go to recycler_manual, as the
        // edit test shows.
        s.waitFor("the listed scene") { timing.childCount == 1 }
        assertEquals("Cinema", texts(timing.getChildAt(0))[0])
    }

    @Test
    fun deviceConditionOrATimeRangeIsSaved() {
        val s = SceneScreens().seedHome()
        val create = openCreate(s, s.openSceneTab())
        chooseIcon(s, create, "Away")

        // if: loop 2 of the switch turns on ...
        s.tap(create.findViewById(R.id.stv_if))
        val condition = s.current()
        // Only a switch is seeded, so one device type comes back from the network.
        s.waitFor("the device types") { list(condition, R.id.recycler_device_type).childCount == 1 }
        s.tap(condition.window.decorView, "Switch")
        val devices = s.current()
        s.waitFor("the devices") { list(devices, R.id.recycler_device).childCount == 1 }
        s.tap(devices.window.decorView, "Hall switch")
        val states = s.current()
        assertTrue(states is CreateSceneDeviceParamActivity)
        // Four state rows: each of the switch's two loops shows both On and Off.
        s.waitFor("the states") { list(states, R.id.recycler_device).childCount == 4 }
        s.tap(states.findViewById(R.id.btn_save))
        assertEquals("Please select at least one state", s.lastToast())
        s.tap(states.window.decorView, "Hall switch 2   On")
        assertEquals(create, s.tap(states.findViewById(R.id.btn_save)))
        val stvIf = create.findViewById<SuperTextView>(R.id.stv_if)
        assertEquals("Hall switch", stvIf.leftString)
        // The chosen loop's name is shown in quotes after its state.
        assertEquals("On\"Hall switch 2\"", stvIf.rightString)

        // ... or it is between 18:00 and 22:30 on a weekend day
        s.tap(stvIf.rightIconIV)
        s.tap(create.window.decorView, "Add another condition")
        s.tap(s.current().findViewById(R.id.stv_if_timing))
        val range = s.current()
        assertTrue(range is CreateScenePickTimeRangeActivity)
        s.tap(range.findViewById(R.id.btn_save))
        assertEquals("Please select at least one day", s.lastToast())
        s.tap(range.findViewById(R.id.stv_week))
        s.tap(s.picker(range), "Saturday")
        s.tap(s.picker(range), "Sunday")
        s.tap(s.picker(range), "OK")
        s.tap(range.findViewById(R.id.stv_party_day))
        s.tap(range.findViewById(R.id.btn_save))
        assertEquals("Please select a start time", s.lastToast())
        s.tap(range.findViewById(R.id.stv_party_begin))
        // null leaves the first wheel as it is; the other two are set to 18 and 0.
        s.turn(s.picker(range), null, 18, 0)
        s.tap(s.picker(range), "OK")
        s.tap(range.findViewById(R.id.btn_save))
        assertEquals("Please select an end time", s.lastToast())
        s.tap(range.findViewById(R.id.stv_party_end))
        // The end picker's hour wheel is not set to the hour itself: value 4 shows as 22 after an
        // 18:00 start, as the next check asserts.
        s.turn(s.picker(range), null, 4, 30)
        s.tap(s.picker(range), "OK")
        assertEquals("22:30", range.findViewById<SuperTextView>(R.id.stv_party_end).rightString)
        assertEquals(create, s.tap(range.findViewById(R.id.btn_save)))
        val or = create.findViewById<SuperTextView>(R.id.stv_condition_or)
        // The "or" row is shown only once a second condition exists.
        assertEquals(View.VISIBLE, or.visibility)
        assertEquals("18:00~22:30", or.rightTopString)
        assertEquals("Saturday Sunday", or.rightBottomString.trim())

        addSwitchAction(s, create, "Hall switch 1   Off")
        s.tap(create.findViewById(R.id.btn_submit))
        s.waitFor("the saved scene") { s.scenes().size == 1 }
        val scene = s.scenes()[0]
        assertEquals(2, scene.get("implType").asInt)
        val main = scene.getAsJsonObject("main")
        // conditionType 3 marks the device condition; the time point above saved 1 and the time
        // range saves 2.
        assertEquals(3, main.get("conditionType").asInt)
        assertEquals(Store.str(s.switch, "id"), Store.str(main, "deviceId"))
        val induction = main.getAsJsonArray("induction")[0].asJsonObject
        assertEquals(listOf("2", "241"), listOf(Store.str(induction, "loopNumber"), Store.str(induction, "actionMark")))
        // The second condition is saved under second.condition1, with its days, allDay flag and
        // start and end times.
        val or1 = scene.getAsJsonObject("second").getAsJsonObject("condition1")
        assertEquals(2, or1.get("conditionType").asInt)
        assertEquals("0-0-0-0-0-1-1", Store.str(or1, "cycle"))
        assertFalse(or1.get("allDay").asBoolean)
        assertEquals("18:00", Store.str(or1.getAsJsonObject("times"), "startTime"))
        assertEquals("22:30", Store.str(or1.getAsJsonObject("times"), "endTime"))
    }

    @Test
    fun editingASceneChangesItsActionAndDeletingItRemovesIt() {
        val s = SceneScreens().seedHome()
        // Implementation type 1 makes the seeded scene a manual one, so it is listed in
        // recycler_manual.
        val saved = s.addScene("Cinema", 1, 1)
        val tab = s.openSceneTab()
        val manual = tab.findViewById<RecyclerView>(R.id.recycler_manual)
        s.waitFor("the scene") { manual.childCount == 1 }

        val edit = s.tap(manual.getChildAt(0))!!
        assertTrue(edit is CreateSceneActivity)
        // The edit screen loads the scene's details from the network; the one action row shows
        // that they have arrived.
        s.waitFor("the scene's details") { actions(edit).childCount == 1 }
        assertEquals("Edit scene", edit.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Cinema", nameField(edit).text.toString())
        assertEquals("Run manually", edit.findViewById<SuperTextView>(R.id.stv_if).leftString)

        // edit the action: the loop screen shows the chosen loop checked; add loop 2
        val row = actions(edit).getChildAt(0)
        s.tap(row.findViewById(R.id.sRightImgId))
        s.tap(edit.window.decorView, "Edit")
        val loops = s.current()
        assertTrue(loops is CreateSceneAction3DeviceLoopActivity)
        s.waitFor("the loops") { list(loops, R.id.recycler_action).childCount == 4 }
        // The check image sits on the clickable row around the label, so the lookup starts from
        // there; it shows the saved loop already chosen.
        val checked = SceneScreens.clickable(SceneScreens.find(loops.window.decorView, "Hall switch 1   On"))
        assertEquals(R.mipmap.ic_scene_check_right,
            shadowOf(checked.findViewById<ImageView>(R.id.sRightImgId).drawable).createdFromResId)
        s.tap(loops.window.decorView, "Hall switch 2   On")
        assertEquals(edit, s.tap(loops.findViewById(R.id.btn_save)))
        // Both chosen loops are joined with a comma in one action row.
        assertTrue(texts(actions(edit)).toString(), texts(actions(edit)).contains("Hall switch 1On,Hall switch 2On"))

        s.tap(edit.findViewById(R.id.btn_submit))
        s.waitFor("the changed scene") { synchronized(s.store) { s.scenes()[0].getAsJsonArray("implDevices")[0].asJsonObject.getAsJsonArray("actions").size() == 2 } }
        assertEquals(1, s.scenes().size)
        // The same id shows that editing updated the row rather than adding a new one.
        assertEquals(saved.get("id").asLong, s.scenes()[0].get("id").asLong)
        // the screen closes 1.5 s after the server's reply, which comes after the server has saved
        s.waitFor("the edit screen to close") { s.settle(Duration.ofMillis(100)) == tab }

        // delete it from its edit screen
        val again = s.tap(manual.getChildAt(0))!!
        s.waitFor("the scene's details") { actions(again).childCount == 1 }
        // The toolbar's right button opens the create screen on the tab, but on the edit screen it
        // opens the dialog offering "Delete".
        s.tap(again.findViewById<View>(R.id.toolbar).findViewById(R.id.btn_right_menu))
        s.tapDialog("Delete")
        s.waitFor("the deletion") { s.scenes().isEmpty() }
        s.waitFor("the toast") { s.lastToast() == "Scene deleted" }
        // As after saving, the screen closes 1.5 s after the reply, so 1600 ms brings the tab
        // back.
        assertEquals(tab, s.settle(Duration.ofMillis(1600)))
        s.waitFor("the emptied list") { manual.childCount == 0 }
    }

    @Test
    fun aDevicePageOpensADeviceSceneAtTheDevicesLoopsWithTheHomesLists() {
        val s = SceneScreens().seedHome()
        val device = Gson().fromJson(Homes.deviceView(s.store, s.switch), Device::class.java)
        device.unitType = "1"
        // as the switch pages of module_home open it
        RouterUtil.build("/scene/activity/CreateSceneActivity").withBoolean("scene_is_device", true)
            .withSerializable("scene_device", device).launch()
        // This launch goes straight to the loop screen, skipping the create screen; waitFor's
        // settling starts it.
        s.waitFor("the loop screen") { s.driver.current() is CreateSceneAction3DeviceLoopActivity }
        val loops = s.current()
        s.waitFor("the loops") { list(loops, R.id.recycler_action).childCount == 4 }
        s.tap(loops.window.decorView, "Hall switch 2   Off")
        // Saving the loops opens the create screen, with the chosen loop as its action.
        val create = s.tap(loops.findViewById(R.id.btn_save))!!
        assertTrue(create is CreateSceneActivity)
        assertTrue(texts(actions(create)).toString(), texts(actions(create)).contains("Hall switch 2Off"))
        // the screens passed on the way asked for the home's device types and devices
        for (path in listOf("getDeviceTypeList", "getDeviceListByHomeId")) {
            // Matches the request body of the last call to each path and requires the home's
            // placeId in it as a string.
            s.waitFor(path) { ServerLog.last("scene/$path (\\{.*\\})")?.contains("\"placeId\":\"${s.homeId}\"") == true }
        }
    }

    @Test
    fun submitNeedsANameAnIconAndAnAction() {
        val s = SceneScreens().seedHome()
        val create = openCreate(s, s.openSceneTab())
        val submit = create.findViewById<View>(R.id.btn_submit)

        // The checks come in order: the name, then the icon, then at least one action; each toast
        // names the first thing missing.
        s.tap(submit)
        assertEquals("Please enter a scene name", s.lastToast())
        nameField(create).setText("Cinema")
        s.tap(submit)
        assertEquals("Please choose an icon", s.lastToast())
        chooseIcon(s, create, "Movie")
        s.tap(submit)
        assertEquals("Please add at least one action", s.lastToast())
        // a manual scene takes no second condition
        s.tap(create.findViewById<SuperTextView>(R.id.stv_if).rightIconIV)
        assertEquals("Only a device condition can have another condition", s.lastToast())
        // None of the refused submits reached the server.
        assertTrue(s.scenes().isEmpty())
    }

    private fun openCreate(s: SceneScreens, tab: Activity): Activity {
        // The same toolbar button that deletes on the edit screen opens the create screen here.
        val create = s.tap(tab.findViewById<View>(R.id.toolbar).findViewById(R.id.btn_right_menu))!!
        assertTrue(create is CreateSceneActivity)
        assertEquals("Create scene", create.findViewById<TextView>(R.id.title).text.toString())
        return create
    }

    private fun chooseIcon(s: SceneScreens, create: Activity, name: String) {
        s.tap(create.findViewById(R.id.stv_info_icon))
        val icons = s.current()
        assertTrue(icons is ChooseInnerSceneActivity)
        // The icon screen finishes when a name is tapped, so the create screen is back in front.
        assertEquals(create, s.tap(icons.window.decorView, name))
    }

    /** Adds an action through the type, device and loop screens. */
    private fun addSwitchAction(s: SceneScreens, create: Activity, loop: String, checkEmptySave: Boolean = false) {
        // Each of the three screens loads its list from the network before its row can be tapped.
        s.tap(create.findViewById(R.id.tv_add_first_action))
        val types = s.current()
        assertTrue(types is CreateSceneAction1Activity)
        s.waitFor("the device types") { list(types, R.id.recycler_device_type).childCount == 1 }
        s.tap(types.window.decorView, "Switch")
        val devices = s.current()
        s.waitFor("the devices") { list(devices, R.id.recycler_device).childCount == 1 }
        s.tap(devices.window.decorView, "Hall switch")
        val loops = s.current()
        s.waitFor("the loops") { list(loops, R.id.recycler_action).childCount == 4 }
        // Saving with no loop chosen is refused with the same toast that submit gives for a scene
        // without actions.
        if (checkEmptySave) {
            s.tap(loops.findViewById(R.id.btn_save))
            assertEquals("Please add at least one action", s.lastToast())
        }
        s.tap(loops.window.decorView, loop)
        assertEquals(create, s.tap(loops.findViewById(R.id.btn_save)))
        // a device name of more than 9 characters is cut
        assertEquals("Hall swit...", actions(create).getChildAt(actions(create).childCount - 1)
            .findViewById<SuperTextView>(R.id.stv_action).leftString)
    }

    /**
     * The name is typed into the EditText inside the SuperTextView.
     */
    private fun nameField(create: Activity) = create.findViewById<SuperTextView>(R.id.stv_info_name).editText

    private fun actions(create: Activity) = list(create, R.id.recycler_actions)

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)
}
