package com.evrivex.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_home.R;
import com.evrivex.module_home.activity.infrared.AirControllerActivity;
import com.evrivex.module_home.activity.infrared.FanActivity;
import com.evrivex.module_home.activity.infrared.InfraredActivity;
import com.evrivex.module_home.activity.infrared.InfraredAddTestBleActivity;
import com.evrivex.module_home.activity.infrared.NetBoxActivity;
import com.evrivex.module_home.activity.infrared.ProjectorActivity;
import com.evrivex.module_home.activity.infrared.SetTopBoxActivity;
import com.evrivex.module_home.activity.infrared.SetTopBoxNumActivity;
import com.evrivex.module_home.activity.infrared.TelevisionActivity;
import com.evrivex.module_home.activity.infrared.WaveAirControllerActivity;
import com.evrivex.module_home.fragment.CityGeocoder;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLocationManager;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import standin.TestEnv;
import standin.cloud.InfraredApi;
import standin.cloud.Store;
import standin.gateway.BleInfraredHub;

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
        ShadowChoreographer.setPaused(false);
        RxAndroidPlugins.reset();
        app.close();
    }

    /** The hub's remote of that name, as the server keeps it. */
    private JsonObject remoteOfHub(String name) {
        return app.env.store.first("irRemotes", r -> name.equals(Store.str(r, "loopName"))
                && Store.str(hub, "homeId").equals(Store.str(r, "homeId")));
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

        DeviceScreens.row(list, "Living TV").performLongClick();
        app.clickText(app.dialog().getWindow().getDecorView(), "Confirm");

        TestEnv.idleUntil(() -> !DeviceScreens.texts(list).contains("Living TV"));
        assertEquals(List.of("Ceiling fan"), remotesOfHub());
        assertTrue(DeviceScreens.texts(list).contains("Ceiling fan"));
    }

    /**
     * "+" adds a remote: its kind, its brand, the library's second code set tested on the hub, save; the results chain
     * back and the hub lists the new remote, named after its kind, with the tested codes written to it.
     */
    @Test
    public void addsARemoteByKindBrandAndTestedCode() {
        app.start();
        InfraredActivity screen = app.open(InfraredActivity.class, hub);
        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu2));
        android.app.Activity types = choose(R.id.recycler_device, "TV");
        android.app.Activity brands = choose(R.id.recycler_brand, "Birch");
        android.app.Activity test = testAndSave("222", 2);
        app.returnResult(test, brands);
        app.returnResult(brands, types);
        app.returnResult(types, screen);

        RecyclerView list = screen.findViewById(R.id.recycler_device);
        app.until(() -> DeviceScreens.texts(list).contains("TV"));
        assertEquals(List.of("TV"), remotesOfHub());
        JsonObject remote = remoteOfHub("TV");
        assertEquals("2", Store.str(remote, "loopType"));
        assertEquals("222", Store.str(remote, "codes"));
    }

    /**
     * A set-top box by its IPTV operator: the operators of the located area, the operator's brand, a tested code set,
     * save; the results chain back and the hub lists the new remote, named after its operator.
     */
    @Test
    @Config(shadows = CityGeocoder.class)
    public void addsASetTopBoxByItsIptvOperator() {
        shadowOf(app.driver.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLocationManager locations = shadowOf(app.driver.app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        app.start();
        InfraredActivity screen = app.open(InfraredActivity.class, hub);
        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu2));
        android.app.Activity types = choose(R.id.recycler_device, "Set-top box");
        android.app.Activity operators = choose(R.id.recycler_sp, "Metro IPTV");
        android.app.Activity brands = choose(R.id.recycler_brand, "Birch (sp1)");
        android.app.Activity test = testAndSave("121", 1);
        app.returnResult(test, brands);
        app.returnResult(brands, operators);
        app.returnResult(operators, types);
        app.returnResult(types, screen);

        RecyclerView list = screen.findViewById(R.id.recycler_device);
        app.until(() -> DeviceScreens.texts(list).contains("Metro IPTV"));
        JsonObject remote = remoteOfHub("Metro IPTV");
        assertEquals("1", Store.str(remote, "loopType"));
        assertEquals("b2", Store.str(remote, "brandId"));
    }

    /**
     * A hub that takes its codes over Bluetooth (its bar code holds 6642000): the tested code set's power code goes to
     * the hub over Bluetooth and the hub sends it; on save, each key's code goes to a slot of its own on the hub and the
     * server keeps each key by its slot.
     */
    @Test
    public void addsARemoteToAHubThatTakesItsCodesOverBluetooth() {
        String barCode = "1066420001";
        hub.addProperty("barCode", barCode);
        // a phone with Bluetooth on and its permissions given; the hub in range
        shadowOf(app.driver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.driver.app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        BleInfraredHub ble = BleInfraredHub.advertise(app.driver.app, "WX==0001", "00:11:22:33:44:66");
        app.start();
        InfraredActivity screen = app.open(InfraredActivity.class, hub);
        app.click(screen.findViewById(com.example.lib_common.R.id.btn_right_menu2));
        choose(R.id.recycler_device, "TV");
        choose(R.id.recycler_brand, "Birch");
        InfraredAddTestBleActivity test = (InfraredAddTestBleActivity) app.driver.started.get(
                app.driver.started.size() - 1).get();
        android.widget.TextView label = test.findViewById(R.id.tv_test_label);
        app.until(() -> "Testing 1/3".equals(label.getText().toString()) && test.viewModel.isConnect().getValue());

        app.click(test.findViewById(R.id.vib_power));
        TestEnv.idleUntil(() -> app.env.store.first("irTests", t -> barCode.equals(Store.str(t, "barCode"))
                && Store.str(t, "rid") == null) != null);
        assertEquals("221:infrared_power", new String(ble.codes.get(255), StandardCharsets.UTF_8));

        app.click(test.findViewById(com.example.lib_common.R.id.tv_right_menu));
        List<String> keys = InfraredApi.keys("2");
        TestEnv.idleUntil(() -> app.env.store.find("irCodes", c -> barCode.equals(Store.str(c, "barCode"))).size()
                == keys.size());
        for (int slot : new int[]{1, keys.size()}) {
            String key = keys.get(slot - 1);
            assertEquals("221:" + key, new String(ble.codes.get(slot), StandardCharsets.UTF_8));
            assertEquals(key, Store.str(app.env.store.first("irCodes",
                    c -> String.valueOf(slot).equals(Store.str(c, "hardIndex"))), "keyName"));
        }
        JsonObject remote = remoteOfHub("TV");
        assertEquals("221", Store.str(remote, "codes"));
    }

    /** On the screen started last, taps the row of the list once it shows the text; that screen. */
    private android.app.Activity choose(int list, String text) {
        android.app.Activity screen = app.driver.started.get(app.driver.started.size() - 1).get();
        RecyclerView rows = screen.findViewById(list);
        app.until(() -> DeviceScreens.texts(rows).contains(text));
        DeviceScreens.row(rows, text).performClick();
        app.idle();
        return screen;
    }

    /** The test screen started last: the n-th of its 3 code sets (rid) is tested on the hub, then saved; that screen. */
    private android.app.Activity testAndSave(String rid, int n) {
        android.app.Activity test = app.driver.started.get(app.driver.started.size() - 1).get();
        android.widget.TextView label = test.findViewById(R.id.tv_test_label);
        app.until(() -> "Testing 1/3".equals(label.getText().toString()));
        for (int i = 1; i < n; i++) {
            app.click(test.findViewById(R.id.vib_right));
        }
        assertEquals("Testing " + n + "/3", label.getText().toString());

        app.click(test.findViewById(R.id.vib_power));
        TestEnv.idleUntil(() -> app.env.store.first("irTests", t -> rid.equals(Store.str(t, "rid"))) != null);
        TestEnv.settle(); // the screen has the tested code once the reply is in
        app.click(test.findViewById(com.example.lib_common.R.id.tv_right_menu));
        TestEnv.idleUntil(test::isFinishing);
        return test;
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

    /** The other remotes' keys (power; a digit of the set-top box's number pad) send their codes through the server. */
    @Test
    public void eachRemoteSendsItsKeysCode() {
        app.start();
        Object[][] remotes = {{"1", SetTopBoxActivity.class, R.id.vib_power, "infrared_power"},
                {"1", SetTopBoxNumActivity.class, R.id.iv_num1, "infrared_number_1"},
                {"3", NetBoxActivity.class, R.id.vib_power, "infrared_power"},
                {"6", ProjectorActivity.class, R.id.vib_power, "infrared_power"},
                {"8", FanActivity.class, R.id.vib_power, "infrared_power"},
                {"5", WaveAirControllerActivity.class, R.id.vib_power, "ac_power"}};
        for (Object[] remote : remotes) {
            Class<?> kind = (Class<?>) remote[1];
            String loopId = Store.str(InfraredApi.addRemote(app.env.store, hub, (String) remote[0], kind.getSimpleName()), "id");
            android.app.Activity screen = app.driver.start(new Intent(app.driver.app, kind).putExtra("loopId", loopId));
            app.idle();

            app.click(screen.findViewById((int) remote[2]));

            TestEnv.idleUntil(() -> !app.env.store.find("irSent", s -> loopId.equals(Store.str(s, "loopId"))).isEmpty());
            assertEquals(kind.getSimpleName(), remote[3], Store.str(
                    app.env.store.first("irSent", s -> loopId.equals(Store.str(s, "loopId"))), "keyName"));
        }
    }

    /**
     * The air conditioner remote shows the state the server keeps; a temperature step sends the code of the whole
     * new state and keeps the new temperature at the server.
     */
    @Test
    public void airConditionerShowsKeptStateAndStepsTemperature() {
        String loopId = keptAirConditioner();
        AirControllerActivity screen = openAirConditioner(loopId);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        // the looper runs without moving the clock on until the kept power is shown
        TestEnv.idleUntil(() -> "ac_on".equals(field(screen, "power")));
        android.widget.TextView temperature = keptStateShown(screen);

        app.click(screen.findViewById(R.id.ib_temperature_up));

        TestEnv.idleUntil(() -> !app.env.store.find("irSent", s -> loopId.equals(Store.str(s, "loopId"))).isEmpty());
        assertEquals("ac_on_heat_low_23", Store.str(
                app.env.store.first("irSent", s -> loopId.equals(Store.str(s, "loopId"))), "keyName"));
        TestEnv.idleUntil(() -> "23".equals(Store.str(
                app.env.store.first("irData", r -> "ac_temperature".equals(Store.str(r, "key"))), "data")));
        assertEquals("23", temperature.getText().toString());
    }

    /** A power reply slower than the screen's 300 ms wait: the rest of the kept state is still asked for and shown. */
    @Test
    public void airConditionerShowsKeptStateAfterASlowPowerReply() {
        String loopId = keptAirConditioner();
        AirControllerActivity screen;
        // the server answers nothing while the store is held
        synchronized (app.env.store) {
            screen = openAirConditioner(loopId);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        }
        keptStateShown(screen);
    }

    /** An air conditioner remote whose kept state is on, heat, low wind, 22 degrees. */
    private String keptAirConditioner() {
        JsonObject ac = InfraredApi.addRemote(app.env.store, hub, "5", "Bedroom AC");
        for (String[] kv : new String[][]{{"ac_power", "ac_on"}, {"ac_mode", "heat"}, {"ac_wind", "low"},
                {"ac_temperature", "22"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("key", kv[0]);
            row.addProperty("data", kv[1]);
            // as saveData keeps it: one row a key (the store outlives a test)
            app.env.store.remove("irData", r -> kv[0].equals(Store.str(r, "key")));
            app.env.store.insert("irData", row);
        }
        app.start();
        return Store.str(ac, "id");
    }

    /**
     * The screen asks for the rest of the state 300 ms after the power query, if power is on by then: the caller
     * holds the clock until the power reply is in, as with a quick server, or moves it on, as with a slow one.
     */
    private AirControllerActivity openAirConditioner(String loopId) {
        org.robolectric.android.controller.ActivityController<AirControllerActivity> opened = Robolectric.buildActivity(
                AirControllerActivity.class, new Intent(app.driver.app, AirControllerActivity.class).putExtra("loopId", loopId));
        app.driver.started.add(opened);
        // frames wait for the clock instead of moving it on (as a view another thread touches would ask for one);
        // one frame lets the screen start. Replies come as the coroutines' do (asynchronous messages), so a drawing
        // pass that waits for a frame does not hold them back.
        ShadowChoreographer.setPaused(true);
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> AndroidSchedulers.from(android.os.Looper.getMainLooper(), true));
        return opened.setup().get();
    }

    /** Waits for the kept mode, wind and temperature, whose replies come in any order; returns the temperature. */
    private android.widget.TextView keptStateShown(AirControllerActivity screen) {
        android.widget.TextView temperature = screen.findViewById(R.id.vib_temperature);
        android.widget.TextView mode = screen.findViewById(R.id.vib_mode);
        android.widget.TextView wind = screen.findViewById(R.id.vib_wind_leve);
        TestEnv.idleUntil(() -> {
            app.idle();
            return "22".equals(temperature.getText().toString())
                    && screen.getString(R.string.home_infrared_switch_air_mode_hot).equals(mode.getText().toString())
                    && screen.getString(R.string.home_infrared_switch_wind_level_1).equals(wind.getText().toString());
        });
        return temperature;
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
