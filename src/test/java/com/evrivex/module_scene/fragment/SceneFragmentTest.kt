/*
 * Checks the scene tab in SceneMainActivity against seeded cloud data: it fills three lists, runs
 * a manual scene, turns an automation off and picks up a new scene on pull-to-refresh. The second
 * number given to addScene picks the list (1 manual, 2 automation, 3 timed) and the third sets the
 * row's switch (1 on, 0 off), as the assertions below show.
 */
package com.evrivex.module_scene.fragment

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_scene.R
import com.evrivex.module_scene.SceneScreens
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cloud.Store

/** The scene tab (SceneFragment in SceneMainActivity) against the cloud and gateway stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SceneFragmentTest {

    /**
     * Each step waits on SceneScreens.waitFor, because the lists, the gateway and the toasts
     * update off the test thread.
     */
    @Test
    fun tabListsTheHomesScenesRunsOneSwitchesOneAndRefreshes() {
        val s = SceneScreens().seedHome()
        s.addScene("Movie night", 1, 1)
        val touch = JsonObject().apply { addProperty("conditionType", 3); addProperty("deviceId", Store.str(s.switch, "id")) }
        // The returned object is kept so that its "effective" field can be read after the switch
        // is tapped.
        val auto = s.addScene("Door opens", 2, 1, touch)
        s.addScene("Wake up", 3, 0)

        val tab = s.openSceneTab()
        val manual = tab.findViewById<RecyclerView>(R.id.recycler_manual)
        val autos = tab.findViewById<RecyclerView>(R.id.recycler_auto)
        val timing = tab.findViewById<RecyclerView>(R.id.recycler_timing)
        // childCount counts only the rows that have been laid out, so this polls until each list
        // shows its single scene.
        s.waitFor("the scene lists") { manual.childCount == 1 && autos.childCount == 1 && timing.childCount == 1 }
        val movie = manual.getChildAt(0)
        // texts gives the row's texts in view order: the name, a label and the button text.
        assertEquals(listOf("Movie night", "Smart scene", "Run"), SceneScreens.texts(movie))
        // the built-in scene icon the scene was saved with
        assertEquals(R.mipmap.ic_scene_model_5,
            shadowOf(movie.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_auto).visibility)
        assertTrue(autos.getChildAt(0).findViewById<Switch>(R.id.sw_action).isChecked)
        assertFalse(timing.getChildAt(0).findViewById<Switch>(R.id.sw_action).isChecked)

        // run the manual scene: confirm, then the gateway switches loop 1 of the switch on
        s.tap(movie.findViewById(R.id.btn_action))
        // The dialog text is also passed as the failure message, so a mismatch shows what the
        // dialog actually said.
        assertTrue(s.dialogText(), s.dialogText().contains("Run the scene \"Movie night\" now?"))
        s.tapDialog("Confirm")
        s.waitFor("the scene to switch the loop on") { s.loopStatus(1) == "64" }
        s.waitFor("the toast") { s.lastToast() == "Scene executed" }

        // switch the automation off
        s.tap(autos.getChildAt(0).findViewById(R.id.sw_action))
        // Reads under the store's lock, so the check does not race the update that flips the
        // field.
        s.waitFor("the scene to be off") { synchronized(s.store) { auto.get("effective").asInt == 0 } }
        s.waitFor("the toast") { s.lastToast() == "Automation disabled" }

        // a scene saved elsewhere shows after a pull
        s.addScene("Bedtime", 3, 1)
        // Without the pull the list keeps one timed row, because Bedtime was added after the tab
        // loaded.
        s.pull(tab.findViewById(R.id.swipeRefreshLayout))
        s.waitFor("the new scene") { timing.childCount == 2 }
        // The new scene is the second timed row.
        assertEquals("Bedtime", SceneScreens.texts(timing.getChildAt(1))[0])
    }
}
