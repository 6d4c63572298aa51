/*
 * Wraps an inflated item_pupup_home layout with a LinearLayout root and two TextViews under it,
 * homeName and isShare. bind resolves both text views, then exposes the root both through getRoot
 * and as itemLayout, and throws, naming the view, if a text view is missing.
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

public final class ItemPupupHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView isShare;

    @NonNull
    public final LinearLayout itemLayout;

    private ItemPupupHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView homeName,
            @NonNull TextView isShare, @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.homeName = homeName;
        this.isShare = isShare;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPupupHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPupupHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than parent; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_pupup_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPupupHomeBinding bind(@NonNull View rootView) {
        int id;
        // id is stored before each lookup so a break leaves it naming the missing view; homeName
        // is checked before isShare.
        missingId: {
            id = R.id.homeName;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.isShare;
            TextView isShare = ViewBindings.findChildViewById(rootView, id);
            if (isShare == null) {
                break missingId;
            }

            // itemLayout is the root itself, not a child, so it is the same object getRoot
            // returns; the cast runs only after both lookups succeed, so a missing text view is
            // reported before a wrong root type.
            LinearLayout itemLayout = (LinearLayout) rootView;

            return new ItemPupupHomeBinding((LinearLayout) rootView, homeName, isShare, itemLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
