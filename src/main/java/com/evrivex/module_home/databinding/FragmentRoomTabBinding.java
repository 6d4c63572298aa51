/*
 * Binds the fragment_room_tab layout, a ConstraintLayout root with a single required RecyclerView,
 * through the same path as the other bindings: inflate builds the tree, and bind finds
 * recyclerView by id or throws.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class FragmentRoomTabBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentRoomTabBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind casts
        // to ConstraintLayout; any attaching happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_tab, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentRoomTabBinding bind(@NonNull View root) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        // With only one lookup the failing id is known directly; a missing recyclerView throws
        // NullPointerException naming its resource, and no binding is returned.
        if (recyclerView == null) {
            String missing = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        return new FragmentRoomTabBinding((ConstraintLayout) root, recyclerView);
    }
}
