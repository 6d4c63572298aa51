/*
 * Binds the testaaa layout, which exposes only its ConstraintLayout root and no child views, so
 * bind has no id lookups to run.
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

public final class TestaaaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TestaaaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestaaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestaaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.testaaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestaaaBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure bind reports itself is a null root, thrown with
    // the message rootView; a root of any other type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestaaaBinding((ConstraintLayout) rootView);
  }
}
