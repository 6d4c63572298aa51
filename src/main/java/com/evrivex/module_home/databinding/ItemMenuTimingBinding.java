/*
 * Wraps an inflated item_menu_timing layout whose root is a QMUIAlphaLinearLayout. bind checks and
 * casts the root, which the binding exposes through getRoot and again as layoutMenuTiming, so no
 * child lookups take place.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

public final class ItemMenuTimingBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    private ItemMenuTimingBinding(@NonNull QMUIAlphaLinearLayout rootView,
            @NonNull QMUIAlphaLinearLayout layoutMenuTiming) {
        this.rootView = rootView;
        this.layoutMenuTiming = layoutMenuTiming;
    }

    @Override
    @NonNull
    public QMUIAlphaLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is detached and its layout_* attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root instead of parent; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_menu_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuTimingBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutMenuTiming is the root itself, so both fields reference one view; a root of
        // another type throws ClassCastException.
        QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

        return new ItemMenuTimingBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming);
    }
}
