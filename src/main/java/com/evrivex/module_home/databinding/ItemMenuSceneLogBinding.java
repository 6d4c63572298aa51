/*
 * Wraps an inflated item_menu_scene_log layout with a QMUIAlphaLinearLayout root. The inflate
 * methods create the tree and hand it to bind, which checks and casts the root and exposes it both
 * through getRoot and as layoutMenuTiming.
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

public final class ItemMenuSceneLogBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    private ItemMenuSceneLogBinding(@NonNull QMUIAlphaLinearLayout rootView,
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
    public static ItemMenuSceneLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuSceneLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the item root; attaching is done by
        // hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_menu_scene_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuSceneLogBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException naming rootView before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutMenuTiming is the same object as the root; any root that is not a
        // QMUIAlphaLinearLayout throws ClassCastException.
        QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

        return new ItemMenuSceneLogBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming);
    }
}
