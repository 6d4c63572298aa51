package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.evrivex.module_home.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class CurtainScreensTest {
    private DeviceScreens app;

    @Before
    public void setUp() {
        app = new DeviceScreens();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Open, pause and close reach the curtain motor; the screen lights the action the curtain reports. */
    @Test
    public void openPauseCloseReachTheCurtainAndTheScreenShowsItsState() {
        JsonObject row = app.device("40", "Curtain", 1);
        app.start();
        Curtain1Activity screen = app.open(Curtain1Activity.class, row);
        assertEquals("Curtain 1", ((TextView) screen.findViewById(R.id.tv_label_curtain)).getText().toString());
        ImageView open = screen.findViewById(R.id.iv_curtain_open);
        ImageView close = screen.findViewById(R.id.iv_curtain_close);

        app.click(screen.findViewById(R.id.layout_curtain_open));

        app.awaitStatus(row, 1, "241");
        TestEnv.idleUntil(() -> shown(open) == R.mipmap.ic_curtain_open_light);

        app.click(screen.findViewById(R.id.layout_curtain_pause));

        app.awaitStatus(row, 1, "240");
        TestEnv.idleUntil(() -> shown(open) == R.mipmap.ic_curtain_open);

        app.click(screen.findViewById(R.id.layout_curtain_close));

        app.awaitStatus(row, 1, "242");
        TestEnv.idleUntil(() -> shown(close) == R.mipmap.ic_curtain_close_light);
        assertEquals(R.mipmap.ic_curtain_open, shown(open));
    }
}
