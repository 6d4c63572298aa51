/*
 * Binds the item_add_device_action_setting layout, a LinearLayout root holding two TextViews,
 * tv_action and tv_action_label. inflate() produces the view and bind() finds both children. A
 * binding is returned only when both exist; otherwise bind() throws with the missing id's resource
 * name.
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvanix.R;

public final class ItemAddDeviceActionSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvActionLabel;

    private ItemAddDeviceActionSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAction, @NonNull TextView tvActionLabel) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvActionLabel = tvActionLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true it is added
        // with addView, which throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.item_add_device_action_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // tv_action is checked first, so when both TextViews are missing the message names
        // tv_action and tv_action_label is never searched for.
        missingId: {
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_action_label;
            TextView tvActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvActionLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have already succeeded.
            return new ItemAddDeviceActionSettingBinding((LinearLayout) rootView, tvAction,
                    tvActionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
