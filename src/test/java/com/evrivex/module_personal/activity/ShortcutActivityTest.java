/*
 * Drives the shortcut settings screen end to end against the test environment's store. Setup seeds
 * five scenes for the signed-in user's place, opens the Me tab with that place as its current
 * home, and waits for the user's name to show. Each test reaches the shortcut screen through
 * open(), taps list items through item(), and checks each outcome on screen and by counting the
 * store's shortcut records with shortcuts(). The screen's network calls and the assertions share
 * that store, so checks wait with idleUntil rather than asserting right after a tap.
 */
package com.evrivex.module_personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivex.module_personal.PersonalMainActivity;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.example.lib_common.model.HomeFragmentModel;
import com.example.lib_common.widget.item.WxListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import harness.AppDriver;
import standin.TestEnv;
import standin.cloud.ShortcutApi;
import standin.cloud.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home shortcuts from the Me tab: up to four scenes picked, a fifth refused, one deleted at once and one later. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {
    private Signed signed;
    private AppDriver driver;
    private Activity tab;
    /**
     * Id of the signed-in user's home, used both to seed scenes and to filter shortcut records in
     * shortcuts().
     */
    private String placeId;

    @Before
    public void setUp() {
        signed = new Signed(TestEnv.start(), "13900000050", "Dave");
        placeId = signed.homeBean().id;
        // Five scenes, one more than the four shortcuts the test expects the screen to accept, so
        // that a fifth pick can be refused.
        for (int i = 1; i <= 5; i++) {
            ShortcutApi.addScene(signed.env.store, placeId, "Scene " + i, "1", 1);
        }
        driver = new AppDriver();
        tab = driver.start(new Intent(signed.app, PersonalMainActivity.class));
        // Sets the current home on the activity's HomeFragmentModel, where the tab reads its place
        // from.
        new ViewModelProvider((FragmentActivity) tab).get(HomeFragmentModel.class).getCurrentHome().setValue(signed.homeBean());
        // Waiting for the name shows that the tab has loaded its user data before any row is
        // tapped.
        TestEnv.idleUntil(() -> "Dave".contentEquals(((TextView) tab.findViewById(R.id.per_name)).getText()));
    }

    /**
     * Finds the shortcut settings row by its title among the group list's children, taps it, and
     * drives the activity that the tap started. It throws if no child has that title, so a renamed
     * string fails here rather than later.
     */
    private Activity open() {
        ViewGroup rows = tab.findViewById(R.id.groupListView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            WxListItem row = (WxListItem) rows.getChildAt(i);
            if (tab.getString(R.string.personal_menu_home_shortcut_settings).equals(row.title)) {
                // Idles two seconds before the tap so that an earlier click on the same rows does
                // not fall inside their click throttle.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                row.performClick();
                return driver.start(signed.nextStarted());
            }
        }
        throw new AssertionError("no shortcut row");
    }

    /**
     * Returns the view with id child inside the item at position of the RecyclerView list. The
     * manual measure and layout, 1080 px wide with unbounded height, give every item a bound view
     * holder. findViewHolderForAdapterPosition returns null for positions that are not laid out.
     */
    private static View item(Activity screen, int list, int position, int child) {
        RecyclerView recycler = screen.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    /**
     * Counts the store's shortcut records whose homeId is this place's id, which is what the
     * server holds, independent of what the screen shows.
     */
    private int shortcuts() {
        return signed.env.store.find("shortcuts", q -> placeId.equals(Store.str(q, "homeId"))).size();
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    @Test
    public void pickFourScenesThenDeleteOne() {
        Activity screen = open();
        RecyclerView scenes = screen.findViewById(R.id.recycler_scene_all);
        TestEnv.idleUntil(() -> scenes.getAdapter().getItemCount() == 5);
        // Picks the scenes at positions 0 to 3 one at a time. Before each next tap it waits for
        // the store count to reach i + 1 (1, 2, 3, then 4), so replies never overlap.
        for (int i = 0; i < 4; i++) {
            // Effectively final copy of i for the lambda below.
            int position = i;
            item(screen, R.id.recycler_scene_all, i, R.id.btn_select).performClick();
            TestEnv.idleUntil(() -> shortcuts() == position + 1);
        }
        // the list shows the choice once the server's reply is in
        TestEnv.idleUntil(() -> screen.getString(R.string.scene_create_icons_label_select).equals(
                ((TextView) item(screen, R.id.recycler_scene_all, 0, R.id.btn_select)).getText().toString()));
        // With four already stored, a pick at position 4 must be refused with the tip2 toast and
        // must leave the store at four.
        item(screen, R.id.recycler_scene_all, 4, R.id.btn_select).performClick();
        assertEquals(screen.getString(R.string.personal_shortcut_tip2), ShadowToast.getTextOfLatestToast());
        assertEquals(4, shortcuts());
        // one picked on this screen is deleted on the server too
        TestEnv.settle();
        item(screen, R.id.recycler_quick, 3, R.id.iv_del).performClick();
        TestEnv.idleUntil(() -> shortcuts() == 3);
        // Finishing and reopening shows that the deletion is read back from the server, not kept
        // only in the first screen's state.
        screen.finish();

        Activity again = open();
        RecyclerView quick = again.findViewById(R.id.recycler_quick);
        TestEnv.idleUntil(() -> quick.getAdapter().getItemCount() == 3);
        // After position 3 is deleted, the first quick shortcut is still the first scene picked.
        assertEquals("Scene 1", ((TextView) item(again, R.id.recycler_quick, 0, R.id.tv_name)).getText().toString());
        item(again, R.id.recycler_quick, 0, R.id.iv_del).performClick();
        TestEnv.idleUntil(() -> shortcuts() == 2);
        // Deleting on the reopened screen updates both the store and that screen's adapter, from 3
        // to 2.
        assertEquals(2, quick.getAdapter().getItemCount());
    }
}
