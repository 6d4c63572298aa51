/*
 * Gives typed access to the activity_add_gateway layout with no child views bound. bind only
 * checks and casts the ConstraintLayout root, and inflate optionally attaches the tree to a parent
 * first.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_personal.R;

public final class ActivityAddGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAddGatewayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewayBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and it turns a
    // null argument into an exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityAddGatewayBinding((ConstraintLayout) rootView);
  }
}
