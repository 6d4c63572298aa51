/*
 * Wraps an inflated item_lamp_mode layout, holding a QMUIRoundButton and a TextView found under
 * its ConstraintLayout root. The inflate methods build the view tree and pass it to bind, which
 * resolves both children and throws, naming the view, when either is absent.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemLampModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton modeColor;

    @NonNull
    public final TextView modeName;

    private ItemLampModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton modeColor, @NonNull TextView modeName) {
        this.rootView = rootView;
        this.modeColor = modeColor;
        this.modeName = modeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLampModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left detached and its layout_* attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLampModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than parent, which bind needs; attaching
        // then happens by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_lamp_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLampModeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view; modeColor is
        // checked before modeName, so if both are absent modeColor is reported.
        missingId: {
            id = R.id.modeColor;
            QMUIRoundButton modeColor = ViewBindings.findChildViewById(rootView, id);
            if (modeColor == null) {
                break missingId;
            }

            id = R.id.modeName;
            TextView modeName = ViewBindings.findChildViewById(rootView, id);
            if (modeName == null) {
                break missingId;
            }

            // Casting requires a ConstraintLayout root; otherwise ClassCastException is thrown.
            return new ItemLampModeBinding((ConstraintLayout) rootView, modeColor, modeName);
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
