package com.evrivex.module_login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrivex.module_login.activity.ShortMessageLoginActivity;
import com.example.lib_common.uiutils.PreferencesUtils;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.google.gson.JsonObject;

import harness.AppDriver;
import standin.ServerLog;
import standin.TestEnv;
import standin.cloud.Store;
import standin.cloud.UserApi;

/** What the login tests do on the screens. */
final class Screens {
    private Screens() {
    }

    /** The app of a user who has accepted the privacy policy. */
    static AppDriver phone() {
        AppDriver driver = new AppDriver();
        PreferencesUtils.putBoolean(driver.app, "privacyPolicy", true);
        return driver;
    }

    /**
     * The splash, then the SMS login screen it opens (started by hand: AppDriver.advance would also start what the
     * login screen starts).
     */
    static Activity loginScreen(AppDriver driver) {
        driver.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = driver.start(shadowOf(driver.app).getNextStartedActivity());
        assertEquals(ShortMessageLoginActivity.class, login.getClass());
        return login;
    }

    /** The class name of the screen the app asked for last, not started. */
    static String asked(AppDriver driver) {
        return shadowOf(driver.app).peekNextStartedActivity().getComponent().getClassName();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then lets a second pass: the buttons take one click a second. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the newest toast (ToastUtils shows its text in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** An account the stand-in holds, with the password as the server keeps it. */
    static JsonObject account(Store store, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("nickName", mobile);
        user.addProperty("password", UserApi.passwordHash(password));
        return store.insert("users", user);
    }

    /** Clicks a link of the screen and starts the screen it opens. */
    static Activity open(AppDriver driver, Activity screen, int id) {
        screen.findViewById(id).performClick();
        return driver.follow();
    }

    /** Waits for the toast (the server's answer comes on another thread). */
    static void awaitToast(String text) {
        try {
            TestEnv.idleUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last was \"" + toast() + "\"");
        }
    }

    /** Types the number, asks for a code and returns the one the server sent. */
    static String askCode(Activity screen, String mobile) {
        type(screen, R.id.edit_number, mobile);
        screen.findViewById(R.id.tv_send_ver_code).performClick();
        awaitToast("Verification code sent");
        return ServerLog.last("SMS code for " + mobile + ": (\\d+)");
    }
}
