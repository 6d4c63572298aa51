package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrivex.module_home.R;
import com.example.lib_common.widget.button.SwKey;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchScreensTest {
    private DeviceScreens app;

    @Before
    public void setUp() {
        app = new DeviceScreens();
    }

    @org.junit.After
    public void tearDown() {
        app.close();
    }

    /** A key of a three-gang switch switches its loop at the gateway and shows the state the gateway reports. */
    @Test
    public void keyTapSwitchesItsLoopAndShowsTheReportedState() {
        JsonObject row = app.device("1070", "Hall switch", 3);
        app.start();
        Switch3Activity screen = app.open(Switch3Activity.class, row);
        SwKey key2 = screen.findViewById(R.id.swKey2);
        assertEquals("Hall switch 2", key2.getKeyName().toString());

        app.click(key2);

        app.awaitStatus(row, 2, "64");
        assertEquals("0", app.status(row, 1));
        standin.TestEnv.idleUntil(() -> key2.getState() == SwKey.State.on);
        assertEquals(SwKey.State.off, ((SwKey) screen.findViewById(R.id.swKey1)).getState());

        app.click(key2);

        app.awaitStatus(row, 2, "0");
        standin.TestEnv.idleUntil(() -> key2.getState() == SwKey.State.off);
    }

    /** The two-, four-, six- and eight-gang switch screens: the last key switches its own loop at the gateway. */
    @Test
    public void eachGangsLastKeySwitchesItsLoop() {
        Object[][] screens = {{Switch2Activity.class, 2, R.id.swKey2}, {Switch4Activity.class, 4, R.id.swKey4},
                {Switch6Activity.class, 6, R.id.swKey6}, {Switch8Activity.class, 8, R.id.swKey8}};
        app.start();
        for (Object[] screen : screens) {
            int loops = (int) screen[1];
            JsonObject row = app.device("1070", "Switch " + loops, loops);
            @SuppressWarnings("unchecked")
            android.app.Activity open = app.open((Class<? extends android.app.Activity>) screen[0], row);

            app.click(open.findViewById((int) screen[2]));

            app.awaitStatus(row, loops, "64");
            assertEquals("0", app.status(row, 1));
        }
    }

    /** The scene row of a switch screen opens the scene editor for this device. */
    @Test
    public void sceneRowOpensTheSceneEditorForTheDevice() {
        JsonObject row = app.device("1070", "Hall switch", 3);
        app.start();
        Switch3Activity screen = app.open(Switch3Activity.class, row);

        app.click(screen.findViewById(R.id.layout_scene));

        android.app.Activity editor = app.driver.current();
        assertEquals("com.evrivex.module_scene.activity.CreateSceneActivity", editor.getClass().getName());
        assertTrue(editor.getIntent().getBooleanExtra("scene_is_device", false));
        assertEquals(row.get("id").getAsLong(),
                ((com.example.lib_common.entity.Device) editor.getIntent().getSerializableExtra("scene_device")).id.longValue());
    }

    /** The plugboard screen, which nothing opens yet, runs with its device and offers its settings. */
    @Test
    public void plugboardRunsWithItsDevice() {
        JsonObject row = app.device("1070", "Power strip", 1);
        app.start();
        PlugboardActivity screen = app.open(PlugboardActivity.class, row);
        DeviceScreens.withText(screen.getWindow().getDecorView(), "Power strip");

        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu));

        assertEquals(com.evrivex.module_home.activity.set.DeviceSetActivity.class, app.driver.current().getClass());
    }

    /**
     * A switch not yet activated asks for activation instead of switching; activating it from its settings
     * reaches the server, and then the key switches its loop.
     */
    @Test
    public void activateFromTheSettingsThenSwitch() {
        JsonObject row = app.device("1070", "Hall switch", 3);
        row.addProperty("mark", 1);
        app.start();
        Switch3Activity screen = app.open(Switch3Activity.class, row);
        SwKey key1 = screen.findViewById(R.id.swKey1);

        app.click(key1);
        DeviceScreens.withText(app.dialog().getWindow().getDecorView(), "This device is not activated. Please activate it first.");
        app.dialog().dismiss();
        app.idle();
        assertEquals("0", app.status(row, 1));

        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu));
        android.app.Activity set = app.driver.current();
        app.clickText(set.getWindow().getDecorView(), "Activate device");

        standin.TestEnv.idleUntil(() -> "0".equals(standin.cloud.Store.str(row, "mark")));
        app.until(() -> screen.device.mark == 0);
        set.onBackPressed();
        app.idle();
        app.click(key1);

        app.awaitStatus(row, 1, "64");
    }
}
