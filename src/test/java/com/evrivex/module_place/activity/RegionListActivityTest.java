package com.evrivex.module_place.activity;

import static com.evrivex.module_place.activity.PlaceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.evrivex.module_place.R;
import com.evrivex.module_place.adapter.RegionListDragAdapter;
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
import standin.cloud.Homes;
import standin.cloud.PlaceApi;
import standin.cloud.Store;

/** The regions (rooms) of a place (RegionListActivity), opened from the place's details. */
@RunWith(RobolectricTestRunner.class)
public class RegionListActivityTest {
    private StandIns env;
    private JsonObject place;
    /**
     * The tests poll these two row objects themselves rather than looking the rows up again.
     */
    private JsonObject kitchen;
    private JsonObject garage;
    private AppDriver driver;
    private Activity regions;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        env = TestEnv.start();
        JsonObject user = newUser(env);
        place = Homes.addHome(env.store, Store.str(user, "id"), "Cottage");
        kitchen = PlaceApi.addRegion(env.store, place, "Kitchen");
        garage = PlaceApi.addRegion(env.store, place, "Garage");
        driver = signedIn(user);
        // The store keeps placeId as a string, but the route extra is read as a long, so it is
        // parsed here.
        Activity info = open(driver, ARouter.getInstance().build("/place/activity/householdInfoActivity")
                .withLong("placeId", Long.parseLong(Store.str(place, "placeId"))));
        // The "2" only appears after the details screen's network call returns, so tapping before
        // then would open a list with nothing to show.
        until(() -> "2".equals(((com.allen.library.SuperTextView) info.findViewById(R.id.stv_region)).getRightString()));
        info.findViewById(R.id.stv_region).performClick();
        regions = next(driver);
        recycler = regions.findViewById(R.id.recycler_region);
        // Two rows, Kitchen at adapter position 0 and Garage at position 1; the tests below rely
        // on that order.
        until(() -> recycler.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        close(driver);
    }

    /** The title bar's buttons act once taps have paused (QMUI onDebounceClick). */
    private void tapMenu(int button) {
        regions.findViewById(button).performClick();
        // One second is longer than the debounce, so the click's action has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void addsARegionOfAChosenType() {
        tapMenu(R.id.btn_right_menu2);
        click(dialog(), "Choose an area type");
        // Moves the clock on so that the dialog opened by the tap is the latest one that dialog()
        // finds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The type list fills in from the network, so the wait is needed before "Bedroom" can be
        // clicked.
        until(() -> shows(dialog().getWindow().getDecorView(), "Bedroom"));
        click(dialog(), "Bedroom");
        click(dialog(), "Confirm");

        until(() -> recycler.getChildCount() == 3);
        assertTrue(shows(recycler, "Bedroom"));
        // Two seeded rooms plus the new one give 3 rooms whose homeId is the place's placeId.
        assertEquals(3, env.store.find("rooms", r -> Store.str(place, "placeId").equals(Store.str(r, "homeId"))).size());
    }

    @Test
    public void addsARegionWithAName() {
        tapMenu(R.id.btn_right_menu2);
        click(dialog(), "Custom area");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        enter("Attic", "Confirm");

        until(() -> recycler.getChildCount() == 3);
        assertTrue(shows(recycler, "Attic"));
    }

    @Test
    public void renamesARegionInEditMode() {
        tapMenu(R.id.btn_right_menu);
        // Position 1 is Garage, which is why the rename is checked on the garage row.
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_menu_edit).performClick();
        enter("Workshop", "Confirm");

        assertTrue(shows(recycler, "Workshop"));
        until(() -> "Workshop".equals(Store.str(garage, "roomName")));
    }

    @Test
    public void draggingARegionInEditModeSavesTheNewOrder() {
        tapMenu(R.id.btn_right_menu);
        RecyclerView.ViewHolder garageRow = recycler.findViewHolderForAdapterPosition(1);
        garageRow.itemView.performLongClick();

        // what ItemTouchHelper does when the row is dragged above the first one and let go
        DragAndSwipeCallback drag = ((RegionListDragAdapter) recycler.getAdapter()).getDraggableModule().getItemTouchHelperCallback();
        // Starts the drag as ItemTouchHelper would when a long press picks the row up.
        drag.onSelectedChanged(garageRow, ItemTouchHelper.ACTION_STATE_DRAG);
        RecyclerView.ViewHolder kitchenRow = recycler.findViewHolderForAdapterPosition(0);
        // onMove returns whether the adapter accepted the swap; onMoved is only called then, from
        // position 1 to 0, with no offsets.
        if (drag.onMove(recycler, garageRow, kitchenRow)) {
            drag.onMoved(recycler, garageRow, 1, kitchenRow, 0, 0, 0);
        }
        drag.clearView(recycler, garageRow);

        // Kitchen moved from first to second, so its roomIndex becomes 2 and Garage's becomes 1;
        // the indexes count from 1.
        until(() -> kitchen.get("roomIndex").getAsInt() == 2);
        assertEquals(1, garage.get("roomIndex").getAsInt());
    }
}
