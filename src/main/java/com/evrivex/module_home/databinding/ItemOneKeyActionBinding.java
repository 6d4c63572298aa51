/*
 * Wraps an inflated item_one_key_action layout whose root is a CardView, holding the ImageView and
 * TextView found under it. The inflate methods build the tree and pass it to bind, which resolves
 * both children and throws, naming the view, if either is absent.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ItemOneKeyActionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final TextView tvAction;

    private ItemOneKeyActionBinding(@NonNull CardView rootView, @NonNull ImageView imgAction,
            @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card root is detached and its layout_* attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the card root rather than parent; attaching then happens by hand
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_one_key_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneKeyActionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so the code after the block can name the first missing
        // view; img_action is checked before tv_action.
        missingId: {
            id = R.id.img_action;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // The root must be a CardView; any other type throws ClassCastException here.
            return new ItemOneKeyActionBinding((CardView) rootView, imgAction, tvAction);
        }
        // getResourceName maps the numeric id to its full resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
