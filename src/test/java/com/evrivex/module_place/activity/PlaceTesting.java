package com.evrivex.module_place.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Store;

/** What the place tests share: a signed-in user of the stand-in, opening routes, and finding views and dialogs. */
final class PlaceTesting {
    private static final AtomicInteger USERS = new AtomicInteger();

    private PlaceTesting() {
    }

    /** A new account of the cloud stand-in with a login token. */
    static JsonObject newUser(StandIns env) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", String.format("139%08d", 1000 + USERS.incrementAndGet()));
        user.addProperty("nickName", "place tester");
        user.addProperty("token", Store.randomHex(16));
        return env.store.insert("users", user);
    }

    /**
     * The app with the user's login stored, as after an earlier sign-in: the SMS login screen reads it and asks
     * for the main screen, which these tests do not start (they start the place screens by their routes).
     */
    static AppDriver signedIn(JsonObject user) {
        AppDriver driver = new AppDriver();
        PreferencesUtils.putString(driver.app, "user_token", Store.str(user, "token"));
        PreferencesUtils.putString(driver.app, "USERID", Store.str(user, "id"));
        PreferencesUtils.putString(driver.app, "USERMOBI", Store.str(user, "mobile"));
        driver.start(intent(ARouter.getInstance().build("/login/activity/shortMessageLoginActivity")));
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(driver.app).getNextStartedActivity() != null) {
            // the main screen
        }
        return driver;
    }

    /** Closes the screens the test started, so that they stop listening to the app's events. */
    static void close(AppDriver driver) {
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            if (!driver.started.get(i).get().isDestroyed()) {
                driver.started.get(i).pause().stop().destroy();
            }
        }
    }

    /** The intent that starts the route's screen with the postcard's extras. */
    static Intent intent(Postcard postcard) {
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        return intent;
    }

    /** Starts the route's screen. */
    static Activity open(AppDriver driver, Postcard postcard) {
        Activity activity = driver.start(intent(postcard));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Activity open(AppDriver driver, String path) {
        return open(driver, ARouter.getInstance().build(path));
    }

    /** Runs the main looper until the app has asked for a screen, and starts it. */
    static Activity next(AppDriver driver) {
        Activity[] next = new Activity[1];
        TestEnv.idleUntil(() -> (next[0] = driver.follow()) != null);
        return next[0];
    }

    /**
     * Runs the main looper until the condition holds (10 s at most), as the app's network calls finish; its clock
     * moves on a frame each time, so that the screens lay out what they were given.
     */
    static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog shown last, which must be showing. */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Types into the dialog's text field and clicks the button with the text. */
    static void enter(String text, String button) {
        Dialog dialog = dialog();
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class, null);
        assertNotNull("no text field", edit);
        edit.setText(text);
        click(dialog, button);
    }

    static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view showing the text (or its nearest clickable parent). */
    static void click(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under root, showing the text (QMUI dialogs end it in a zero-width space) unless text is null. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null
                || root instanceof TextView && text.equals(((TextView) root).getText().toString().replace("\u200B", "")))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some view under root shows the text. */
    static boolean shows(View root, String text) {
        return find(root, TextView.class, text) != null;
    }
}
