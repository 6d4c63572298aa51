package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_home.R;
import com.evrivex.module_home.activity.infrared.InfraredActivity;
import com.evrivex.module_home.activity.infrared.TelevisionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.TestEnv;
import standin.cloud.InfraredApi;
import standin.cloud.Store;

@RunWith(RobolectricTestRunner.class)
public class InfraredScreensTest {
    private DeviceScreens app;
    private JsonObject hub;

    @Before
    public void setUp() {
        app = new DeviceScreens();
        hub = app.device("24", "Hall IR hub", 1);
        hub.addProperty("deviceDefaultIndex", 0);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private List<String> remotesOfHub() {
        return app.env.store.find("irRemotes", r -> Store.str(hub, "homeId").equals(Store.str(r, "homeId")))
                .stream().map(r -> Store.str(r, "loopName")).collect(Collectors.toList());
    }

    /** The hub lists its remotes; a long press on one and confirm deletes it at the server and from the list. */
    @Test
    public void hubListsRemotesAndLongPressDeletesOne() {
        InfraredApi.addRemote(app.env.store, hub, "2", "Living TV");
        InfraredApi.addRemote(app.env.store, hub, "8", "Ceiling fan");
        app.start();
        InfraredActivity screen = app.open(InfraredActivity.class, hub);
        RecyclerView list = screen.findViewById(R.id.recycler_device);
        TestEnv.idleUntil(() -> DeviceScreens.texts(list).contains("Ceiling fan"));
        assertTrue(DeviceScreens.texts(list).contains("Living TV"));

        View row = DeviceScreens.withText(list, "Living TV");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        app.clickText(app.dialog().getWindow().getDecorView(), "Confirm");

        TestEnv.idleUntil(() -> !DeviceScreens.texts(list).contains("Living TV"));
        assertEquals(List.of("Ceiling fan"), remotesOfHub());
        assertTrue(DeviceScreens.texts(list).contains("Ceiling fan"));
    }

    /** A key of the TV remote, opened with its loop id as the hub opens it, sends that key's code through the server. */
    @Test
    public void televisionKeySendsItsCode() {
        JsonObject tv = InfraredApi.addRemote(app.env.store, hub, "2", "Living TV");
        String loopId = Store.str(tv, "id");
        app.start();
        TelevisionActivity screen = (TelevisionActivity) app.driver.start(
                new Intent(app.driver.app, TelevisionActivity.class).putExtra("loopId", loopId));
        app.idle();

        app.click(screen.findViewById(R.id.vib_power));

        TestEnv.idleUntil(() -> !app.env.store.find("irSent", s -> loopId.equals(Store.str(s, "loopId"))).isEmpty());
        List<JsonObject> sent = app.env.store.find("irSent", s -> loopId.equals(Store.str(s, "loopId")));
        assertEquals("infrared_power", Store.str(sent.get(0), "keyName"));
        assertFalse(sent.size() > 1);
    }
}
