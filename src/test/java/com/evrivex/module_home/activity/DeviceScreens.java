package com.evrivex.module_home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.entity.Device;
import com.example.lib_common.service.MyMqttService;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Homes;
import standin.gateway.DeviceKind;

/**
 * A signed-in user's app over the stand-ins, started from the launcher to the home tab (which sets the current
 * home and the device-type map and connects MQTT, as the app does), with a home "Flat" (rooms Hall and Bedroom)
 * and a gateway: {@link #open} starts a device screen as a device card does, with the device the room list holds
 * under the "device" extra.
 */
final class DeviceScreens {
    final StandIns env = TestEnv.start();
    final String userId = String.valueOf(env.store.newId());
    final JsonObject flat = Homes.addHome(env.store, userId, "Flat");
    final JsonObject hall = Homes.addRoom(env.store, flat, "Hall");
    final JsonObject bedroom = Homes.addRoom(env.store, flat, "Bedroom");
    final String gatewayId = String.format("%08X", 0x0B000000 + env.store.newId());
    final JsonObject gateway = Homes.addGateway(env.store, flat, gatewayId, "MSN11", "2");
    final AppDriver driver = new AppDriver();

    /** A device of the type with that many loops in the hall. */
    JsonObject device(String type, String name, int loops) {
        return Homes.putInRoom(env.store,
                Homes.addDevice(env.store, gateway, type, 0x200000 + env.store.newId(), name, loops), hall);
    }

    /** Starts the app with the user's login stored, up to the home tab with MQTT connected. */
    DeviceScreens start() {
        PreferencesUtils.putString(driver.app, "user_token", "token-" + userId);
        PreferencesUtils.putString(driver.app, "USERID", userId);
        driver.launch();
        driver.advance(Duration.ofSeconds(3));
        TestEnv.idleUntil(() -> BaseApplication.getInstance().currentHome != null
                && BaseApplication.getInstance().deviceTypeListBean != null);
        TestEnv.bindPahoService();
        driver.startServices();
        TestEnv.idleUntil(MyMqttService::isAlreadyConnected);
        return this;
    }

    /** The device as the server lists it to the room tab (Device, with its gateway and room). */
    Device asApp(JsonObject row) {
        return new Gson().fromJson(Homes.deviceView(env.store, row), Device.class);
    }

    /** Starts the screen with the device, as the card does (RouterUtil ... withSerializable("device", device)). */
    @SuppressWarnings("unchecked")
    <A extends Activity> A open(Class<A> screen, JsonObject row) {
        Intent intent = new Intent(driver.app, screen).putExtra("device", (Serializable) asApp(row));
        A activity = (A) driver.start(intent);
        idle();
        return activity;
    }

    /**
     * Runs the main looper until the condition holds (10 s at most), as the app's network calls finish; its clock
     * moves on a frame each time, so that the screens lay out what they were given.
     */
    void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void idle() {
        driver.advance(Duration.ofMillis(200));
    }

    /** The loop's state as the gateway stand-in holds it. */
    String status(JsonObject row, int loop) {
        synchronized (env.store) {
            return DeviceKind.status(row, loop);
        }
    }

    /** Runs the main looper until the gateway stand-in holds the loop in that state. */
    void awaitStatus(JsonObject row, int loop, String status) {
        TestEnv.idleUntil(() -> status.equals(status(row, loop)));
    }

    /** Clicks the view as a finger would (QMUI's debounced clicks need the clock to move). */
    void click(View view) {
        driver.advance(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The texts shown under the view, depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        walk(view, v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return out;
    }

    /** The first view under the root that passes the test, depth first. */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Predicate<View> test) {
        return (V) walk(root, test);
    }

    private static View walk(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = walk(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row (the item view) that shows the text. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The view under root showing the text (QMUI dialogs end it in a zero-width space). */
    static View withText(View root, String text) {
        View view = find(root, v -> v instanceof TextView
                && text.equals(((TextView) v).getText().toString().replace("\u200B", "")));
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        return view;
    }

    /** Clicks the view under root showing the text (or its nearest clickable parent). */
    void clickText(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The dialog shown last, which must be showing. */
    Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog");
        }
        return dialog;
    }

    /** Types into the dialog's text field and clicks the dialog's button with the text. */
    void enter(String text, String button) {
        Dialog dialog = dialog();
        EditText edit = find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        edit.setText(text);
        clickText(dialog.getWindow().getDecorView(), button);
    }

    /** Hands the result the finished screen set to the screen that started it for a result, as the system does. */
    void returnResult(Activity finished, Activity caller) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(caller + " started nothing for a result");
        }
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Closes the screens the test started, so that they stop listening to the app's events. */
    void close() {
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            if (!driver.started.get(i).get().isDestroyed()) {
                driver.started.get(i).pause().stop().destroy();
            }
        }
    }
}
