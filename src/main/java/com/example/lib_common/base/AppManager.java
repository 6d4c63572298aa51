/*
 * Keeps the open activities in one list, which BaseActivity adds to in onCreate and removes from
 * in onDestroy, and finishes them by class or by simple name. Finishing only asks each activity to
 * close, and an activity leaves the list when its own onDestroy runs.
 */
package com.example.lib_common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Matches the exact class, so subclasses of cls stay open. The loop runs over a copy so
        // the list can change while it runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A null name never equals a simple name, so every activity is finished.
        finishAllBut(null);
    }

    /** Finishes every activity but the login screen. */
    public void finishAllBugLoginActivity() {
        finishAllBut("ShortMessageLoginActivity");
    }

    /** Finishes every activity but the main tabs. */
    public void finishAllBugMainActivity() {
        finishAllBut("HomeActivity");
    }

    private void finishAllBut(String keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares simple names only, so a class with that name in any package is kept.
            if (!activity.getClass().getSimpleName().equals(keep)) {
                activity.finish();
            }
        }
    }

    public void AppExit() {
        finishAllActivity();
    }
}
