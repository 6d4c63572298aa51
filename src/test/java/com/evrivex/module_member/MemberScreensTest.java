/*
 * Tests a place's member screens (list, add by mobile, detail, end time, permissions, devices,
 * home sharing) by driving the app's real screens against the in-process server whose rows live in
 * env.store. setUp makes an owner account through the SMS login calls and writes its login into
 * preferences. It then adds a home and runs the app's start so the login screen forwards to home.
 * Each test opens a screen by route or by click, takes it with driver.follow(), and waits with
 * TestEnv.idleUntil for server replies. It then checks both the views and the stored rows. The
 * helpers at the end find shown views by type or text and click them, idling the main looper
 * afterwards.
 */
package com.evrivex.module_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.netservice2.member.MemberInteraction;
import com.example.lib_common.netservice2.user.UserInteractor;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.example.lib_common.utils.RouterUtil;
import com.evrivex.module_member.activity.MemberListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import harness.AppDriver;
import standin.ServerLog;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Homes;
import standin.cloud.Store;
import standin.cloud.UserApi;

/** The members of a place, from the app's start with a stored login, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    /**
     * A counter for made accounts. account() increments it before use, so the first mobile is
     * 13700000001 and every call gets a new number. From 10000 on, %04d gives five digits and the
     * number grows to twelve digits.
     */
    private static int accounts;
    private StandIns env;
    private AppDriver driver;
    /**
     * The id of the owner's home. The member list route, member rows and regions are all keyed by
     * it.
     */
    private long placeId;

    @Before
    public void setUp() {
        env = TestEnv.start();
        // The owner must exist first because the preferences below need its token, id and mobile.
        JsonObject owner = account();
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "user_token", Store.str(owner, "token"));
        PreferencesUtils.putString(app, "USERID", Store.str(owner, "id"));
        PreferencesUtils.putString(app, "USERMOBI", Store.str(owner, "mobile"));
        // addHome returns the inserted row, and its "id" is the place id.
        placeId = Homes.addHome(env.store, Store.str(owner, "id"), "Home").get("id").getAsLong();
        driver = new AppDriver();
        // The app's start: the splash opens the SMS login screen, which takes the stored login and asks
        // for the home screen (the home tab is another module's work and is not started here).
        driver.launch();
        // Lets two seconds of main-looper time pass so the splash has asked for the login screen
        // before that screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        driver.start(shadowOf(driver.app).getNextStartedActivity());
        // getNextStartedActivity removes the HomeActivity intent from the queue, so later lookups
        // see only the screens the tests open.
        assertEquals("com.evrivex.wxzn.activity.HomeActivity",
                shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberListAddsAnAccountFoundByItsMobileNumber() {
        // Made before the list opens, so its mobile is known to the server when the sheet searches
        // for it.
        JsonObject other = account();
        MemberListActivity list = openList();

        list.findViewById(R.id.btn_right_menu).performClick();
        // btn_right_menu opens the phone-number sheet, which is the newest dialog.
        Dialog phoneSheet = ShadowDialog.getLatestDialog();
        ((EditText) phoneSheet.findViewById(R.id.et_phone)).setText(Store.str(other, "mobile"));
        click(phoneSheet.getWindow().getDecorView(), "Confirm");
        // a loading dialog may come first: the account's sheet once the server's reply is in
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_serial) != null);
        Dialog infoSheet = ShadowDialog.getLatestDialog();
        assertEquals(Store.str(other, "mobile"), ((TextView) infoSheet.findViewById(R.id.tv_serial)).getText().toString());
        click(infoSheet.getWindow().getDecorView(), "Confirm");

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits on both counts. A changed adapter alone does not mean the row view is laid out yet
        // for getChildAt(0).
        TestEnv.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals(Store.str(other, "nickName"), text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("Member", text(rows.getChildAt(0), R.id.tv_role));
        assertEquals("Member added", ShadowToast.getTextOfLatestToast());
        // Exactly one member row for this place and user, so the add stored the member once.
        assertEquals(1, env.store.find("members", m -> m.get("placeId").getAsLong() == placeId
                && Store.str(m, "userId").equals(Store.str(other, "id"))).size());
    }

    @Test
    public void aNumberWithoutAccountIsRefusedInTheSheet() {
        MemberListActivity list = openList();

        list.findViewById(R.id.btn_right_menu).performClick();
        Dialog phoneSheet = ShadowDialog.getLatestDialog();
        ((EditText) phoneSheet.findViewById(R.id.et_phone)).setText("13799999999");
        click(phoneSheet.getWindow().getDecorView(), "Confirm");

        TextView error = phoneSheet.findViewById(R.id.tv_error);
        // isShown is true only when the view and all its ancestors are visible, so this waits for
        // the error to appear.
        TestEnv.idleUntil(error::isShown);
        assertEquals("No account with this mobile number", error.getText().toString());
        // On an unknown number the sheet stays open and no member row is written.
        assertTrue(phoneSheet.isShowing());
        assertTrue(env.store.find("members", m -> m.get("placeId").getAsLong() == placeId).isEmpty());
    }

    @Test
    public void memberDetailShowsTheMemberAndRemovesIt() {
        JsonObject other = account();
        // Adds the member through the interactor rather than the UI, so the detail tests start
        // with exactly one member.
        long memberId = addMember(other);
        Activity detail = openDetail();
        assertEquals(Store.str(other, "mobile"), text(detail.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("Active", row(detail, R.id.stv_state).getRightString());
        assertEquals("Permanent", row(detail, R.id.stv_time_end).getRightString());
        assertEquals("0 devices", row(detail, R.id.stv_device).getRightString());

        // tap() rather than performClick alone, because btn_remove acts only after its debounce
        // delay.
        tap(detail.findViewById(R.id.btn_remove));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");

        // The store row disappears first; the toast follows once the reply reaches the screen.
        TestEnv.idleUntil(() -> env.store.byId("members", memberId) == null);
        // the reply reaches the screen after the server has removed the row
        TestEnv.idleUntil(() -> "Member removed".equals(ShadowToast.getTextOfLatestToast()));
        // Moves time on by 1.5 s, after which the detail screen is expected to be finishing.
        driver.advance(Duration.ofMillis(1500));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void endTimeSavesTheDateAndTimePicked() {
        long memberId = addMember(account());
        Activity detail = openDetail();
        detail.findViewById(R.id.stv_time_end).performClick();
        Activity endTime = driver.follow();

        // Choosing the timed option is what makes the saved validType 2 below.
        endTime.findViewById(R.id.stv_when).performClick();
        endTime.findViewById(R.id.stv_when_date).performClick();
        NumberPicker year = firstWheel(endTime);
        // NumberPicker.setValue does not call the listener, so the test calls it directly. It
        // moves from the shown year Y to Y+1, as a user's scroll would.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        endTime.findViewById(R.id.btn_confirm).performClick();
        endTime.findViewById(R.id.stv_when_time).performClick();
        // Confirms the time picker with its default value.
        endTime.findViewById(R.id.btn_confirm).performClick();
        String date = row(endTime, R.id.stv_when_date).getRightString();
        assertTrue(date, date.startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)));
        tap(endTime.findViewById(R.id.btn_save));

        TestEnv.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject member = env.store.byId("members", memberId);
        assertEquals(2, member.get("validType").getAsInt());
        // The stored end time is the picked date, a space, then the time.
        assertTrue(Store.str(member, "validEndTime"), Store.str(member, "validEndTime").startsWith(date + " "));
        driver.advance(Duration.ofMillis(200));
        assertTrue(endTime.isFinishing());
    }

    @Test
    public void permissionsSaveTheRoleTheTimeWindowAndTheTickedPermissions() {
        long memberId = addMember(account());
        Activity detail = openDetail();
        detail.findViewById(R.id.stv_permission).performClick();
        Activity permission = driver.follow();
        ViewGroup menus = permission.findViewById(R.id.layout_menus);
        // Four permission rows come from the server; the test waits for all of them before
        // ticking.
        TestEnv.idleUntil(() -> menus.getChildCount() == 4);

        // Ticking the first two rows is what the test expects to be saved as permissionsIds [1,2].
        checkBox(menus.getChildAt(0)).performClick();
        checkBox(menus.getChildAt(1)).performClick();
        permission.findViewById(R.id.stv_role).performClick();
        // clickRow climbs from the text to the nearest ancestor with a click listener, because the
        // dialog's row holds the listener, not the label.
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Administrator");
        assertEquals("Administrator", row(permission, R.id.stv_role).getRightString());

        permission.findViewById(R.id.stv_time).performClick();
        Activity window = driver.follow();
        // Waits until the screen has loaded its current cycle before changing it.
        TestEnv.idleUntil(() -> "Every day".equals(row(window, R.id.stv_circle).getRightString()));
        window.findViewById(R.id.stv_circle).performClick();
        // The cycle list may fill after the dialog shows, so the test waits for the "Weekends"
        // entry.
        TestEnv.idleUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Weekends") != null);
        View cycles = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(cycles, "Repeat"));
        clickRow(cycles, "Weekends");
        window.findViewById(R.id.stv_part).performClick();
        // Start and end are both confirmed with their defaults, which is why the summary below
        // reads "start - start".
        window.findViewById(R.id.stv_part_start).performClick();
        window.findViewById(R.id.btn_confirm).performClick();
        window.findViewById(R.id.stv_part_end).performClick();
        window.findViewById(R.id.btn_confirm).performClick();
        String start = row(window, R.id.stv_part_start).getRightString();
        tap(window.findViewById(R.id.btn_save));
        assertTrue(window.isFinishing());
        // Robolectric does not deliver activity results by itself. The window's result code and
        // intent are handed to the permission screen, matched to the intent it started for a
        // result.
        shadowOf(permission).receiveResult(shadowOf(permission).getNextStartedActivityForResult().intent,
                shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        assertEquals("Weekends", row(permission, R.id.stv_time).getRightTopString());
        // Once the top and bottom lines are set, the middle line is expected to be empty.
        assertEquals("", row(permission, R.id.stv_time).getRightString());
        assertEquals(start + " - " + start, row(permission, R.id.stv_time).getRightBottomString());
        tap(permission.findViewById(R.id.btn_save));

        TestEnv.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject member = env.store.byId("members", memberId);
        // The test expects Administrator as roleId 1, Weekends as cycleType 3, and a part of the
        // day as timeType 2.
        assertEquals(1, member.get("roleId").getAsLong());
        assertEquals("[1,2]", member.get("permissionsIds").toString());
        assertEquals(3, member.get("cycleType").getAsInt());
        assertEquals(2, member.get("timeType").getAsInt());
        assertEquals(start, Store.str(member, "startTime"));
    }

    @Test
    public void devicesOfARegionAreGivenToTheMemberTogether() {
        long memberId = addMember(account());
        JsonObject region = new JsonObject();
        region.addProperty("placeId", placeId);
        region.addProperty("regionName", "Living room");
        long regionId = env.store.insert("regions", region).get("id").getAsLong();
        JsonObject gateway = Homes.addGateway(env.store, env.store.byId("homes", placeId), "0A0B0C0D", "gateway", "1");
        List<Long> devices = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            JsonObject device = Homes.addDevice(env.store, gateway, "switch", 4000 + i, "Switch " + i, 1);
            // The device row is already in the store, which server threads read, so the change is
            // made while holding the store's lock.
            synchronized (env.store) {
                device.addProperty("regionId", regionId);
            }
            devices.add(device.get("id").getAsLong());
        }
        Activity detail = openDetail();
        detail.findViewById(R.id.stv_device).performClick();
        Activity deviceScreen = driver.follow();
        RecyclerView rows = deviceScreen.findViewById(R.id.recyclerView);
        // Three rows: one region header followed by the two devices in it.
        TestEnv.idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("Living room", text(rows.getChildAt(0), R.id.tv_region));
        assertEquals("Switch 2", text(rows.getChildAt(2), R.id.tv_device_name));

        // Clicking the region header selects every device in the region.
        rows.getChildAt(0).performClick();
        tap(deviceScreen.findViewById(R.id.btn_save));

        TestEnv.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        // List.toString gives "[a, b]"; removing the spaces yields the JSON array text "[a,b]"
        // that the store holds.
        assertEquals(devices.toString().replace(" ", ""),
                env.store.byId("members", memberId).get("deviceList").toString());
    }

    @Test
    public void shareInvitationSharesTheHomeWithTheAccount() {
        JsonObject other = account();
        HomeBean home = new HomeBean();
        home.id = String.valueOf(placeId);
        // A HomeBean carrying only the id is enough for the share screen in add mode.
        RouterUtil.build("/member/activity/householdShareAddActivity").withSerializable("home", home)
                .withBoolean("isAdd", true).launch(driver.app);
        Activity share = driver.follow();
        View page = share.getWindow().getDecorView();

        clickRow(page, "Member account");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText(Store.str(other, "mobile"));
        click(input.getWindow().getDecorView(), "Confirm");
        clickRow(page, "Start time");
        // "OK" accepts the picker's default time.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        clickRow(page, "End time");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        share.findViewById(R.id.btn_invite).performClick();

        // The screen finishes once the server has accepted the invitation.
        TestEnv.idleUntil(share::isFinishing);
        assertEquals("Home shared", ShadowToast.getTextOfLatestToast());
        // homeId is compared as a string, so the number is converted before matching.
        JsonObject row = env.store.first("shares", r -> Store.str(r, "homeId").equals(String.valueOf(placeId)));
        assertEquals(Store.str(other, "id"), Store.str(row, "otherUserId"));
    }

    /** A new account, made by the SMS login path, as the server knows it. */
    private JsonObject account() {
        // Example: with accounts at 0, ++accounts gives 1 and the mobile "13700000001".
        String mobile = String.format("1370000%04d", ++accounts);
        // await blocks on the call, so the code is in the server log before it is read.
        TestEnv.await(UserInteractor.INSTANCE.getMobileVerification(mobile));
        String code = ServerLog.last("SMS code for " + mobile + ": (\\d+)");
        TestEnv.await(UserInteractor.INSTANCE.codeLogin(mobile, null, code, "robolectric", "", "phone-" + mobile));
        // Returns the server's row for the new user, including its id, token and mobile.
        return UserApi.findUser(env.store, mobile, null);
    }

    /** The place's member list, as the place detail screen opens it. */
    private MemberListActivity openList() {
        // The member list takes its place from the placeId extra.
        RouterUtil.build("/member/activity/householdShareListActivity").withLong("placeId", placeId)
                .launch(driver.app);
        return (MemberListActivity) driver.follow();
    }

    /** Adds the account to the place as the list's add does; the member's id. */
    private long addMember(JsonObject account) {
        TestEnv.await(MemberInteraction.INSTANCE.addMember(placeId, Long.parseLong(Store.str(account, "id"))));
        // Takes the first member row with this user's id, so each account should be added only
        // once.
        return env.store.first("members", m -> Store.str(m, "userId").equals(Store.str(account, "id")))
                .get("id").getAsLong();
    }

    /** The detail of the place's one member, opened from the list. */
    private Activity openDetail() {
        MemberListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for the place's single member row before clicking it.
        TestEnv.idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Activity detail = driver.follow();
        // The detail fills its fields from a server reply, so it is ready only once the name is
        // non-empty.
        TestEnv.idleUntil(() -> !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return detail;
    }

    private static SuperTextView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View checkBox(View item) {
        return find(item, CheckBox.class);
    }

    private static NumberPicker firstWheel(Activity activity) {
        return (NumberPicker) find(activity.getWindow().getDecorView(), NumberPicker.class);
    }

    private static View find(View root, Class<?> type) {
        // A depth-first search that returns the first match. Hidden views are skipped, so a picker
        // or checkbox that is not on screen is never picked.
        if (type.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the clickable view around the text) that shows the text. */
    private static void clickRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a button that acts once the clicks have paused (QMUI onDebounceClick, 200 ms). */
    private static void tap(View button) {
        button.performClick();
        // 300 ms outlasts the 200 ms debounce, so the button's action has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the view under root that shows the text. */
    private static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        // Runs the tasks the click posted before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // contentEquals compares characters only, so a styled or spanned text still matches the
        // plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
