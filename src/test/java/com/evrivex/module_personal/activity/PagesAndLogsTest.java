/*
 * Opens the Me tab's PersonalMainActivity, pushes the signed-in home into its HomeFragmentModel,
 * and waits until the header shows the user's name. Pages are then reached through the tab's rows
 * (openRow) or by route. The tests check the URL each WebView loaded, the log files the log screen
 * lists, uploads and reads, and the empty message screen. Each started activity comes from
 * signed.nextStarted() and is created by the driver, which tearDown closes.
 */
package com.evrivex.module_personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivex.module_personal.PersonalMainActivity;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.example.lib_common.model.HomeFragmentModel;
import com.example.lib_common.utils.MLog;
import com.example.lib_common.widget.item.WxListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import harness.AppDriver;
import standin.TestEnv;
import standin.cloud.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's web pages (feedback, about us; privacy from the login screens) and the local log files. */
@RunWith(RobolectricTestRunner.class)
public class PagesAndLogsTest {
    private Signed signed;
    private AppDriver driver;
    private Activity tab;

    @Before
    public void setUp() {
        signed = new Signed(TestEnv.start(), "13900000040", "Carol");
        driver = new AppDriver();
        // Resolves the household list route to a probe so the tab can route there without its real
        // target.
        Signed.probeRoutes("/place/activity/householdListActivity");
        tab = driver.start(new Intent(signed.app, PersonalMainActivity.class));
        // The tab fills its header from this live value; the wait below holds until the nickname
        // appears.
        new ViewModelProvider((FragmentActivity) tab).get(HomeFragmentModel.class).getCurrentHome().setValue(signed.homeBean());
        TestEnv.idleUntil(() -> "Carol".contentEquals(((TextView) tab.findViewById(R.id.per_name)).getText()));
    }

    /**
     * Scans the direct children of the tab's row group, comparing each WxListItem's title with the
     * string resource. It throws AssertionError naming the title when no row matches.
     */
    private Activity openRow(int title) {
        ViewGroup rows = tab.findViewById(R.id.groupListView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            WxListItem row = (WxListItem) rows.getChildAt(i);
            if (tab.getString(title).equals(row.title)) {
                // Moves the main looper clock two seconds before each click, so row opens made in
                // one test are spaced apart on that clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                row.performClick();
                return driver.start(signed.nextStarted());
            }
        }
        throw new AssertionError("no row " + tab.getString(title));
    }

    /**
     * Returns the last URL the WebView shadow recorded, or null if the page loaded nothing.
     */
    private static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    @Test
    public void webPagesLoadFromTheChosenHost() {
        // Every page URL starts with the cloud's base URL; feedback adds the user id as a query,
        // and about-us and privacy use different fragment paths.
        String host = signed.env.cloud.url();
        assertEquals(host + "feed/#/faq?userId=" + signed.userId, loaded(openRow(R.string.personal_menu_help_feedback), R.id.fullWebView1));
        assertEquals(host + "dist/index.html#/aboutus", loaded(openRow(R.string.personal_menu_about_us), R.id.fullWebView));
        ARouter.getInstance().build("/personal/activity/privacyPolicyActivity").navigation(tab);
        Activity privacy = driver.start(signed.nextStarted());
        assertEquals(host + "dist/index.html#/privacy", loaded(privacy, R.id.fullWebView));
    }

    @Test
    public void logFilesAreListedReadAndUploaded() throws ReflectiveOperationException {
        // MLog sets up its file printer once per process, on the files folder of the Application of that time: a
        // test has an Application of its own
        java.lang.reflect.Field started = MLog.class.getDeclaredField("started");
        started.setAccessible(true);
        // Clearing the static flag makes the next MLog call set up its file printer again, on this
        // test's files folder.
        started.set(null, false);
        MLog.d("personal log line");
        File dir = new File(MLog.getLogPath());
        // The log file is written asynchronously, so the test waits for a file and then for the
        // line inside it.
        TestEnv.idleUntil(() -> dir.list() != null && dir.list().length > 0);
        String name = dir.list()[0];
        TestEnv.idleUntil(() -> MLog.readFile(name).contains("personal log line"));

        Activity logs = openRow(R.string.personal_menu_running_logcat);
        RecyclerView list = logs.findViewById(R.id.recycler);
        // Runs pending main-looper work so the adapter holds its data before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1000 by 2000 layout gives the RecyclerView room to create a holder for the
        // single row.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(name, row.getText().toString());

        // Clicking a log row and confirming uploads it; the store's "appLogs" entry for that file
        // name must hold the logged line.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Signed.tapInDialog(logs.getString(R.string.common_confirm));
        TestEnv.idleUntil(() -> signed.env.store.first("appLogs", l -> name.equals(Store.str(l, "name"))) != null);
        assertTrue(Store.str(signed.env.store.first("appLogs", l -> name.equals(Store.str(l, "name"))), "text").contains("personal log line"));

        // The reader screen takes the file name as its logName extra and shows the file's text.
        ARouter.getInstance().build("/personal/activity/LocatInfoActivity").withString("logName", name).navigation(tab);
        Activity read = driver.start(signed.nextStarted());
        assertTrue(((TextView) read.findViewById(R.id.logcat_info)).getText().toString().contains("personal log line"));
    }

    @Test
    public void myMessagesOpensWithNothingLoading() {
        ARouter.getInstance().build("/personal/activity/myMessageActivity").navigation(tab);
        Activity messages = driver.start(signed.nextStarted());
        assertEquals(messages.getString(R.string.my_message), ((TextView) messages.findViewById(R.id.title)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The message list opens empty and the refresh indicator is not spinning.
        assertEquals(0, list.getAdapter().getItemCount());
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = messages.findViewById(R.id.swipeRefreshLayout);
        assertEquals(false, refresh.isRefreshing());
    }

    @Test
    public void addGatewayScreenOpensWithItsTitle() {
        // Started directly by class, without a route.
        Activity add = driver.start(new Intent(signed.app, AddGatewayActivity.class));
        assertEquals(add.getString(R.string.addDevice), ((TextView) add.findViewById(R.id.title)).getText().toString());
    }
}
