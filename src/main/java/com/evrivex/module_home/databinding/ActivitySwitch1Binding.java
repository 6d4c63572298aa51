/*
 * Wraps the activity_switch1 layout so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate methods build the view tree and hand it to bind. bind finds
 * each required child by ID and wraps the two included menu layouts in their own bindings before
 * building the instance, and the private constructor leaves bind as the only way in. This layout
 * holds one SwKey plus two background views.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.SwKey;
import com.evrivex.module_home.R;

public final class ActivitySwitch1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMenuSceneBinding layoutScene;

  @NonNull
  public final ItemMenuTimingBinding layoutTiming;

  @NonNull
  public final View swBg1;

  @NonNull
  public final View swBg2;

  @NonNull
  public final SwKey swKey1;

  private ActivitySwitch1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull View swBg2, @NonNull SwKey swKey1) {
    this.rootView = rootView;
    this.layoutScene = layoutScene;
    this.layoutTiming = layoutTiming;
    this.swBg1 = swBg1;
    this.swBg2 = swBg2;
    this.swKey1 = swKey1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout parameters for the
    // root and the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_switch1, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitch1Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    // Any lookup breaks out of this block on the first null, so later IDs are never searched and
    // id names only that first missing view.
    missingId: {
      id = R.id.layout_scene;
      View layoutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutScene == null) {
        break missingId;
      }
      ItemMenuSceneBinding binding_layoutScene = ItemMenuSceneBinding.bind(layoutScene);

      id = R.id.layout_timing;
      View layoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiming == null) {
        break missingId;
      }
      ItemMenuTimingBinding binding_layoutTiming = ItemMenuTimingBinding.bind(layoutTiming);

      id = R.id.sw_bg1;
      View swBg1 = ViewBindings.findChildViewById(rootView, id);
      if (swBg1 == null) {
        break missingId;
      }

      id = R.id.sw_bg2;
      View swBg2 = ViewBindings.findChildViewById(rootView, id);
      if (swBg2 == null) {
        break missingId;
      }

      id = R.id.swKey1;
      // The result is assigned to SwKey, so a view with this ID but another type fails with
      // ClassCastException rather than the missing-view error.
      SwKey swKey1 = ViewBindings.findChildViewById(rootView, id);
      if (swKey1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new ActivitySwitch1Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
