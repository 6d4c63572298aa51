package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_home.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestEnv;
import standin.cloud.Homes;
import standin.cloud.Store;

@RunWith(RobolectricTestRunner.class)
public class GatewayListActivityTest {
    private DeviceScreens app;

    @Before
    public void setUp() {
        app = new DeviceScreens();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** The place's other gateways are offered; picking one and confirming moves the old gateway's devices to it. */
    @Test
    public void pickedGatewayReplacesTheOldOne() {
        JsonObject lamp = app.device("1070", "Hall switch", 1);
        // Eight uppercase hex digits, matching the store's gateway ids: a newId of 5 gives
        // 0x0C000005, so "0C000005".
        String newId = String.format("%08X", 0x0C000000 + app.env.store.newId());
        JsonObject spare = Homes.addGateway(app.env.store, app.flat, newId, "MSN11", "2");
        String oldCode = Store.str(app.gateway, "gatewayCode");
        String newCode = Store.str(spare, "gatewayCode");
        app.start();
        // As GatewayInfoNewActivity.upNewGateway opens it: withLong placeId, withString oldGatewayCode
        GatewayListActivity screen = (GatewayListActivity) app.driver.start(new Intent(app.driver.app,
                GatewayListActivity.class).putExtra("placeId", Long.parseLong(Store.str(app.flat, "placeId")))
                .putExtra("oldGatewayCode", oldCode));
        RecyclerView list = screen.findViewById(R.id.recycler_timing);
        // Rows come from a server reply, so the looper runs until the spare's code shows; only
        // then is the old gateway's absence meaningful.
        TestEnv.idleUntil(() -> { app.idle(); return DeviceScreens.texts(list).contains(newCode); });
        assertFalse(DeviceScreens.texts(list).contains(oldCode));

        app.click(DeviceScreens.row(list, newCode));
        app.clickText(app.dialog().getWindow().getDecorView(), "Confirm");

        // The move reaches the store after the confirm's request completes, so the device row is
        // polled rather than read at once.
        TestEnv.idleUntil(() -> newId.equals(Store.str(lamp, "gatewayId")));
        assertEquals(newId, Store.str(lamp, "gatewayId"));
    }
}
