/*
 * Covers the place details screen, opened by route with a placeId long and share set to false. It
 * checks the rows the screen shows, renaming, transfer, deletion, and the screens its rows open.
 * Setup stores a place with a floor, an address, one region, a gateway and two devices, of which
 * only the lamp is put in the kitchen, so the device count reads 2 and the region count 1.
 * openInfo waits for the device count to read 2 before a test taps anything. Rows are read through
 * SuperTextView's right-hand text. Rows whose screens belong to other modules are checked through
 * assertRowRoutes, which inspects only the started intent.
 */
package com.evrivex.module_place.activity;

import static com.evrivex.module_place.activity.PlaceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.evrivex.module_place.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Homes;
import standin.cloud.PlaceApi;
import standin.cloud.Store;

/** The place's details and settings (PlaceInfoActivity, route /place/activity/householdInfoActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoActivityTest {
    private StandIns env;
    private JsonObject user;
    private JsonObject place;
    private AppDriver driver;

    @Before
    public void setUp() {
        env = TestEnv.start();
        user = newUser(env);
        place = Homes.addHome(env.store, Store.str(user, "id"), "Cottage");
        // The record is changed in place before sign-in. The rename and transfer tests also read
        // their results from this same object.
        place.addProperty("floor", 2);
        place.addProperty("address", "Lane7");
        JsonObject kitchen = PlaceApi.addRegion(env.store, place, "Kitchen");
        JsonObject gateway = Homes.addGateway(env.store, place, "0A0B0C0E", "MSN02", "1");
        JsonObject lamp = Homes.addDevice(env.store, gateway, "S1", 2001, "Lamp", 1);
        // Only the lamp gets a room, so the kitchen later shows one device.
        lamp.addProperty("roomId", Store.str(kitchen, "id"));
        Homes.addDevice(env.store, gateway, "S2", 2002, "Fan", 2);
        driver = signedIn(user);
    }

    @After
    public void tearDown() {
        close(driver);
    }

    /**
     * Store ids are strings, while the screen's extra and intent checks use a long.
     */
    private long placeId() {
        return Long.parseLong(Store.str(place, "placeId"));
    }

    private PlaceInfoActivity openInfo() {
        PlaceInfoActivity info = (PlaceInfoActivity) open(driver, ARouter.getInstance()
                .build("/place/activity/householdInfoActivity").withLong("placeId", placeId()).withBoolean("share", false));
        // Two devices are seeded, so a reading of 2 marks the details as loaded.
        until(() -> "2".equals(row(info, R.id.stv_device_num)));
        return info;
    }

    private static String row(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }

    @Test
    public void aTapOnAnOwnedPlaceShowsItsDetailsWhichCanBeRenamed() {
        Activity list = open(driver, "/place/activity/householdListActivity");
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // One child: the user's only place.
        until(() -> recycler.getChildCount() == 1);
        recycler.getChildAt(0).performClick();
        PlaceInfoActivity info = (PlaceInfoActivity) next(driver);
        until(() -> "2".equals(row(info, R.id.stv_device_num)));

        assertEquals("Cottage", row(info, R.id.stv_place_name));
        assertEquals("Lane7", row(info, R.id.stv_place_address));
        assertEquals("2", row(info, R.id.stv_place_floor));
        // A region count of 1 is the single seeded kitchen.
        assertEquals("1", row(info, R.id.stv_region));

        info.findViewById(R.id.stv_place_name).performClick();
        enter("Chalet", "Confirm");

        // The row updates once the server accepts the name, which also changes the stored record
        // checked next.
        until(() -> "Chalet".equals(row(info, R.id.stv_place_name)));
        assertEquals("Chalet", Store.str(place, "placeName"));
    }

    @Test
    public void transferGoesToTheOwnerOfTheGivenPhoneNumber() {
        JsonObject other = newUser(env);
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.stv_give).performClick();
        // The number 12 is not taken as a phone number. The dialog is shown again with its prompt,
        // checked next, and no transfer happens.
        enter("12", "Confirm");
        assertTrue(shows(dialog().getWindow().getDecorView(), "Enter the phone number of the new owner"));
        enter(Store.str(other, "mobile"), "Confirm");

        // A successful transfer finishes the screen, and the stored place then belongs to the
        // other user.
        until(info::isFinishing);
        assertEquals(Store.str(other, "id"), Store.str(place, "userId"));
    }

    @Test
    public void deleteRemovesThePlace() {
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.btn_del).performClick();
        click(dialog(), "Confirm");

        until(info::isFinishing);
        // Compares by identity, so the seeded record itself must be gone.
        assertNull(env.store.first("homes", h -> h == place));
    }

    @Test
    public void regionsRowOpensTheRegionsOfThePlace() {
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.stv_region).performClick();
        Activity regions = next(driver);

        // An exact class check: the region row opens RegionListActivity, a screen within this
        // module.
        assertEquals(RegionListActivity.class, regions.getClass());
        RecyclerView recycler = regions.findViewById(R.id.recycler_region);
        until(() -> recycler.getChildCount() == 1);
        assertTrue(shows(recycler, "Kitchen"));
        // The one device counted comes from the lamp's roomId set in setUp.
        assertTrue(shows(recycler, "1 devices"));
    }

    @Test
    public void timersRowOpensTheTimersOfThePlace() {
        // A timing record for scene 77, marked effective, that switches on two of the fan's loops.
        JsonObject timing = new JsonObject();
        timing.addProperty("placeId", Store.str(place, "placeId"));
        timing.addProperty("sceneId", 77);
        timing.addProperty("sceneName", "Wake up");
        timing.addProperty("effective", 1);
        // the timer switches the fan's two loops on
        JsonObject fan = env.store.first("devices", d -> "Fan".equals(Store.str(d, "deviceName"))
                && Store.str(place, "placeId").equals(Store.str(d, "homeId")));
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", fan.get("id").getAsLong());
        device.addProperty("deviceName", "Fan");
        JsonArray loops = new JsonArray();
        for (String name : new String[]{"Low", "High"}) {
            JsonObject loop = new JsonObject();
            loop.addProperty("loopName", name);
            // Loops are numbered from 1 in order of addition: Low is 1 and High is 2.
            loop.addProperty("loopNumber", loops.size() + 1);
            loop.addProperty("actionMark", "1");
            loops.add(loop);
        }
        device.add("infoDtoList", loops);
        JsonObject time = new JsonObject();
        time.add("deviceLinkageInfoDto", device);
        timing.add("sceneTimeInfoDto", time);
        env.store.insert("timings", timing);
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.stv_timing_list).performClick();
        Activity timers = next(driver);

        assertEquals(TimingListActivity.class, timers.getClass());
        RecyclerView recycler = timers.findViewById(R.id.recycler_timing);
        until(() -> recycler.getChildCount() == 1);
        assertTrue(shows(recycler, "Wake up"));
        assertTrue(shows(recycler, "Fan"));
        // The screen joins the loop names with a comma and a space.
        assertTrue(shows(recycler, "Low, High"));
    }

    @Test
    public void linkagesRowOpensTheDeviceLinkagesOfThePlace() {
        // Looks up the seeded lamp by name within this place, so the linkage refers to its store
        // id.
        JsonObject lamp = env.store.first("devices", d -> "Lamp".equals(Store.str(d, "deviceName"))
                && Store.str(place, "placeId").equals(Store.str(d, "homeId")));
        JsonObject linkage = new JsonObject();
        linkage.addProperty("placeId", Store.str(place, "placeId"));
        linkage.addProperty("deviceId", lamp.get("id").getAsLong());
        linkage.addProperty("deviceIndex", 1);
        env.store.insert("linkages", linkage);
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.stv_device_linkage).performClick();
        Activity linkages = next(driver);

        assertEquals(LinkageListActivity.class, linkages.getClass());
        RecyclerView recycler = linkages.findViewById(R.id.recycler_timing);
        until(() -> recycler.getChildCount() == 1);
        assertTrue(shows(recycler, "Lamp"));
        // Kitchen is shown because the lamp was put in that room.
        assertTrue(shows(recycler, "Kitchen"));
    }

    @Test
    public void devicesRowListsTheDevicesOfThePlace() {
        PlaceInfoActivity info = openInfo();

        info.findViewById(R.id.stv_device_num).performClick();
        Activity devices = next(driver);

        assertEquals(HouseDeviceListActivity.class, devices.getClass());
        RecyclerView recycler = devices.findViewById(R.id.recyclerView);
        until(() -> recycler.getChildCount() == 2);
        assertTrue(shows(recycler, "Lamp"));
        // Devices are labelled with SN: and their number, and 2002 is the fan's.
        assertTrue(shows(recycler, "SN:2002"));
    }

    @Test
    public void membersRowOpensTheMemberListOfThePlace() {
        // The member route's group may not be in this build, so routeTarget supplies it and only
        // the started intent is checked.
        assertRowRoutes(R.id.stv_member, "/member/activity/householdShareListActivity");
    }

    @Test
    public void gatewaysRowOpensTheGatewayManagerOfThePlace() {
        assertRowRoutes(R.id.stv_gateway, "/personal/activity/gatewayManagerActivity");
    }

    /** The row asks for the route's screen with the place's id as the long extra "placeId". */
    private void assertRowRoutes(int row, String path) {
        // Resolved before the screen opens, so that a missing route is registered before the row
        // navigates to it.
        Class<?> screen = routeTarget(path);
        PlaceInfoActivity info = openInfo();

        info.findViewById(row).performClick();

        // The intent is read from the application's shadow without driving the target, so the
        // target screen never has to run.
        Intent intent = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail against the real place id.
        assertEquals(placeId(), intent.getLongExtra("placeId", 0));
    }

    /**
     * The screen the route names. The screens of another module (member, personal) whose route group is not
     * in this build are stood for by a bare Activity registered under the route.
     */
    private static Class<?> routeTarget(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion fills in the postcard's destination from the route tables and throws
            // NoRouteFoundException for an unknown path.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            // Registers the path as an ACTIVITY route in the postcard's group, then completes
            // again so that getDestination is set.
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY,
                    Activity.class, path, postcard.getGroup(), null, -1, Integer.MIN_VALUE)));
            LogisticsCenter.completion(postcard);
        }
        return postcard.getDestination();
    }
}
