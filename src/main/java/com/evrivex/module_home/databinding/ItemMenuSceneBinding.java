/*
 * Wraps an inflated item_menu_scene layout whose root is a QMUIAlphaLinearLayout. The inflate
 * methods build the tree, and bind checks and casts its root, which is exposed through getRoot and
 * also as layoutMenuTiming.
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

public final class ItemMenuSceneBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    private ItemMenuSceneBinding(@NonNull QMUIAlphaLinearLayout rootView,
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
    public static ItemMenuSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the item root rather than the parent; addView below then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_menu_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuSceneBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as layoutMenuTiming, so the two fields share one object; a root of
        // another type throws ClassCastException.
        QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

        return new ItemMenuSceneBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming);
    }
}
