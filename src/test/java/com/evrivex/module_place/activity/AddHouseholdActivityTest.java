/*
 * Adds a place through the add screen, opened from the place list's menu button, and fills each
 * row through its dialog or picker. It then checks the record that the store holds and the list's
 * refresh after the result is handed back. The helpers from PlaceTesting drive screens and
 * dialogs, and tap adds the two-second idle the rows need between taps.
 */
package com.evrivex.module_place.activity;

import static com.evrivex.module_place.activity.PlaceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_place.R;
import com.example.lib_common.entity.house.HouseDetailsBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Store;

/** Adding a place (AddHouseholdActivity) from the place list's "+". */
@RunWith(RobolectricTestRunner.class)
public class AddHouseholdActivityTest {
    private StandIns env;
    private JsonObject user;
    private AppDriver driver;

    @Before
    public void setUp() {
        env = TestEnv.start();
        user = newUser(env);
        driver = signedIn(user);
    }

    @After
    public void tearDown() {
        close(driver);
    }

    /** The rows take one tap per two seconds. */
    private static void tap(Activity activity, String row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(activity.getWindow().getDecorView(), row);
    }

    @Test
    public void addsThePlaceWithItsAddressFloorHouseTypeAndDefaultFlag() {
        Activity list = open(driver, "/place/activity/householdListActivity");
        list.findViewById(R.id.btn_right_menu).performClick();
        AddHouseholdActivity add = (AddHouseholdActivity) next(driver);

        tap(add, "Home name");
        enter("Villa", "Confirm");
        tap(add, "Address");
        // The address picker's confirm button exists only once the picker is built, so the test
        // waits for it. The position asserted below is the one the picker holds without any
        // change.
        until(() -> add.findViewById(R.id.btn_confirm) != null);
        add.findViewById(R.id.btn_confirm).performClick();
        tap(add, "Detailed address");
        enter("Lane12", "Confirm");
        tap(add, "Floor");
        // Picks floor 3 from the floor dialog, which the store keeps as the string "3".
        click(dialog(), "3");
        // the house type as com.zalrivia's HouseHomeActivity returns it
        add.onActivityResult(add.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("houseDetailsBean", new HouseDetailsBean(1, 5, "42", "Loft", null)));
        // Switching on default makes the stored record's defaultAdd "1".
        add.findViewById(R.id.sw_add_default).performClick();
        add.findViewById(R.id.btn_submit).performClick();

        // The screen finishes only after the server answers, so the store is read once isFinishing
        // holds.
        until(add::isFinishing);
        JsonObject place = env.store.first("homes", h -> "Villa".equals(Store.str(h, "placeName")));
        assertNotNull(place);
        assertEquals(Store.str(user, "id"), Store.str(place, "userId"));
        assertEquals("北京市海淀区", Store.str(place, "position"));
        assertEquals("Lane12", Store.str(place, "address"));
        assertEquals("3", Store.str(place, "floor"));
        // The house type id is the third argument of the HouseDetailsBean passed back above.
        assertEquals("42", Store.str(place, "houseTypeId"));
        assertEquals("1", Store.str(place, "defaultAdd"));

        // Robolectric does not pass results between activities by itself, so the add screen's
        // result is handed to the list here. The list then reloads and shows one place.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        until(() -> recycler.getAdapter().getItemCount() == 1);
    }
}
