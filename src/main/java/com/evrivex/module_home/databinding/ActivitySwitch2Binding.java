/*
 * Wraps the activity_switch2 layout with typed fields for two SwKey controls, two background views
 * and the two included menu layouts. Construction runs from inflate to bind to the private
 * constructor, so a binding exists only when every required view was found. Unlike the single-key
 * layout, the second background is typed as LinearLayoutCompat.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.SwKey;
import com.evrivex.module_home.R;

public final class ActivitySwitch2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMenuSceneBinding layoutScene;

  @NonNull
  public final ItemMenuTimingBinding layoutTiming;

  @NonNull
  public final View swBg1;

  /**
   * Typed as LinearLayoutCompat, so bind requires the sw_bg2 view to be that class.
   */
  @NonNull
  public final LinearLayoutCompat swBg2;

  @NonNull
  public final SwKey swKey1;

  @NonNull
  public final SwKey swKey2;

  private ActivitySwitch2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull LinearLayoutCompat swBg2, @NonNull SwKey swKey1,
      @NonNull SwKey swKey2) {
    this.rootView = rootView;
    this.layoutScene = layoutScene;
    this.layoutTiming = layoutTiming;
    this.swBg1 = swBg1;
    this.swBg2 = swBg2;
    this.swKey1 = swKey1;
    this.swKey2 = swKey2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout attributes from the layout file are
    // not turned into layout parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_switch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitch2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.layout_scene;
      View layoutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutScene == null) {
        break missingId;
      }
      // Binding the included scene layout right after its lookup means its own checks run before
      // layout_timing is searched.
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
      LinearLayoutCompat swBg2 = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivitySwitch2Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1, swKey2);
    }
    // Reached only through a break. id holds the ID assigned last: for example R.id.swKey2 when
    // every earlier view exists but that one does not, which gives a name of the form
    // package:id/swKey2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
