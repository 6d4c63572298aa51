/*
 * Checks the place list for a user who owns one place, with a gateway and two devices, and who is
 * a member of another user's place. Setup stores both places before signing in, so the list's
 * first load already holds two rows. openList waits until the adapter has two items and both are
 * laid out as children, and row and text then read them by adapter position. Long presses depend
 * on ownership: confirming on the owned place deletes its record, while on the shared place it
 * removes only the membership.
 */
package com.evrivex.module_place.activity;

import static com.evrivex.module_place.activity.PlaceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_place.R;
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
import standin.cloud.Store;

/** The user's places (HouseholdListActivity): the list, deleting a place and leaving a shared one. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdListActivityTest {
    private StandIns env;
    private JsonObject user;
    private JsonObject own;
    private JsonObject shared;
    private AppDriver driver;

    @Before
    public void setUp() {
        env = TestEnv.start();
        user = newUser(env);
        own = Homes.addHome(env.store, Store.str(user, "id"), "Cottage");
        JsonObject gateway = Homes.addGateway(env.store, own, "0A0B0C0D", "MSN02", "1");
        Homes.addDevice(env.store, gateway, "S1", 1001, "Lamp", 1);
        Homes.addDevice(env.store, gateway, "S2", 1002, "Fan", 2);
        // The second place belongs to a fresh user. The members record below links the test user
        // to it, and that link makes it a shared place.
        shared = Homes.addHome(env.store, Store.str(newUser(env), "id"), "Office");
        JsonObject member = new JsonObject();
        member.addProperty("placeId", Store.str(shared, "placeId"));
        member.addProperty("userId", Store.str(user, "id"));
        env.store.insert("members", member);
        driver = signedIn(user);
    }

    @After
    public void tearDown() {
        close(driver);
    }

    private Activity openList() {
        Activity list = open(driver, "/place/activity/householdListActivity");
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Both counts are needed: the adapter can hold two items before RecyclerView has laid out
        // their views, and row() needs bound view holders.
        until(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position without a laid-out view, so
     * this is called only after openList has waited for both rows.
     */
    private static View row(Activity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOwnedAndSharedPlacesWithTheirDeviceCounts() {
        Activity list = openList();

        assertEquals("Cottage", text(row(list, 0), R.id.tv_name));
        // The count text ends with a space, as the screen formats it, and reflects the two devices
        // on the owned gateway.
        assertEquals("2 devices ", text(row(list, 0), R.id.tv_dev_count));
        // The share badge is hidden on the owned place and shown on the shared one, as checked
        // next.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_share).getVisibility());
        assertEquals("Office", text(row(list, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_share).getVisibility());
    }

    @Test
    public void longPressDeletesAnOwnedPlace() {
        Activity list = openList();

        row(list, 0).performLongClick();
        click(dialog(), "Confirm");

        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        until(() -> recycler.getAdapter().getItemCount() == 1);
        // Compares by identity, so only the record setUp created counts; null means the store
        // dropped it.
        assertNull(env.store.first("homes", h -> h == own));
        // The remaining place moves up to position 0.
        assertEquals("Office", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void longPressOnASharedPlaceLeavesIt() {
        Activity list = openList();

        row(list, 1).performLongClick();
        assertTrue(shows(dialog().getWindow().getDecorView(), "Leave this shared home?"));
        click(dialog(), "Confirm");

        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        until(() -> recycler.getAdapter().getItemCount() == 1);
        // Leaving removes the user's membership records but keeps the shared place itself in the
        // store.
        assertTrue(env.store.find("members", m -> Store.str(user, "id").equals(Store.str(m, "userId"))).isEmpty());
        assertTrue(env.store.all("homes").contains(shared));
    }
}
