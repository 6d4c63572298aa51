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
        // Destroys the started screens in reverse order, so they stop reacting to later events.
        app.close();
    }

    /**
     * Yields the resource id the drawable was loaded from, so it can be matched against R.mipmap
     * ids.
     */
    private static int shown(ImageView view) {
        // none until the screen has the curtain's state
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Open, pause and close reach the curtain motor; the screen lights the action the curtain reports. */
    @Test
    public void openPauseCloseReachTheCurtainAndTheScreenShowsItsState() {
        JsonObject row = app.device("40", "Curtain", 1);
        app.start();
        Curtain1Activity screen = app.open(Curtain1Activity.class, row);
        // The label is the device name and the loop number: "Curtain" with one loop shows "Curtain
        // 1".
        assertEquals("Curtain 1", ((TextView) screen.findViewById(R.id.tv_label_curtain)).getText().toString());
        ImageView open = screen.findViewById(R.id.iv_curtain_open);
        ImageView close = screen.findViewById(R.id.iv_curtain_close);

        app.click(screen.findViewById(R.id.layout_curtain_open));

        // The icon is awaited after the state, since the screen lights what the curtain reports.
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

    /** A curtain with a screen: the curtain and the screen each move on their own relays, lit as the device reports. */
    @Test
    public void curtainAndScreenMoveOnTheirOwnRelays() {
        JsonObject row = app.device("41", "Curtains", 2);
        app.start();
        Curtain2Activity screen = app.open(Curtain2Activity.class, row);
        assertEquals("Curtains 2", ((TextView) screen.findViewById(R.id.tv_label_screening)).getText().toString());

        app.click(screen.findViewById(R.id.layout_curtain_open));

        app.awaitStatus(row, 1, "64");
        TestEnv.idleUntil(() -> shown(screen.findViewById(R.id.iv_curtain_open1)) == R.mipmap.ic_curtain_open_light);

        app.click(screen.findViewById(R.id.layout_screening_close));

        app.awaitStatus(row, 5, "64");
        // Closing the screen leaves the curtain's loop 1 at "64".
        assertEquals("64", app.status(row, 1));
        TestEnv.idleUntil(() -> shown(screen.findViewById(R.id.iv_curtain_close2)) == R.mipmap.ic_curtain_close_light);
        assertEquals(R.mipmap.ic_curtain_open_light, shown(screen.findViewById(R.id.iv_curtain_open1)));

        app.click(screen.findViewById(R.id.layout_curtain_pause));

        app.awaitStatus(row, 3, "64");
        assertEquals("0", app.status(row, 1));
        TestEnv.idleUntil(() -> shown(screen.findViewById(R.id.iv_curtain_stop1)) == R.mipmap.ic_curtain_play_light);
        assertEquals(R.mipmap.ic_curtain_open, shown(screen.findViewById(R.id.iv_curtain_open1)));
    }
}
