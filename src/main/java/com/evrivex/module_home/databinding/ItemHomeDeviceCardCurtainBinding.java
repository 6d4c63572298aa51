/*
 * Wraps an inflated item_home_device_card_curtain layout and exposes only its ConstraintLayout
 * root. There are no child references, so bind does no lookups and cannot fail for a missing
 * child.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_home.R;

public final class ItemHomeDeviceCardCurtainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemHomeDeviceCardCurtainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceCardCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceCardCurtainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root, not parent; the manual attach below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_device_card_curtain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceCardCurtainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException.
        return new ItemHomeDeviceCardCurtainBinding((ConstraintLayout) rootView);
    }
}
