/*
 * Starts three older place screens directly by their routes and checks what they show, send or
 * return. Setup stores a place with two regions, signs the owner in, and loads the place back
 * through HomeManagerInteractor, so the tests hold a HomeBean built by the app's own call. That
 * bean is passed as an extra to the room screen and set as the application's current home for the
 * room device screen. The house type test uses none of the seeded place data and checks the result
 * the list returns.
 */
package com.evrivex.module_place.activity;

import static com.evrivex.module_place.activity.PlaceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivex.module_place.R;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.entity.HouseTypeBean;
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import standin.ServerLog;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Homes;
import standin.cloud.PlaceApi;
import standin.cloud.Store;

/** The older screens of module_place, started by their routes: rooms of a home, devices of a room, house types. */
@RunWith(RobolectricTestRunner.class)
public class OldPlaceScreensTest {
    private StandIns env;
    private JsonObject place;
    private JsonObject garage;
    private AppDriver driver;
    private HomeBean home;

    @Before
    public void setUp() {
        env = TestEnv.start();
        JsonObject user = newUser(env);
        place = Homes.addHome(env.store, Store.str(user, "id"), "Cottage");
        PlaceApi.addRegion(env.store, place, "Kitchen");
        garage = PlaceApi.addRegion(env.store, place, "Garage");
        driver = signedIn(user);
        // Awaits the details call so that home is filled before any test uses it.
        home = TestEnv.await(HomeManagerInteractor.INSTANCE.getHomeDetailsNew(Long.parseLong(Store.str(place, "placeId")), false));
    }

    @After
    public void tearDown() {
        close(driver);
    }

    @Test
    public void roomsOfAHomeAreListedAndARoomOfAChosenTypeIsAdded() {
        AddRoomActivity rooms = (AddRoomActivity) open(driver, ARouter.getInstance().build("/place/activity/addRoomActivity").withSerializable("home", home));
        RecyclerView recycler = rooms.findViewById(R.id.recyclerView);
        // Two children match the two regions seeded in setUp, with Kitchen first.
        until(() -> recycler.getChildCount() == 2);
        assertEquals("Kitchen", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_mTitle)).getText().toString());

        rooms.findViewById(R.id.add_new_room).performClick();
        // Waits for the type dialog to list Bedroom before clicking it.
        until(() -> shows(dialog().getWindow().getDecorView(), "Bedroom"));
        click(dialog(), "Bedroom");

        until(() -> recycler.getAdapter().getItemCount() == 3);
        // The new room is appended at index 2, after the two seeded regions.
        assertEquals("Bedroom", rooms.adapter.getData().get(2).roomName);
        assertNotNull(env.store.first("rooms", r -> "Bedroom".equals(Store.str(r, "roomName"))
                && Store.str(place, "placeId").equals(Store.str(r, "homeId"))));
    }

    @Test
    public void devicesOfARoomAreAskedForInTheCurrentHome() {
        // The device screen is opened with only a roomId extra, so the place it asks about must
        // come from the application's current home.
        BaseApplication.getInstance().currentHome = home;

        open(driver, ARouter.getInstance().build("/place/activity/roomDeviceListActivity").withString("roomId", Store.str(garage, "id")));

        // A regex over the logged request line: a POST to getDevices whose body carries the
        // garage's id as a quoted regionId.
        String request = "POST /smart-place/place/getDevices .*\"regionId\":\"" + Store.str(garage, "id") + "\".*";
        // The pattern is wrapped in parentheses for ServerLog.last, which the test expects to
        // return null until a matching request is logged.
        until(() -> ServerLog.last("(" + request + ")") != null);
        // placeId is matched unquoted, as a number, and comes from the current home set above.
        assertTrue(ServerLog.last("(" + request + ")").contains("\"placeId\":" + Store.str(place, "placeId")));
    }

    @Test
    public void houseTypesListTheCustomOneFirstAndReturnTheTappedOne() {
        Activity types = open(driver, "/place/activity/HouseTypeListActivity");
        RecyclerView recycler = types.findViewById(R.id.recyclerView);
        // Four children, with the custom entry at position 0 ahead of the others.
        until(() -> recycler.getChildCount() == 4);
        assertEquals("自定义户型", ((TextView) recycler.getChildAt(0).findViewById(R.id.title)).getText().toString());

        recycler.getChildAt(2).performClick();

        assertTrue(types.isFinishing());
        // The tap finishes the list with result code 100 and puts the tapped bean under
        // houseTypeBean. Child 2 is expected to be the Two bedrooms type.
        assertEquals(100, shadowOf(types).getResultCode());
        HouseTypeBean chosen = (HouseTypeBean) shadowOf(types).getResultIntent().getSerializableExtra("houseTypeBean");
        assertEquals("Two bedrooms", chosen.houseTypeName);
    }
}
