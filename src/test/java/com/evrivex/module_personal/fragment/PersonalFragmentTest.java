/*
 * Checks the Me tab's navigation and its update check. Tapping the user header or a menu row must
 * start the right screen with the right extras, and the update check must open a download page
 * only when the store holds a newer app version. Setup signs a user in and registers the place
 * list route before the activity starts. It then sets the current home on the activity's
 * HomeFragmentModel and waits for the user's name to show. After each tap the test reads the
 * intent that the tap started with nextStarted.
 */
package com.evrivex.module_personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evrivex.module_personal.PersonalMainActivity;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.evrivex.module_personal.activity.ShortcutActivity;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.entity.UserInfoBean;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab as PersonalMainActivity (the module's launcher) hosts it: PersonalFragment in fragment_container. The
 * current home comes from the activity's HomeFragmentModel, which the home tab fills in HomeActivity; here the test
 * sets it as the home tab would.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private Signed signed;
    private AppDriver driver;
    private Activity tab;

    @Before
    public void setUp() {
        signed = new Signed(TestEnv.start(), "13900000009", "Alice");
        driver = new AppDriver();
        // Registered before the tab starts, because the home manager row tapped below starts this
        // route.
        Signed.probeRoutes("/place/activity/householdListActivity");
        tab = driver.start(new Intent(signed.app, PersonalMainActivity.class));
        HomeBean home = signed.homeBean();
        // The row extras compared below take their ids from this home.
        new ViewModelProvider((FragmentActivity) tab).get(HomeFragmentModel.class).getCurrentHome().setValue(home);
        TestEnv.idleUntil(() -> "Alice".contentEquals(((TextView) tab.findViewById(R.id.per_name)).getText()));
    }

    /**
     * Taps the group list row whose title equals the string resource title. If no row matches, it
     * throws an AssertionError that names the missing title.
     */
    private void tapRow(int title) {
        ViewGroup rows = tab.findViewById(R.id.groupListView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            WxListItem row = (WxListItem) rows.getChildAt(i);
            if (tab.getString(title).equals(row.title)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the rows' 1 s click throttle
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + tab.getString(title));
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    @Test
    public void showsTheUserAndOpensEachRowsScreen() {
        // The header tap passes the user's info and the current home as serializable extras, which
        // are checked by mobile and by id.
        tab.findViewById(R.id.userLayout).performClick();
        Intent info = signed.nextStarted();
        Signed.assertRoute("/personal/activity/personalInfoActivity", info);
        assertEquals("13900000009", ((UserInfoBean) info.getSerializableExtra("userInfoBean")).mobile);
        assertEquals(signed.homeBean().id, ((HomeBean) info.getSerializableExtra("home")).id);

        tapRow(R.string.personal_menu_home_manager);
        Intent homes = signed.nextStarted();
        Signed.assertRoute("/place/activity/householdListActivity", homes);
        assertEquals(signed.homeBean().id, ((HomeBean) homes.getSerializableExtra("home")).id);

        // The shortcut row starts ShortcutActivity by class, not by route, so it is checked by
        // component name.
        tapRow(R.string.personal_menu_home_shortcut_settings);
        assertEquals(ShortcutActivity.class.getName(), signed.nextStarted().getComponent().getClassName());
        tapRow(R.string.personal_menu_help_feedback);
        Signed.assertRoute("/personal/activity/feedbackActivity", signed.nextStarted());
        tapRow(R.string.personal_menu_about_us);
        Signed.assertRoute("/personal/activity/AboutUsActivity", signed.nextStarted());
        tapRow(R.string.personal_menu_running_logcat);
        Signed.assertRoute("/personal/activity/LocatActivity", signed.nextStarted());
    }

    @Test
    public void checkForUpdatesOpensTheDownloadPageOnlyForANewerVersion() {
        // With appVersions empty, the check ends with the tip1 toast and opens no download page.
        tapRow(R.string.personal_menu_check_updates);
        // The toast follows the server's reply, so the test waits for one to appear before
        // comparing.
        TestEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(tab.getString(R.string.personal_update_tip1), ShadowToast.getTextOfLatestToast());

        // A version record with vcode 2, which the test expects to be newer than the running
        // build, so the second check opens the download page.
        com.google.gson.JsonObject newer = new com.google.gson.JsonObject();
        newer.addProperty("vcode", 2);
        newer.addProperty("version", "1.1");
        signed.env.store.insert("appVersions", newer);
        tapRow(R.string.personal_menu_check_updates);
        Intent download = signed.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The page is the cloud's base URL followed by dist/index.html#/download, opened with
        // ACTION_VIEW.
        assertEquals(signed.env.cloud.url() + "dist/index.html#/download", download.getData().toString());
        // Empties appVersions again so that the record does not outlive this test.
        signed.env.store.remove("appVersions", row -> true);
    }
}
