package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

    @Before
    public void setUp() {
        app = new DeviceScreens();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The right menu of a device screen opens the settings; renaming there reaches the server and both screens. */
    @Test
    public void renameFromTheDeviceScreensMenu() {
        JsonObject row = app.device("44", "Hall lamp", 1);
        app.start();
        Lamp1Activity lamp = app.open(Lamp1Activity.class, row);

        app.click(lamp.findViewById(com.example.lib_common.R.id.btn_right_menu));
        Activity set = app.driver.current();
        assertTrue(set instanceof DeviceSetActivity);
        app.clickText(set.getWindow().getDecorView(), "Name");
        app.enter("Reading", "Confirm");

        TestEnv.idleUntil(() -> "Reading".equals(Store.str(row, "deviceName")));
        app.idle();
        DeviceScreens.withText(set.getWindow().getDecorView(), "Reading");
        assertEquals("Reading", lamp.device.getDeviceName());
    }
}
