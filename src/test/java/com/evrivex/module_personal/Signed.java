package com.evrivex.module_personal;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_common.http.NetUrl;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.cloud.Homes;
import standin.cloud.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user signed in on the stand-in with one home, as the app keeps it after a login (preferences user_token, USERID,
 * USERMOBI and the current home) and as ShortMessageLoginActivity hands it to NetUrl on start; and the routes of
 * other modules a screen of this module opens.
 */
public final class Signed {
    public final StandIns env;
    public final JsonObject user;
    public final JsonObject home;
    public final String userId;
    public final Application app = RuntimeEnvironment.getApplication();

    public Signed(StandIns env, String mobile, String nickName) {
        this.env = env;
        user = new JsonObject();
        synchronized (env.store) {
            user.addProperty("mobile", mobile);
            user.addProperty("nickName", nickName);
            user.addProperty("token", Store.randomHex(16));
            env.store.insert("users", user);
        }
        userId = Store.str(user, "id");
        home = Homes.addHome(env.store, userId, nickName + "'s home");
        PreferencesUtils.putString(app, "user_token", Store.str(user, "token"));
        PreferencesUtils.putString(app, "USERID", userId);
        PreferencesUtils.putString(app, "USERMOBI", mobile);
        PreferencesUtils.putString(app, "home", Homes.homeView(env.store, home).toString());
        NetUrl.TOKEN = Store.str(user, "token");
        NetUrl.USERID = userId;
    }

    /** The home as the app reads it (HomeBean). */
    public com.example.lib_common.entity.HomeBean homeBean() {
        return com.example.lib_common.utils.GsonUtils.INSTANCE.getGson()
                .fromJson(Homes.homeView(env.store, home), com.example.lib_common.entity.HomeBean.class);
    }

    /** The next screen the app asks for (ARouter decides on its own thread and starts it on the main one). */
    public Intent nextStarted() {
        Intent[] next = new Intent[1];
        standin.TestEnv.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Asserts that the intent opens what the route resolves to. A route whose group table the build lacks resolves
     * to Probe here (probeRoutes), so the path and extras a screen sends can be checked.
     */
    public static void assertRoute(String path, Intent intent) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            throw new AssertionError("no route " + path);
        }
        assertEquals(postcard.getDestination().getName(), intent.getComponent().getClassName());
    }

    /** Makes the paths resolve to Probe when their group is not in the build. */
    public static void probeRoutes(String... paths) {
        for (String path : paths) {
            try {
                LogisticsCenter.completion(ARouter.getInstance().build(path));
            } catch (NoRouteFoundException e) {
                String group = path.substring(1, path.indexOf('/', 1));
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                        RouteMeta.build(RouteType.ACTIVITY, Probe.class, path.toLowerCase(), group, null, -1, Integer.MIN_VALUE)));
            }
        }
    }

    /** The view showing exactly this text under root (a dialog's, a screen's), or null. */
    public static android.view.View withText(android.view.View root, CharSequence text) {
        if (root instanceof android.widget.TextView && text.toString().equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the clickable row holding it) in the newest dialog. */
    public static void tapInDialog(CharSequence text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Destroys the screens a test started: their RxBus subscriptions (a static bus) would otherwise reach the next
     * test's events with this test's Application.
     */
    public static void close(harness.AppDriver driver) {
        for (int i = driver.started.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c = driver.started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Stands for a screen of another module whose route table is not in this build. */
    public static class Probe extends android.app.Activity {
    }
}
