/*
 * Binds item_add_device_action_setting, a LinearLayout root holding two required TextViews,
 * tv_action and tv_action_label. inflate builds the tree and hands it to bind, which checks
 * tv_action and then tv_action_label and constructs the binding only when both exist.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ItemAddDeviceActionSettingBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvAction;
    public final TextView tvActionLabel;

    /**
     * Both text fields are TextViews, so the compiler cannot catch tvAction and tvActionLabel
     * being swapped; bind must pass them in this order.
     */
    private ItemAddDeviceActionSettingBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView tvAction,
                                              @NonNull TextView tvActionLabel) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvActionLabel = tvActionLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_add_device_action_setting, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemAddDeviceActionSettingBinding bind(@NonNull View root) {
        // id tracks the lookup in progress. If tv_action is missing, the message names tv_action
        // and tv_action_label is never searched; if only the label is missing, the message names
        // tv_action_label.
        int id;
        id = R.id.tv_action;
        TextView tvAction = ViewBindings.findChildViewById(root, id);
        if (tvAction != null) {
            id = R.id.tv_action_label;
            TextView tvActionLabel = ViewBindings.findChildViewById(root, id);
            if (tvActionLabel != null) {
                // The cast requires the layout's root element to be a LinearLayout; any other root
                // type throws ClassCastException here.
                return new ItemAddDeviceActionSettingBinding((LinearLayout) root, tvAction, tvActionLabel);
            }
        }
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
