package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.evrivex.module_home.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class LampScreensTest {
    private DeviceScreens app;

    @Before
    public void setUp() {
        app = new DeviceScreens();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The lamp switch turns the lamp on at the gateway, the slider dims it; the screen shows what the lamp reports. */
    @Test
    public void switchAndSliderDriveTheLampAndShowItsReportedBrightness() {
        JsonObject row = app.device("44", "Hall lamp", 1);
        app.start();
        Lamp1Activity screen = app.open(Lamp1Activity.class, row);
        ImageView lampSw = screen.findViewById(R.id.lampSw);

        app.click(lampSw);

        app.awaitStatus(row, 1, "100");
        TestEnv.idleUntil(() -> screen.getOpen());
        assertEquals(R.mipmap.icon_lamp_sw_on, shadowOf(lampSw.getDrawable()).getCreatedFromResId());
        SeekBar seekBar = screen.findViewById(R.id.seekBar);
        assertEquals(100, seekBar.getProgress());

        // the finger drags the slider to 40 and lets go
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(40);
        listener.onStopTrackingTouch(seekBar);
        app.idle();

        app.awaitStatus(row, 1, "40");
        TestEnv.idleUntil(() -> seekBar.getProgress() == 40);
        assertTrue(screen.getOpen());

        app.click(lampSw);

        app.awaitStatus(row, 1, "0");
        TestEnv.idleUntil(() -> !screen.getOpen());
        assertEquals(R.mipmap.icon_lamp_sw_off, shadowOf(lampSw.getDrawable()).getCreatedFromResId());
    }
}
