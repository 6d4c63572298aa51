/*
 * Wraps an inflated item_history_log layout whose root is a QMUIAlphaLinearLayout. The inflate
 * methods build the tree and bind checks and casts the root, which is exposed both through getRoot
 * and as layoutMenuTiming.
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

public final class ItemHistoryLogBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    private ItemHistoryLogBinding(@NonNull QMUIAlphaLinearLayout rootView,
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
    public static ItemHistoryLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_log, parent, false);
        // attachToParent true requires a non-null parent; the inflater itself is always told not
        // to attach, so it returns the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryLogBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView instead of failing at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutMenuTiming is the root itself, so both fields hold one object; any other root type
        // throws ClassCastException.
        QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

        return new ItemHistoryLogBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming);
    }
}
