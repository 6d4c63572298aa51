/*
 * Wraps the inside_fixed_bar layout, whose top element is itself the tab segment, so bind does no
 * child lookup and only casts the root.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

import java.util.Objects;

/**
 * View binding for inside_fixed_bar: the root and {@code mTabSegment} are the
 * same QMUITabSegment2 instance.
 */
public final class InsideFixedBarBinding implements ViewBinding {

    private final QMUITabSegment2 rootView;
    public final QMUITabSegment2 mTabSegment;

    private InsideFixedBarBinding(@NonNull QMUITabSegment2 rootView,
                                  @NonNull QMUITabSegment2 mTabSegment) {
        this.rootView = rootView;
        this.mTabSegment = mTabSegment;
    }

    @NonNull
    @Override
    public QMUITabSegment2 getRoot() {
        return rootView;
    }

    @NonNull
    public static InsideFixedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsideFixedBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.inside_fixed_bar, parent, false);
        // If attach is true and parent is null, this line throws NullPointerException; otherwise
        // the same view goes to bind whether or not it was attached.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static InsideFixedBarBinding bind(@NonNull View root) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast runs. A non-null root of another class fails on the cast with ClassCastException
        // instead of the missing-view message the other bindings use.
        Objects.requireNonNull(root, "rootView");
        // Root layout is the tab segment itself.
        QMUITabSegment2 ts = (QMUITabSegment2) root;
        return new InsideFixedBarBinding(ts, ts);
    }
}
