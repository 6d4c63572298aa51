/*
 * Binds the activity_switch8 layout, the largest of these switch bindings, with eight SwKey
 * controls, two background views and the included scene and timing menus. Callers get an instance
 * only through inflate or bind. inflate creates the tree, attaches it to a parent if asked, and
 * returns bind's result, so every public field is non-null once a binding exists. bind walks
 * twelve required IDs in a fixed order and throws on the first one it cannot find.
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

public final class ActivitySwitch8Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, after the cast
   * to ConstraintLayout.
   */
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

  @NonNull
  public final SwKey swKey2;

  @NonNull
  public final SwKey swKey3;

  @NonNull
  public final SwKey swKey4;

  @NonNull
  public final SwKey swKey5;

  @NonNull
  public final SwKey swKey6;

  @NonNull
  public final SwKey swKey7;

  @NonNull
  public final SwKey swKey8;

  /**
   * Takes the root and twelve bound views in lookup order; because it is private, it is reached
   * only from bind after every lookup has succeeded.
   */
  private ActivitySwitch8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull View swBg2, @NonNull SwKey swKey1, @NonNull SwKey swKey2,
      @NonNull SwKey swKey3, @NonNull SwKey swKey4, @NonNull SwKey swKey5, @NonNull SwKey swKey6,
      @NonNull SwKey swKey7, @NonNull SwKey swKey8) {
    this.rootView = rootView;
    this.layoutScene = layoutScene;
    this.layoutTiming = layoutTiming;
    this.swBg1 = swBg1;
    this.swBg2 = swBg2;
    this.swKey1 = swKey1;
    this.swKey2 = swKey2;
    this.swKey3 = swKey3;
    this.swKey4 = swKey4;
    this.swKey5 = swKey5;
    this.swKey6 = swKey6;
    this.swKey7 = swKey7;
    this.swKey8 = swKey8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitch8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, and bind searches
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_switch8, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitch8Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    // Twelve lookups share one exit: any null breaks here, leaving id at the ID just tried, and
    // the code after the block builds the message from it.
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

      id = R.id.swKey5;
      SwKey swKey5 = ViewBindings.findChildViewById(rootView, id);
      if (swKey5 == null) {
        break missingId;
      }

      id = R.id.swKey6;
      SwKey swKey6 = ViewBindings.findChildViewById(rootView, id);
      if (swKey6 == null) {
        break missingId;
      }

      id = R.id.swKey7;
      SwKey swKey7 = ViewBindings.findChildViewById(rootView, id);
      if (swKey7 == null) {
        break missingId;
      }

      id = R.id.swKey8;
      // The last lookup: reaching the constructor call requires swKey8 and all eleven earlier
      // views to have been found.
      SwKey swKey8 = ViewBindings.findChildViewById(rootView, id);
      if (swKey8 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookups
      // rather than before them.
      return new ActivitySwitch8Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1, swKey2, swKey3, swKey4, swKey5, swKey6,
          swKey7, swKey8);
    }
    // For example, a layout lacking only swKey7 stops at that lookup, so swKey8 is never checked
    // and the message names swKey7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
