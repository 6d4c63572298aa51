package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evrivex.module_home.R;
import com.evrivex.module_home.activity.set.DeviceKeySettingActivity;
import com.evrivex.module_home.activity.set.DeviceSetActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestEnv;
import standin.cloud.Store;

@RunWith(RobolectricTestRunner.class)
public class DeviceSetActivityTest {
    private DeviceScreens app;
    private JsonObject row;
    private Lamp1Activity lamp;

    @Before
    public void setUp() {
        app = new DeviceScreens();
        row = app.device("44", "Hall lamp", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The device screen, and its settings opened from its right menu. */
    private DeviceSetActivity settings() {
        app.start();
        lamp = app.open(Lamp1Activity.class, row);
        app.click(lamp.findViewById(com.example.lib_common.R.id.btn_right_menu));
        Activity set = app.driver.current();
        assertTrue(String.valueOf(set), set instanceof DeviceSetActivity);
        return (DeviceSetActivity) set;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Renaming in the settings reaches the server and shows on both screens. */
    @Test
    public void rename() {
        DeviceSetActivity set = settings();

        app.clickText(root(set), "Name");
        app.enter("Reading", "Confirm");

        TestEnv.idleUntil(() -> "Reading".equals(Store.str(row, "deviceName")));
        // the reply reaches the screen after the server has renamed the row
        app.until(() -> DeviceScreens.texts(root(set)).contains("Reading"));
        assertEquals("Reading", lamp.device.getDeviceName());
    }

    /** The room row opens the room list; the room chosen there is where the server then keeps the device. */
    @Test
    public void moveToAnotherRoom() {
        DeviceSetActivity set = settings();
        DeviceScreens.withText(root(set), "Hall");

        app.clickText(root(set), "Room");
        Activity rooms = app.driver.current();
        assertTrue(String.valueOf(rooms), rooms instanceof DeviceRoomSetActivity);
        app.until(() -> DeviceScreens.find(root(rooms), v -> v instanceof TextView
                && "Bedroom".contentEquals(((TextView) v).getText())) != null);
        View bedroomRow = (View) DeviceScreens.withText(root(rooms), "Bedroom").getParent();
        RadioButton radio = DeviceScreens.find(bedroomRow, v -> v instanceof RadioButton);
        app.click(radio);
        app.click(rooms.findViewById(R.id.btnSave));
        assertTrue(rooms.isFinishing());
        app.returnResult(rooms, set);

        TestEnv.idleUntil(() -> Store.str(app.bedroom, "id").equals(Store.str(row, "roomId")));
        app.until(() -> DeviceScreens.texts(root(set)).contains("Bedroom"));
    }

    /** The frequently-used switch marks the device as frequently used at the server, and back again. */
    @Test
    public void markFrequentlyUsed() {
        DeviceSetActivity set = settings();
        CompoundButton commonly = DeviceScreens.find(root(set), v -> v instanceof CompoundButton);
        assertTrue(!commonly.isChecked());

        app.click(commonly);

        TestEnv.idleUntil(() -> "1".equals(Store.str(row, "commonly")));
        assertTrue(commonly.isChecked());

        app.click(commonly);

        TestEnv.idleUntil(() -> "0".equals(Store.str(row, "commonly")));
    }

    /** Key settings rename a loop at the server; the device screen gets the new name, and back the settings too. */
    @Test
    public void nameAKey() {
        DeviceSetActivity set = settings();

        app.clickText(root(set), "Key settings");
        Activity keys = app.driver.current();
        assertTrue(String.valueOf(keys), keys instanceof DeviceKeySettingActivity);
        app.idle();
        app.clickText(root(keys), "Hall lamp 1");
        app.clickText(app.dialog().getWindow().getDecorView(), "Custom name");
        app.enter("Desk", "Confirm");

        JsonObject loop = row.getAsJsonArray("loopDates").get(0).getAsJsonObject();
        TestEnv.idleUntil(() -> "Desk".equals(Store.str(loop, "loopName")));
        app.idle();
        assertEquals("Desk", lamp.device.getLoopDates().get(0).loopName);

        app.click(keys.findViewById(com.example.lib_common.R.id.btn_back));
        assertTrue(keys.isFinishing());
        app.returnResult(keys, set);
        assertEquals("Desk", set.device.getLoopDates().get(0).loopName);
    }

    /** Delete, once confirmed, removes the device at the server and goes back to the home screen. */
    @Test
    public void deleteGoesHome() {
        DeviceSetActivity set = settings();

        app.click(set.findViewById(R.id.deleteDevice));
        app.clickText(app.dialog().getWindow().getDecorView(), "Confirm");

        TestEnv.idleUntil(() -> app.env.store.first("devices", d -> d == row) == null);
        app.until(() -> {
            app.driver.advance(java.time.Duration.ofMillis(100));
            return "com.evrivex.wxzn.activity.HomeActivity".equals(app.driver.current().getClass().getName());
        });
        assertNull(app.env.store.first("devices", d -> d == row));
    }
}
