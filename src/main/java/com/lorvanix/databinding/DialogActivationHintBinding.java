/*
 * Binds the dialog_activation_hint layout: a ConstraintLayout root with a QMUIRoundButton whose id
 * is confirmActivation and three TextViews for close, hint and title. bind() resolves the four
 * children in that order and constructs the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first absent id. Both inflate overloads end in bind().
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvanix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogActivationHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton confirmActivation;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    private DialogActivationHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton confirmActivation, @NonNull TextView tvClose,
            @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.confirmActivation = confirmActivation;
        this.tvClose = tvClose;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivationHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivationHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the dialog's own root is returned; a caller passing
        // attachToParent true must also pass a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_activation_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivationHintBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // If confirmActivation is missing, id is left as R.id.confirmActivation and tv_close,
        // tv_hint and tv_title are never looked up.
        missingId: {
            id = R.id.confirmActivation;
            QMUIRoundButton confirmActivation = ViewBindings.findChildViewById(rootView, id);
            if (confirmActivation == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException when bind() is given a view of
            // another type, even if all four children were found.
            return new DialogActivationHintBinding((ConstraintLayout) rootView, confirmActivation,
                    tvClose, tvHint, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
