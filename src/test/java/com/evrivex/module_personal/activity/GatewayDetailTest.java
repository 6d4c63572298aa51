/*
 * Drives a gateway's detail, replace and version screens through ARouter under Robolectric and
 * checks each action against the environment's store. setUp creates a Signed session, adds one
 * gateway to its home, and makes that home the application's current home with an empty permission
 * list. Each test builds the route's extras (a Device, or a GatewayBean with the HomeBean) and
 * starts the screen the router asked for through the driver. It then clicks rows found by their
 * visible title, confirms dialogs, and polls with idleUntil until the store or a view shows the
 * result. row() re-reads the gateway on every call, so a null there means the gateway was deleted.
 */
package com.evrivex.module_personal.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.entity.Device;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.service.MyMqttService;
import com.example.lib_common.utils.GsonUtils;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import harness.AppDriver;
import standin.TestEnv;
import standin.cloud.Homes;
import standin.cloud.Store;
import standin.gateway.GatewayUpdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A gateway's own screens: the detail a gateway card opens (rename with its rule, delete), the replace list, and
 * the older detail of the gateway route (delete).
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayDetailTest {
    private Signed signed;
    private AppDriver driver;
    private HomeBean home;
    /**
     * The gateway's JSON as Homes.addGateway returned it; tests read its id and fields from here
     * and, in the replace test, add barCode properties to it before converting it.
     */
    private JsonObject gateway;
    private String gatewayId;
    /** Gateway ids (and so numbers) unique in the stand-in store, which all tests of the JVM share. */
    private static int nextId = 0xAC10;

    /**
     * Formats the counter as six upper-case hex digits: 0xAC10 gives "00AC10", and the next call
     * gives "00AC11". The post-increment hands out each value once per JVM, and the version test
     * turns an id back into its number with Long.parseLong(id, 16).
     */
    private static String newGatewayId() {
        return String.format("%06X", nextId++);
    }

    @Before
    public void setUp() {
        signed = new Signed(TestEnv.start(), "13900000070", "Finn");
        gatewayId = newGatewayId();
        // The two trailing arguments are passed as they stand; the other tests add their second
        // gateway with the same two values.
        gateway = Homes.addGateway(signed.env.store, signed.home, gatewayId, "1037", "MSN11");
        driver = new AppDriver();
        // The HomeBean is taken once here; the permission list and the current-home assignment
        // below act on this object.
        home = signed.homeBean();
        // the owner's home as the home tab keeps it: no permission withheld
        home.placeMemberResultDto = new HomeBean.PlaceMemberResultDtoDTO();
        home.placeMemberResultDto.permissionsList = new ArrayList<>();
        // Screens that read the application's current home get this bean, so it is set before any
        // test opens a route.
        BaseApplication.getInstance().currentHome = home;
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    /**
     * Looks the gateway up by its numeric id in the "gateways" collection on each call, so
     * assertions see the store's present state.
     */
    private JsonObject row() {
        return signed.env.store.byId("gateways", gateway.get("id").getAsLong());
    }

    /**
     * Depth-first search for the first QMUICommonListItemView whose title equals the given text;
     * contentEquals compares the title CharSequence without converting it. It returns null when no
     * row matches, so a caller that clicks at once throws NullPointerException for an absent row.
     */
    private static QMUICommonListItemView find(View view, String title) {
        if (view instanceof QMUICommonListItemView && title.contentEquals(((QMUICommonListItemView) view).getText())) {
            return (QMUICommonListItemView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                QMUICommonListItemView found = find(((android.view.ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the edit dialog from the row titled by the literal, types into the first EditText of
     * the latest dialog, then taps confirm. The dialog is left to the caller, which is how the
     * rename test sees a refused name keep the dialog open.
     */
    private void rename(Activity screen, String name) {
        find(screen.findViewById(R.id.groupListView), "网关名称").performClick();
        ((EditText) findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView())).setText(name);
        Signed.tapInDialog(screen.getString(R.string.dialog_confirm));
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null when the tree has
     * none.
     */
    private static View findEdit(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gatewayCardDetailRenamesThenDeletes() {
        // Builds the Device the card detail expects from the store row's own fields, with the home
        // set up in setUp and room "0".
        Device device = new Device();
        device.id = gateway.get("id").getAsLong();
        device.deviceName = Store.str(gateway, "gatewayName");
        device.barCode = Store.str(gateway, "barCode");
        device.deviceType = Store.str(gateway, "deviceType");
        device.homeId = home.id;
        device.roomId = "0";
        // ARouter only issues the start; signed.nextStarted() takes the intent it produced and the
        // driver creates the activity from it.
        ARouter.getInstance().build("/personal/activity/gatewayInfoNewActivity").withSerializable("device", device).navigation(signed.app);
        Activity detail = driver.start(signed.nextStarted());
        // The serial-number row's detail text must equal the gateway's barCode.
        assertEquals(device.barCode, find(detail.findViewById(R.id.groupListView), detail.getString(R.string.personal_gateway_sn)).getDetailText().toString());

        // Kept so the test can show the store is untouched while the first name is refused.
        String before = Store.str(row(), "gatewayName");
        rename(detail, "Hall-1");
        // "Hall-1" is refused: the dialog is still showing, so the test types another name into
        // the same dialog.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        ((EditText) findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView())).setText("Hall");
        // Typing alone does not reach the store; the name changes only after confirm.
        assertEquals(before, Store.str(row(), "gatewayName"));
        Signed.tapInDialog(detail.getString(R.string.dialog_confirm));
        // Both the store row and the screen's name row have to show "Hall" before the delete step
        // starts.
        TestEnv.idleUntil(() -> "Hall".equals(Store.str(row(), "gatewayName")));
        TestEnv.idleUntil(() -> "Hall".contentEquals(find(detail.findViewById(R.id.groupListView), "网关名称").getDetailText()));

        detail.findViewById(R.id.btnDel).performClick();
        Signed.tapInDialog(detail.getString(R.string.dialog_confirm));
        // Deleting finishes the detail screen, and the gateway row is then gone from the store.
        TestEnv.idleUntil(detail::isFinishing);
        assertNull(row());
    }

    @Test
    public void replaceListSwapsForTheChosenGateway() {
        // A second gateway in the same home, so the replace list has another gateway to swap with.
        JsonObject second = Homes.addGateway(signed.env.store, signed.home, newGatewayId(), "1037", "MSN11");
        second.addProperty("barCode", "700102");
        // Distinct bar codes, with gatewayCode set to match on the bean passed to the screen.
        gateway.addProperty("barCode", "700101");
        GatewayBean old = GsonUtils.INSTANCE.getGson().fromJson(gateway, GatewayBean.class);
        old.gatewayCode = "700101";
        ARouter.getInstance().build("/personal/activity/gatewayReplaceActivity")
                .withSerializable("gateway", old).withSerializable("home", home).navigation(signed.app);
        Activity replace = driver.start(signed.nextStarted());
        RecyclerView list = replace.findViewById(R.id.recyclerView);
        // The replace list is filled asynchronously; it holds both gateways of the home once
        // loaded.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only after layout: measuring 1080 wide with an
        // unspecified height, then laying out to the measured height, gives every loaded row a
        // holder for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Picks the row at position 1 and confirms the swap in the dialog that follows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Signed.tapInDialog(replace.getString(R.string.dialog_confirm));
        // After the swap the original gateway's row is deleted while the second gateway stays in
        // the store.
        TestEnv.idleUntil(() -> row() == null);
        assertNotNull(signed.env.store.byId("gateways", second.get("id").getAsLong()));
        TestEnv.idleUntil(() -> replace.getString(R.string.personal_gateway_replace_toast1).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * The version row (of the gateway route's detail, then of the card's detail, which shows the gateway's version)
     * has the cloud order the update; the dialog shows the gateway's progress and closes at 100.
     */
    @Test
    public void versionRowUpdatesTheGatewayShowingItsProgress() {
        // Connects MyMqttService for the home before any screen opens: initConnect gets the home,
        // the service is created and started, and the test waits until isAlreadyConnected returns
        // true.
        TestEnv.bindPahoService();
        MyMqttService.initConnect(home);
        Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        TestEnv.idleUntil(MyMqttService::isAlreadyConnected);
        GatewayBean bean = GsonUtils.INSTANCE.getGson().fromJson(gateway, GatewayBean.class);
        ARouter.getInstance().build("/personal/activity/gatewayInfoActivity")
                .withSerializable("gateway", bean).withSerializable("home", home).navigation(signed.app);
        GatewayInfoActivity detail = (GatewayInfoActivity) driver.start(signed.nextStarted());

        // Clicking the version row opens the update dialog; the test waits until it is both
        // created and added.
        find(detail.findViewById(R.id.groupListView), detail.getString(R.string.personal_gateway_version)).performClick();
        TestEnv.idleUntil(() -> detail.getUpGatewayDialog() != null && detail.getUpGatewayDialog().isAdded());
        // it closes on the gateway's "100.0"
        TestEnv.idleUntil(() -> !detail.getUpGatewayDialog().isAdded());
        // After the dialog closes, the store holds the new version for this gateway.
        assertEquals(GatewayUpdates.NEW_VERSION, Store.str(row(), "gatewayVersion"));

        // the gateway's card, as the home tab lists it
        JsonObject card = Homes.addDevice(signed.env.store, gateway, "1037", Long.parseLong(gatewayId, 16), "Gateway", 0);
        // The card reaches the screen as the Device that Gson makes from the store's device view,
        // not as a hand-built Device.
        Device device = GsonUtils.INSTANCE.getGson().fromJson(Homes.deviceView(signed.env.store, card), Device.class);
        ARouter.getInstance().build("/personal/activity/gatewayInfoNewActivity").withSerializable("device", device).navigation(signed.app);
        GatewayInfoNewActivity cardDetail = (GatewayInfoNewActivity) driver.start(signed.nextStarted());
        QMUICommonListItemView version = find(cardDetail.findViewById(R.id.groupListView), cardDetail.getString(R.string.personal_gateway_device_version));
        // The card detail shows the version the previous update stored.
        assertEquals(GatewayUpdates.NEW_VERSION, version.getDetailText().toString());
        // The card detail opens and closes its own update dialog the same way.
        version.performClick();
        TestEnv.idleUntil(() -> cardDetail.getUpGatewayDialog() != null && cardDetail.getUpGatewayDialog().isAdded());
        TestEnv.idleUntil(() -> !cardDetail.getUpGatewayDialog().isAdded());
    }

    @Test
    public void gatewayRouteDetailDeletes() {
        GatewayBean bean = GsonUtils.INSTANCE.getGson().fromJson(gateway, GatewayBean.class);
        ARouter.getInstance().build("/personal/activity/gatewayInfoActivity")
                .withSerializable("gateway", bean).withSerializable("home", home).navigation(signed.app);
        // The gateway route's detail takes a GatewayBean and the home rather than a Device.
        Activity detail = driver.start(signed.nextStarted());
        detail.findViewById(R.id.btnDel).performClick();
        Signed.tapInDialog(detail.getString(R.string.dialog_confirm));
        // Delete and confirm finish the screen; the row is gone after that.
        TestEnv.idleUntil(detail::isFinishing);
        assertNull(row());
    }

    @Test
    public void replaceRowListsTheOtherGatewaysAndSwaps() {
        // The gateway the replace flow is expected to swap to.
        JsonObject second = Homes.addGateway(signed.env.store, signed.home, newGatewayId(), "1037", "MSN11");
        // No homeId is set on this Device, yet the route's placeId still has to equal the id of
        // the current home installed in setUp.
        Device device = new Device();
        device.id = gateway.get("id").getAsLong();
        device.deviceName = Store.str(gateway, "gatewayName");
        device.barCode = Store.str(gateway, "barCode");
        device.deviceType = Store.str(gateway, "deviceType");
        device.roomId = "0";
        // module_home's route table is not in this build yet: the route resolves to a probe
        Signed.probeRoutes("/home/activity/GatewayListActivity");
        ARouter.getInstance().build("/personal/activity/gatewayInfoNewActivity").withSerializable("device", device).navigation(signed.app);
        Activity detail = driver.start(signed.nextStarted());
        // The replace row does not open a screen of this module; its intent is taken and checked
        // before anything is started.
        find(detail.findViewById(R.id.groupListView), detail.getString(R.string.personal_gateway_replace)).performClick();
        android.content.Intent route = signed.nextStarted();
        // placeId travels as a long extra, so the home's string id is parsed for the comparison; 0
        // is the default when the extra is absent.
        assertEquals(Long.parseLong(home.id), route.getLongExtra("placeId", 0));
        assertEquals(device.barCode, route.getStringExtra("oldGatewayCode"));

        // The probed intent is pointed at the real list activity with all its extras kept, so the
        // chooser runs with what the detail sent.
        Activity choose = driver.start(new android.content.Intent(route).setClass(signed.app,
                com.evrivex.module_home.activity.GatewayListActivity.class));
        RecyclerView list = choose.findViewById(com.evrivex.module_home.R.id.recycler_timing);
        // Only the other gateway is listed, so the list settles at a single row.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Signed.tapInDialog(choose.getString(R.string.dialog_confirm));
        // Choosing and confirming removes the original gateway and keeps the chosen one.
        TestEnv.idleUntil(() -> row() == null);
        assertNotNull(signed.env.store.byId("gateways", second.get("id").getAsLong()));
    }
}
