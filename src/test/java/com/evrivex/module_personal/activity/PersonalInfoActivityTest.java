/*
 * Opens the profile from the Me tab's header and drives each of its rows' flows, checking the
 * store's user row. setUp gives each test a fresh mobile number from a static counter, so users
 * never collide across tests in one JVM. SMS codes are read back from the server log with a regex,
 * and user() re-reads the user row by id on every call. Where a row passes through the
 * verification screen, the test takes that screen's result and hands it to the profile with
 * receiveResult, then takes the next intent the profile starts.
 */
package com.evrivex.module_personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evrivex.module_personal.PersonalMainActivity;
import com.evrivex.module_personal.R;
import com.evrivex.module_personal.Signed;
import com.example.lib_common.model.HomeFragmentModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import harness.AppDriver;
import standin.ServerLog;
import standin.TestEnv;
import standin.cloud.Store;
import standin.cloud.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, opened from the Me tab's header, and the screens its rows lead to: nickname, avatar from the camera,
 * phone (verify the current one, then the new one), password with its rule, account cancellation.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    /**
     * With the prefix below, 80 gives "13900000080", and the following test gets "13900000081".
     */
    private static int next = 80;
    private Signed signed;
    private AppDriver driver;
    private Activity info;
    private String mobile;

    @Before
    public void setUp() {
        mobile = "139000000" + (next++);
        signed = new Signed(TestEnv.start(), mobile, "Bob");
        driver = new AppDriver();
        Activity tab = driver.start(new Intent(signed.app, PersonalMainActivity.class));
        new ViewModelProvider((FragmentActivity) tab).get(HomeFragmentModel.class).getCurrentHome().setValue(signed.homeBean());
        TestEnv.idleUntil(() -> "Bob".contentEquals(((TextView) tab.findViewById(R.id.per_name)).getText()));
        tab.findViewById(R.id.userLayout).performClick();
        info = driver.start(signed.nextStarted());
    }

    private QMUICommonListItemView row(int title) {
        // Throws AssertionError naming the title instead of returning null, so a missing row fails
        // with a readable message.
        QMUICommonListItemView row = find(info.findViewById(R.id.groupListView), info.getString(title));
        if (row == null) {
            throw new AssertionError("no row " + info.getString(title));
        }
        return row;
    }

    private static QMUICommonListItemView find(android.view.View view, String title) {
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
     * Waits until the server log holds a line matching the pattern, then returns what
     * ServerLog.last yields for it, whose one group captures the code's digits.
     */
    private String smsCode(String mobile) {
        TestEnv.idleUntil(() -> ServerLog.last("SMS code for " + mobile + ": (\\d+)") != null);
        return ServerLog.last("SMS code for " + mobile + ": (\\d+)");
    }

    private JsonUser user() {
        return new JsonUser(signed.env.store.first("users", u -> signed.userId.equals(Store.str(u, "id"))));
    }

    /**
     * Wraps a row that may be null: once the account is cancelled, get returns null instead of
     * throwing.
     */
    private static final class JsonUser {
        final com.google.gson.JsonObject row;

        JsonUser(com.google.gson.JsonObject row) {
            this.row = row;
        }

        String get(String key) {
            return row == null ? null : Store.str(row, key);
        }
    }

    @After
    public void tearDown() {
        Signed.close(driver);
    }

    @Test
    public void nicknameIsSavedAndShown() {
        // The binding row masks the middle four digits: "13900000080" shows as "139****0080".
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), row(R.string.phone_number_binding).getDetailText().toString());
        row(R.string.nickname).performClick();
        QMUIDialog dialog = (QMUIDialog) ShadowDialog.getLatestDialog();
        // Confirming with the nickname empty shows the hint toast and leaves the dialog open.
        Signed.tapInDialog(info.getString(R.string.common_confirm));
        assertEquals(info.getString(R.string.personal_info_nick_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The input is found by QMUI's own id inside the dialog.
        EditText edit = dialog.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input);
        edit.setText("Bobby");
        Signed.tapInDialog(info.getString(R.string.common_confirm));
        TestEnv.idleUntil(() -> "Bobby".equals(user().get("nickName")));
        TestEnv.idleUntil(() -> "Bobby".contentEquals(row(R.string.nickname).getDetailText()));
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndSet() throws IOException {
        // Camera and storage permissions are granted first, so choosing the camera goes straight
        // to the capture intent.
        shadowOf(signed.app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.item_img).performClick();
        Signed.tapInDialog(info.getString(R.string.common_bottom_sheet_upload_camera));
        Intent camera = signed.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output address is a content URI from the app's file provider authority.
        assertEquals("com.evrivex.wxzn.provider", output.getAuthority());

        // the camera app writes its picture to the address it was given
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The picture is written as a JPEG to images/test.jpg under the screen's files folder
        // before RESULT_OK is delivered.
        try (FileOutputStream out = new FileOutputStream(new File(info.getFilesDir(), "images/test.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        // The upload sets iconUrl on the user, and a "files" entry exists with that URL.
        TestEnv.idleUntil(() -> user().get("iconUrl") != null);
        String url = user().get("iconUrl");
        assertNotNull(signed.env.store.first("files", f -> url.equals(Store.str(f, "url"))));

        // the next time the user leaves the camera without a picture: nothing is uploaded
        int uploads = signed.env.store.all("files").size();
        info.findViewById(R.id.item_img).performClick();
        Signed.tapInDialog(info.getString(R.string.common_bottom_sheet_upload_camera));
        // A cancelled capture is delivered; after settling, the count of "files" entries is
        // unchanged.
        shadowOf(info).receiveResult(signed.nextStarted(), Activity.RESULT_CANCELED, null);
        TestEnv.settle();
        assertEquals(uploads, signed.env.store.all("files").size());
    }

    @Test
    public void phoneIsVerifiedThenReplaced() {
        row(R.string.phone_number_binding).performClick();
        Intent verify = signed.nextStarted();
        Signed.assertRoute("/personal/activity/bindingPhoneNumberActivity", verify);
        Activity check = driver.start(verify);
        // Next with no code entered shows the enter-code toast and stays on the screen.
        check.findViewById(R.id.btn_next).performClick();
        assertEquals(check.getString(R.string.input_verCode), ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.btn_send_code).performClick();
        ((EditText) check.findViewById(R.id.et_code)).setText(smsCode(mobile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        check.findViewById(R.id.btn_next).performClick();
        TestEnv.idleUntil(check::isFinishing);
        // The verification screen finishes with a result whose "type" extra is "1", which the
        // profile receives next.
        assertEquals("1", shadowOf(check).getResultIntent().getStringExtra("type"));
        shadowOf(info).receiveResult(verify, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());

        Intent replaceIntent = signed.nextStarted();
        Signed.assertRoute("/personal/activity/replacePhoneActivity", replaceIntent);
        Activity replace = driver.start(replaceIntent);
        // Same number with its prefix changed: "13900000080" becomes "13800000080".
        String newMobile = "138" + mobile.substring(3);
        ((EditText) replace.findViewById(R.id.phone_number)).setText("1234");
        replace.findViewById(R.id.btn_send_verificationCode).performClick();
        assertEquals(replace.getString(R.string.personal_phone_replace_tip3), ShadowToast.getTextOfLatestToast());
        ((EditText) replace.findViewById(R.id.phone_number)).setText(newMobile);
        replace.findViewById(R.id.btn_send_verificationCode).performClick();
        ((EditText) replace.findViewById(R.id.up_phone_verificationCode)).setText(smsCode(newMobile));
        replace.findViewById(R.id.btn_next).performClick();
        // After the new number's code is confirmed, the user row holds the new mobile.
        TestEnv.idleUntil(() -> newMobile.equals(user().get("mobile")));
    }

    @Test
    public void passwordMustMixLettersAndDigitsThenSignsOut() {
        // The password row goes through the same SMS verification before the password screen
        // opens.
        row(R.string.up_login_pwd).performClick();
        Intent verify = signed.nextStarted();
        Activity check = driver.start(verify);
        check.findViewById(R.id.btn_send_code).performClick();
        ((EditText) check.findViewById(R.id.et_code)).setText(smsCode(mobile));
        check.findViewById(R.id.btn_next).performClick();
        TestEnv.idleUntil(check::isFinishing);
        shadowOf(info).receiveResult(verify, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        Intent pwdIntent = signed.nextStarted();
        Signed.assertRoute("/personal/activity/upPwdActivity", pwdIntent);
        Activity pwd = driver.start(pwdIntent);

        // Letters only, digits only, four characters, seventeen characters, and one with a space:
        // each is refused with the same tip toast, and the message names the password that failed.
        for (String wrong : new String[]{"abcdefg", "1234567", "ab12", "abc123abc123abc12", "abc 123"}) {
            ((EditText) pwd.findViewById(R.id.edit_new_pwd)).setText(wrong);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            pwd.findViewById(R.id.decelerate).performClick();
            assertEquals(wrong, pwd.getString(R.string.personal_pwd_tip1), ShadowToast.getTextOfLatestToast());
        }
        // No refused attempt reaches the store.
        assertNull(user().get("password"));

        ((EditText) pwd.findViewById(R.id.edit_new_pwd)).setText("abc123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pwd.findViewById(R.id.decelerate).performClick();
        // "abc123" is accepted; the store keeps UserApi's hash of it.
        TestEnv.idleUntil(() -> UserApi.passwordHash("abc123").equals(user().get("password")));
        TestEnv.idleUntil(() -> pwd.getString(R.string.operationSuccess).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Two seconds after the success toast, the app routes to the SMS login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Signed.assertRoute("/login/activity/shortMessageLoginActivity", signed.nextStarted());
    }

    @Test
    public void accountIsCancelledWithTheCodeAfterTwoConfirmations() {
        row(R.string.user_cancellation).performClick();
        // First confirmation, in the profile's own dialog, before the cancellation screen is
        // routed to.
        Signed.tapInDialog(info.getString(R.string.common_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent cancelIntent = signed.nextStarted();
        Signed.assertRoute("/personal/activity/AccountCancellationActivity", cancelIntent);
        Activity cancel = driver.start(cancelIntent);

        ((EditText) cancel.findViewById(R.id.edit_number)).setText(mobile);
        cancel.findViewById(R.id.tv_send_ver_code).performClick();
        ((EditText) cancel.findViewById(R.id.edit_pwd)).setText(smsCode(mobile));
        cancel.findViewById(R.id.btn_determine).performClick();
        // Second confirmation; after it the user row is deleted and the completion toast shows.
        Signed.tapInDialog(info.getString(R.string.common_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEnv.idleUntil(() -> user().row == null);
        TestEnv.idleUntil(() -> cancel.getString(R.string.account_cancellation_complete).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Three seconds later the app routes to the SMS login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Signed.assertRoute("/login/activity/shortMessageLoginActivity", signed.nextStarted());
    }
}
