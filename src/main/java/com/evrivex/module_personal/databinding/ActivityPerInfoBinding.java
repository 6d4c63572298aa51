/*
 * Wraps the activity_per_info layout and exposes only its ConstraintLayout root, because no child
 * views are bound. inflate builds the tree and passes its root to bind, which checks it and casts
 * it.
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

public final class ActivityPerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPerInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached afterwards when asked, and then it
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_per_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root. A null root fails here with a message
    // naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPerInfoBinding((ConstraintLayout) rootView);
  }
}
