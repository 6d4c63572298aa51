/*
 * Binds the activation hint dialog layout, rooted in a ConstraintLayout, to one QMUIRoundButton
 * and three TextViews. inflate and bind either return a fully populated binding or throw. The
 * private constructor runs only after every child lookup succeeds.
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
    // When a parent is given, it supplies layout params to the root during inflation. The root is
    // added to the parent only on the next lines, and only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_activation_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivationHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is confirmActivation, tv_close, tv_hint, tv_title, and the first of these found
    // absent is the one the exception names.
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

      // The cast comes last, so a root that is not a ConstraintLayout is only detected after all
      // four children were found.
      return new DialogActivationHintBinding((ConstraintLayout) rootView, confirmActivation,
          tvClose, tvHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built with String.concat, so the message is the fixed prefix followed directly by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
