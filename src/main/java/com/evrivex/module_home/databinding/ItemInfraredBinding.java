/*
 * Wraps an inflated item_infrared layout whose root is a QMUICommonListItemView. bind checks and
 * casts that root, and the binding exposes it both through getRoot and as livItem.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ItemInfraredBinding implements ViewBinding {
    @NonNull
    private final QMUICommonListItemView rootView;

    @NonNull
    public final QMUICommonListItemView livItem;

    private ItemInfraredBinding(@NonNull QMUICommonListItemView rootView,
            @NonNull QMUICommonListItemView livItem) {
        this.rootView = rootView;
        this.livItem = livItem;
    }

    @Override
    @NonNull
    public QMUICommonListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfraredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfraredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the item view itself; with
        // attachToParent true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_infrared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfraredBinding bind(@NonNull View rootView) {
        // Gives a null argument a clear NullPointerException naming rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // livItem is the root view itself, not a child, so both fields reference the same object.
        QMUICommonListItemView livItem = (QMUICommonListItemView) rootView;

        return new ItemInfraredBinding((QMUICommonListItemView) rootView, livItem);
    }
}
