/*
 * Wraps an inflated item_menu_warn layout with a QMUIAlphaLinearLayout root, exposed both through
 * getRoot and as layoutMenuTiming, plus a description TextView found under it. bind casts the
 * root, resolves the text view, and throws, naming the view, if it is absent.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

public final class ItemMenuWarnBinding implements ViewBinding {
    @NonNull
    private final QMUIAlphaLinearLayout rootView;

    @NonNull
    public final QMUIAlphaLinearLayout layoutMenuTiming;

    @NonNull
    public final TextView tvDesc;

    private ItemMenuWarnBinding(@NonNull QMUIAlphaLinearLayout rootView,
            @NonNull QMUIAlphaLinearLayout layoutMenuTiming, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.layoutMenuTiming = layoutMenuTiming;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public QMUIAlphaLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuWarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the item root; attaching by hand requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_menu_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuWarnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong type throws
            // ClassCastException even when tv_desc exists; layoutMenuTiming and the root are the
            // same object.
            QMUIAlphaLinearLayout layoutMenuTiming = (QMUIAlphaLinearLayout) rootView;

            // id is stored first so that, on a failed lookup, the code after the block can report
            // which view was missing.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            return new ItemMenuWarnBinding((QMUIAlphaLinearLayout) rootView, layoutMenuTiming,
                    tvDesc);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
