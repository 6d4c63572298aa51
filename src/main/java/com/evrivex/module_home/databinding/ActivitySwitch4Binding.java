/*
 * Binds the activity_switch4 layout to typed fields: four SwKey controls, two background views
 * held as plain View, and bindings for the included scene and timing menus. A caller inflates
 * through either inflate overload or binds an existing tree, and both routes end in bind. bind
 * checks the eight required views in order and then either returns a fully populated binding or
 * throws, naming the first absent ID.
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

/**
 * Holds references only: every field is final and set once in the constructor, so a binding never
 * changes which views it points to.
 */
public final class ActivitySwitch4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMenuSceneBinding layoutScene;

  @NonNull
  public final ItemMenuTimingBinding layoutTiming;

  /**
   * Kept as plain View, so finding sw_bg1 and sw_bg2 applies no cast beyond View.
   */
  @NonNull
  public final View swBg1;

  @NonNull
  public final View swBg2;

  @NonNull
  public final SwKey swKey1;

  @NonNull
  public final SwKey swKey2;

  @NonNull
  public final SwKey swKey3;

  @NonNull
  public final SwKey swKey4;

  private ActivitySwitch4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull View swBg2, @NonNull SwKey swKey1, @NonNull SwKey swKey2,
      @NonNull SwKey swKey3, @NonNull SwKey swKey4) {
    this.rootView = rootView;
    this.layoutScene = layoutScene;
    this.layoutTiming = layoutTiming;
    this.swBg1 = swBg1;
    this.swBg2 = swBg2;
    this.swKey1 = swKey1;
    this.swKey2 = swKey2;
    this.swKey3 = swKey3;
    this.swKey4 = swKey4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySwitch4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout parameters for the root from the layout file,
    // even though attaching is deferred.
    View root = inflater.inflate(R.layout.activity_switch4, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitch4Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    // Leaves the block with break, so all failures share the single throw after it. Success
    // returns from inside the block, so the code after it runs only on failure.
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
      SwKey swKey1 = ViewBindings.findChildViewById(rootView, id);
      if (swKey1 == null) {
        break missingId;
      }

      id = R.id.swKey2;
      SwKey swKey2 = ViewBindings.findChildViewById(rootView, id);
      if (swKey2 == null) {
        break missingId;
      }

      id = R.id.swKey3;
      SwKey swKey3 = ViewBindings.findChildViewById(rootView, id);
      if (swKey3 == null) {
        break missingId;
      }

      id = R.id.swKey4;
      SwKey swKey4 = ViewBindings.findChildViewById(rootView, id);
      if (swKey4 == null) {
        break missingId;
      }

      return new ActivitySwitch4Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1, swKey2, swKey3, swKey4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
