/*
 * Binds the activity_switch6 layout, whose six SwKey controls sit alongside two background views
 * and the included scene and timing menus. bind finds the views once and keeps them in final
 * fields, so callers need no further ID lookups. inflate only creates the tree and attaches it if
 * asked before delegating to bind. bind checks the ten required views in sequence and fails fast
 * on the first missing one.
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

public final class ActivitySwitch6Binding implements ViewBinding {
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

  /**
   * Argument order matches the order in which bind finds the views, and all ten views plus the
   * root are non-null.
   */
  private ActivitySwitch6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull View swBg2, @NonNull SwKey swKey1, @NonNull SwKey swKey2,
      @NonNull SwKey swKey3, @NonNull SwKey swKey4, @NonNull SwKey swKey5,
      @NonNull SwKey swKey6) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitch6Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree built from activity_switch6. rootView must be that layout's root
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySwitch6Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.layout_scene;
      View layoutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutScene == null) {
        break missingId;
      }
      // The included scene layout is bound as soon as it is found, before the remaining nine
      // lookups.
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
      // Trace: if swKey1 through swKey4 exist but swKey5 does not, id is R.id.swKey5 when the
      // break happens and swKey6 is never searched.
      SwKey swKey5 = ViewBindings.findChildViewById(rootView, id);
      if (swKey5 == null) {
        break missingId;
      }

      id = R.id.swKey6;
      SwKey swKey6 = ViewBindings.findChildViewById(rootView, id);
      if (swKey6 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast to ConstraintLayout can
      // still throw ClassCastException.
      return new ActivitySwitch6Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1, swKey2, swKey3, swKey4, swKey5, swKey6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name appended; for the trace above, the
    // name ends in id/swKey5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
