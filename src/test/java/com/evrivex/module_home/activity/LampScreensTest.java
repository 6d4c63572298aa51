package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.evrivex.module_home.R;
import com.example.lib_common.widget.seekbar.CircularSeekBar;
import com.google.gson.JsonObject;

import java.time.Duration;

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

        drag(seekBar, 40);

        app.awaitStatus(row, 1, "40");
        TestEnv.idleUntil(() -> seekBar.getProgress() == 40);
        assertTrue(screen.getOpen());

        app.click(lampSw);

        app.awaitStatus(row, 1, "0");
        TestEnv.idleUntil(() -> !screen.getOpen());
        assertEquals(R.mipmap.icon_lamp_sw_off, shadowOf(lampSw.getDrawable()).getCreatedFromResId());
    }

    /** Apply sends the bar's level to the lamp in a gateway frame; the screen shows the lamp on as it reports. */
    @Test
    public void applySendsTheBarLevelInAFrame() {
        JsonObject row = app.device("3", "Desk lamp", 1);
        app.start();
        Lamp1Activity screen = app.open(Lamp1Activity.class, row);
        app.driver.advance(Duration.ofSeconds(1));

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(80);
        screen.findViewById(R.id.btn_action).performClick();

        app.awaitStatus(row, 1, "80");
        TestEnv.idleUntil(() -> screen.getOpen());
    }

    /** The two- and three-loop lamps: the switch turns every loop on at the gateway. */
    @Test
    public void multiLoopLampSwitchTurnsEveryLoopOn() {
        app.start();
        for (Object[] screen : new Object[][]{{Lamp2Activity.class, 2}, {Lamp3Activity.class, 3}}) {
            int loops = (int) screen[1];
            JsonObject row = app.device("44", "Lamp " + loops, loops);
            @SuppressWarnings("unchecked")
            android.app.Activity open = app.open((Class<? extends android.app.Activity>) screen[0], row);

            app.click(open.findViewById(R.id.lampSw));

            for (int loop = 1; loop <= loops; loop++) {
                app.awaitStatus(row, loop, "100");
            }
        }
    }

    /** The cool and warm sliders of a two-loop lamp dim loop 1 and loop 2; the screen shows what the lamp reports. */
    @Test
    public void warmAndCoolSlidersDimTheirLoops() {
        JsonObject row = app.device("45", "Bed lamp", 2);
        app.start();
        LampWarmCoolActivity screen = app.open(LampWarmCoolActivity.class, row);
        SeekBar cool = screen.findViewById(R.id.seekBar_cool);
        SeekBar warm = screen.findViewById(R.id.seekBar_warm);

        drag(cool, 30);

        app.awaitStatus(row, 1, "30");
        assertEquals("0", app.status(row, 2));
        TestEnv.idleUntil(() -> screen.getOpen());

        drag(warm, 70);

        app.awaitStatus(row, 2, "70");
        assertEquals("30", app.status(row, 1));
        app.idle();
        assertEquals(30, cool.getProgress());
        assertEquals(70, warm.getProgress());
    }

    /** Letting go of the colour wheel sends the colour to the lamp's red, green and blue loops; the switch turns it off. */
    @Test
    public void colourWheelSetsTheRgbLoops() throws Exception {
        JsonObject row = app.device("46", "Colour lamp", 4);
        app.start();
        LampRGBActivity screen = app.open(LampRGBActivity.class, row);
        CircularSeekBar wheel = screen.findViewById(R.id.rgbSeekbar);

        // the finger lets go of the wheel on a colour (the listener the screen set on the wheel)
        java.lang.reflect.Field field = CircularSeekBar.class.getDeclaredField("changeListener");
        field.setAccessible(true);
        ((CircularSeekBar.OnCircularSeekBarChangeListener) field.get(wheel))
                .onStopTrackingTouch(wheel, 50f, 100, new CircularSeekBar.ColorValue(200, 40, 10));
        app.idle();

        app.awaitStatus(row, 3, "10");
        assertEquals("200", app.status(row, 1));
        assertEquals("40", app.status(row, 2));
        assertEquals("0", app.status(row, 4));
        DeviceScreens.withText(screen.getWindow().getDecorView(), "RGB(200,40,10)");
        TestEnv.idleUntil(() -> screen.getOpen());
        // the white slider shows the white loop of the report
        assertEquals(0, ((SeekBar) screen.findViewById(R.id.wSeekBar)).getProgress());

        app.click(screen.findViewById(R.id.lampSw));

        app.awaitStatus(row, 1, "0");
        TestEnv.idleUntil(() -> !screen.getOpen());
        assertEquals("0", app.status(row, 2));
    }

    /** A finger drags the slider to the value and lets go. */
    private void drag(SeekBar seekBar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(value);
        listener.onStopTrackingTouch(seekBar);
        app.idle();
    }
}
