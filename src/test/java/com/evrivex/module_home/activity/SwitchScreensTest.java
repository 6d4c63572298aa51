package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;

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
}
