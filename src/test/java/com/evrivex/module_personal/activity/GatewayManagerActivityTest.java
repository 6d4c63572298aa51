/*
 * Drives a place's gateway manager screen, which setUp opens by route with the place id as a long
 * extra. typeNumber works the add path: the right menu opens a popup, its entry at position 1
 * opens an input dialog, and the typed number is confirmed. The dialog is returned so a caller can
 * wait for a newer dialog to replace it. Each test first registers gateway products in the store
 * through PersonalApi, then checks toasts, the list's item count and the store's gateway rows.
 */
package com.evrivex.module_personal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.example.lib_common.widget.edittext.WxEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import harness.AppDriver;
import standin.TestEnv;
import standin.cloud.PersonalApi;
import standin.cloud.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A place's gateways: the list, a gateway added by its typed number (one on the internet joins at once; one that
 * is not yet goes to Wi-Fi set-up, which the gateway stand-in answers).
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayManagerActivityTest {
    private Signed signed;
    private AppDriver driver;
    private Activity manager;
    private String placeId;

    @Before
    public void setUp() {
        signed = new Signed(TestEnv.start(), "13900000060", "Erin");
        placeId = signed.homeBean().id;
        driver = new AppDriver();
        ARouter.getInstance().build("/personal/activity/gatewayManagerActivity")
                .withLong("placeId", Long.parseLong(placeId)).navigation(signed.app);
        // The manager is reassigned when a test reopens the screen, so helpers read it afresh each
        // time.
        manager = driver.start(signed.nextStarted());
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    /**
     * Looked up on every call, so after a reopen it returns the new screen's list.
     */
    private RecyclerView list() {
        return manager.findViewById(R.id.recyclerView);
    }

    private Dialog typeNumber(String code) {
        manager.findViewById(R.id.btn_right_menu).performClick();
        // The popup is taken from the application shadow as the latest one shown, after the menu
        // click.
        PopupWindow popup = shadowOf(signed.app).getLatestPopupWindow();
        ListView choices = find(popup.getContentView(), ListView.class);
        // Clicks position 1 of the popup's first ListView, the entry that leads to the number
        // dialog.
        choices.performItemClick(null, 1, 1);
        Dialog input = ShadowDialog.getLatestDialog();
        // The first EditText in the dialog's window receives the number before confirm is tapped.
        find(input.getWindow().getDecorView(), EditText.class).setText(code);
        Signed.tapInDialog(manager.getString(R.string.dialog_confirm));
        return input;
    }

    /**
     * Depth-first search returning the first view of the given class, or null; the cast is safe
     * because isInstance has just passed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsThePlacesGatewaysAndAddsOneByItsNumber() {
        // Two products differing only in their later arguments; "700009" is refused with the
        // not-a-gateway toast, and "700001" is accepted.
        PersonalApi.addGatewayProduct(signed.env.store, "700001", "AB0001", "MSN03", "37", true);
        PersonalApi.addGatewayProduct(signed.env.store, "700009", "AB0009", "MSN01", "1099", true);
        // The place starts with no gateways, so the loaded list is empty.
        TestEnv.idleUntil(() -> list().getAdapter().getItemCount() == 0);

        typeNumber("700009");
        TestEnv.idleUntil(() -> manager.getString(R.string.personal_gateway_tip_not_gateway).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        typeNumber("700001");
        TestEnv.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        // The accepted gateway is stored with its bar code and this place's id as homeId.
        assertNotNull(signed.env.store.first("gateways", g -> "700001".equals(Store.str(g, "barCode")) && placeId.equals(Store.str(g, "homeId"))));

        // Reopening reloads from the server, and the added gateway is listed again.
        manager.finish();
        ARouter.getInstance().build("/personal/activity/gatewayManagerActivity")
                .withLong("placeId", Long.parseLong(placeId)).navigation(signed.app);
        manager = driver.start(signed.nextStarted());
        TestEnv.idleUntil(() -> list().getAdapter().getItemCount() == 1);
    }

    @Test
    public void aGatewayOffTheInternetJoinsThroughWifiSetUp() {
        // Registered with false as its last argument, unlike the products of the other test;
        // typing its number leads to the Wi-Fi set-up.
        PersonalApi.addGatewayProduct(signed.env.store, "700002", "AB0002", "MSN02", "37", false);
        Dialog input = typeNumber("700002");
        // the server's answer brings the dialog that offers the Wi-Fi set-up
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != input);
        // Confirming that dialog starts the network set-up screen by route.
        Signed.tapInDialog(manager.getString(R.string.dialog_confirm));
        Activity setUp = driver.start(signed.nextStarted());
        Signed.assertRoute("/personal/activity/gatewayAddNetActivity", setUp.getIntent());
        // The gateway row already exists in the store, and the list shows it, before any Wi-Fi
        // step is done.
        assertNotNull(signed.env.store.first("gateways", g -> "700002".equals(Store.str(g, "barCode"))));
        TestEnv.idleUntil(() -> list().getAdapter().getItemCount() == 1);

        // The gateway side is put in pairing mode for this bar code before the set-up screen sends
        // the network details.
        signed.env.gateway.pairing.pairingMode("700002");
        setUp.findViewById(R.id.btn_next).performClick();
        ((WxEditText) setUp.findViewById(R.id.wifiName)).setText("HomeNet");
        ((WxEditText) setUp.findViewById(R.id.wifiPwd)).setText("secret99");
        setUp.findViewById(R.id.btn_addNet).performClick();
        // Sending the network name and password finishes the set-up screen with the join-done
        // toast.
        TestEnv.idleUntil(setUp::isFinishing);
        assertEquals(setUp.getString(R.string.personal_gateway_join_done), ShadowToast.getTextOfLatestToast());
    }
}
