/*
 * Wraps an inflated item_log layout whose root is a QMUIAlphaLinearLayout. bind checks and casts
 * the root, and the binding exposes it through getRoot and again as layoutMenuTiming.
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

public final class ItemLogBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    private ItemLogBinding(@NonNull QMUIAlphaLinearLayout rootView,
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
    public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means a detached root whose layout_* attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutMenuTiming is the root view, not a child, so both fields point to the same object;
        // a root of another type throws ClassCastException.
        QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

        return new ItemLogBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming);
    }
}
