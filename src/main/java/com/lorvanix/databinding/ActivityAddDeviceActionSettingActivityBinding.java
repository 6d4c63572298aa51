/*
 * Holds the views of the action setting layout. inflate turns the layout into a view tree and
 * hands it to bind, which looks up the RecyclerView by id and wraps the root, so every binding it
 * returns carries a non-null list.
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvanix.R;

/**
 * Binding of activity_add_device_action_setting_activity: the list of a device's keys (loops).
 */
public final class ActivityAddDeviceActionSettingActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerActions;

    private ActivityAddDeviceActionSettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerActions) {
        this.rootView = rootView;
        this.recyclerActions = recyclerActions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceActionSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceActionSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view itself afterwards; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_add_device_action_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceActionSettingActivityBinding bind(@NonNull View rootView) {
        RecyclerView recyclerActions = rootView.findViewById(R.id.recycler_actions);
        if (recyclerActions == null) {
            // A layout without recycler_actions fails here, with the resource name of the missing
            // id in the message.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_actions));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ActivityAddDeviceActionSettingActivityBinding((LinearLayout) rootView, recyclerActions);
    }
}
