/*
 * Drives the linked-devices screen end to end under Robolectric. A two-loop hall lamp is linked at
 * the store to a bed lamp before each test. The test reaches the list through the lamp screen's
 * settings, adds a link to a porch lamp and removes the bed lamp link. Each row is given its own
 * index and its gateway's index, so loopLinkages records can be matched by index. links() reads
 * those records back for the hall lamp's first loop, so the test checks what the screen saved at
 * the server and not only what it shows.
 */
package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.evrivex.module_home.R;
import com.evrivex.module_home.activity.set.DeviceSetActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.TestEnv;
import standin.cloud.LinkageApi;
import standin.cloud.Store;

@RunWith(RobolectricTestRunner.class)
public class LinkageListActivityTest {
    private DeviceScreens app;
    /**
     * The device whose first key is linked; links() matches records against its
     * deviceDefaultIndex.
     */
    private JsonObject lamp;
    private JsonObject bedLamp;
    private JsonObject porchLamp;

    @Before
    public void setUp() {
        app = new DeviceScreens();
        // Indices 1, 2 and 3 differ, so a record's implIndex points at exactly one of the three
        // lamps.
        lamp = indexed(app.device("44", "Hall lamp", 2), 1);
        bedLamp = indexed(app.device("44", "Bed lamp", 1), 2);
        porchLamp = indexed(app.device("44", "Porch lamp", 1), 3);
        // Seeds one link before any screen opens, so the list has a bed lamp row to show and later
        // to delete.
        LinkageApi.link(app.env.store, lamp, 1, bedLamp, 1, 1);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The device's index in its place and its gateway's index, as the server lists them. */
    private JsonObject indexed(JsonObject row, int index) {
        // The properties are written while holding the store's monitor, so they don't interleave
        // with other code that synchronizes on the same store.
        synchronized (app.env.store) {
            row.addProperty("deviceDefaultIndex", index);
            row.addProperty("gatewayIndex", app.gateway.get("gateIndex").getAsInt());
        }
        return row;
    }

    private List<JsonObject> links(JsonObject linked) {
        // Keeps records whose deviceIndex is the hall lamp's, whose loopNumber is 1 and whose
        // implIndex is the given device's; an empty list means that pair has no link.
        return app.env.store.find("loopLinkages", r -> Store.str(lamp, "deviceDefaultIndex").equals(Store.str(r, "deviceIndex"))
                && "1".equals(Store.str(r, "loopNumber"))
                && Store.str(linked, "deviceDefaultIndex").equals(Store.str(r, "implIndex")));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The settings' linked-devices row, for the first key, shows the devices that key is linked to; "+" adds a
     * device whose loop's action is picked and that "Set" saves at the server, and a device's button removes its link
     * there and from the list.
     */
    @Test
    public void linkAndUnlinkDevices() {
        app.start();
        Lamp1Activity screen = app.open(Lamp1Activity.class, lamp);
        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu));
        // Tapping the menu starts the settings screen; current() is the activity now in front, and
        // the check names it if it is the wrong one.
        Activity set = app.driver.current();
        assertTrue(String.valueOf(set), set instanceof DeviceSetActivity);
        app.clickText(root(set), "Linked devices");
        // The dialog lists the lamp's keys; "Hall lamp 1" picks the first key, the one links()
        // checks.
        app.clickText(app.dialog().getWindow().getDecorView(), "Hall lamp 1");
        Activity linkage = app.driver.current();
        assertTrue(String.valueOf(linkage), linkage instanceof LinkageListActivity);
        // The list fills after the screen opens, so the test waits for the seeded bed lamp before
        // checking its loop label and action.
        app.until(() -> DeviceScreens.texts(root(linkage)).contains("Bed lamp"));
        DeviceScreens.withText(root(linkage), "Bed lamp 1");
        DeviceScreens.withText(root(linkage), "Opposite");

        app.click(linkage.findViewById(com.example.lib_common.R.id.btn_right_menu));
        // Waits for the newest dialog to be showing and to list the porch lamp, because the
        // picker's entries can arrive after it opens.
        app.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && DeviceScreens.texts(dialog.getWindow().getDecorView()).contains("Porch lamp");
        });
        app.clickText(app.dialog().getWindow().getDecorView(), "Porch lamp");
        app.until(() -> DeviceScreens.texts(root(linkage)).contains("Porch lamp"));
        // the action of its loop (scrolled to), picked from the loop's actions
        androidx.recyclerview.widget.RecyclerView list = linkage.findViewById(R.id.recyclerView);
        // A RecyclerView only binds rows near the visible area, so the list scrolls to the last
        // row to have the new loop row bound before it is clicked.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.until(() -> DeviceScreens.texts(list).contains("Porch lamp 1"));
        app.click(DeviceScreens.row(list, "Porch lamp 1"));
        app.clickText(app.dialog().getWindow().getDecorView(), "Opposite");
        app.click(linkage.findViewById(R.id.butSet));

        // Exactly one porch lamp record shows that Set saved it once, and the bed lamp still has
        // its one record, so saving kept the existing link.
        TestEnv.idleUntil(() -> links(porchLamp).size() == 1);
        JsonObject porch = links(porchLamp).get(0).getAsJsonObject("entry");
        assertEquals("Opposite", Store.str(porch, "actionMsg"));
        assertEquals(Store.str(porchLamp, "barCode"), Store.str(porch, "implement"));
        assertEquals(1, links(bedLamp).size());

        // the list is loaded again once the progress closes
        TestEnv.settle();
        // Scrolls back to the first row, where the seeded bed lamp is, so its row is bound before
        // it is searched.
        list.scrollToPosition(0);
        app.until(() -> DeviceScreens.texts(list).contains("Bed lamp"));
        // Every row has a remove button, so the search starts from the parent of the name view and
        // finds the button in the bed lamp's row only.
        View bedRow = (View) DeviceScreens.withText(root(linkage), "Bed lamp").getParent();
        ImageView remove = DeviceScreens.find(bedRow, v -> v.getId() == R.id.imgBtn);
        app.click(remove);
        app.clickText(app.dialog().getWindow().getDecorView(), "Delete");

        // After Delete only the bed lamp record goes; the porch lamp link stays, and the list
        // drops the bed lamp row while still showing the porch lamp.
        TestEnv.idleUntil(() -> links(bedLamp).isEmpty());
        assertEquals(1, links(porchLamp).size());
        app.until(() -> !DeviceScreens.texts(root(linkage)).contains("Bed lamp"));
        assertTrue(DeviceScreens.texts(root(linkage)).contains("Porch lamp"));
    }
}
