/*
 * Wraps an inflated item_music layout and keeps references to a divider view, a name TextView and
 * a play ImageView found under its ConstraintLayout root. The inflate methods create the view tree
 * and pass it to bind, which resolves all three children and throws when any is missing.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ItemMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so it offers no widget-specific methods.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView musicName;

    @NonNull
    public final ImageView playImg;

    private ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull TextView musicName, @NonNull ImageView playImg) {
        this.rootView = rootView;
        this.line = line;
        this.musicName = musicName;
        this.playImg = playImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached and LayoutInflater creates no LayoutParams for
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the layout root, which bind needs, rather than parent; addView
        // below requires a non-null parent.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break leaves it naming the first missing view; the
        // order is line, musicName, playImg, so if line and playImg are both absent, line is
        // reported.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.musicName;
            TextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.playImg;
            ImageView playImg = ViewBindings.findChildViewById(rootView, id);
            if (playImg == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other type throws ClassCastException.
            return new ItemMusicBinding((ConstraintLayout) rootView, line, musicName, playImg);
        }
        // getResourceName converts the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
