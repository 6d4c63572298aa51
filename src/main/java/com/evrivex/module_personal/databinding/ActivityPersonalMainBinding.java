/*
 * Binds the activity_personal_main layout, whose LinearLayoutCompat root holds a FrameLayout with
 * the ID fragment_container. bind looks up only that container. It stores the root twice, once
 * privately as rootView and once publicly as layout_2. If the container is absent, bind throws a
 * NullPointerException naming its resource.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;

public final class ActivityPersonalMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the root view itself, the same object returned by getRoot, not a child found by ID.
   */
  @NonNull
  public final LinearLayoutCompat layout_2;

  private ActivityPersonalMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayoutCompat layout2) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below, and only if requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // layout_2 is the root, so it needs no lookup, and only fragment_container can trigger the
      // missing-view error. A root that is not a LinearLayoutCompat throws ClassCastException
      // here.
      LinearLayoutCompat layout2 = (LinearLayoutCompat) rootView;

      return new ActivityPersonalMainBinding((LinearLayoutCompat) rootView, fragmentContainer,
          layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
