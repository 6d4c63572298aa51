/*
 * Binds the activity_switch3 layout and exposes as final fields three SwKey controls, a
 * LinearLayoutCompat background, a plain background view and the scene and timing menu bindings.
 * bind resolves the seven required children in a fixed order and throws on the first one absent.
 * Both inflate methods delegate to bind after inflating, and the constructor only stores what bind
 * found.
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

public final class ActivitySwitch3Binding implements ViewBinding {
  /**
   * The inflated root, held privately and exposed through getRoot; bind casts the view it receives
   * to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the included menu's own children
   * through it.
   */
  @NonNull
  public final ItemMenuSceneBinding layoutScene;

  @NonNull
  public final ItemMenuTimingBinding layoutTiming;

  @NonNull
  public final View swBg1;

  @NonNull
  public final LinearLayoutCompat swBg2;

  @NonNull
  public final SwKey swKey1;

  @NonNull
  public final SwKey swKey2;

  @NonNull
  public final SwKey swKey3;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ActivitySwitch3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMenuSceneBinding layoutScene, @NonNull ItemMenuTimingBinding layoutTiming,
      @NonNull View swBg1, @NonNull LinearLayoutCompat swBg2, @NonNull SwKey swKey1,
      @NonNull SwKey swKey2, @NonNull SwKey swKey3) {
    this.rootView = rootView;
    this.layoutScene = layoutScene;
    this.layoutTiming = layoutTiming;
    this.swBg1 = swBg1;
    this.swBg2 = swBg2;
    this.swKey1 = swKey1;
    this.swKey2 = swKey2;
    this.swKey3 = swKey3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitch3Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the error below names the missing view.
    int id;
    // Lookup order decides which name the exception reports when several views are missing: with
    // swKey2 and swKey3 both absent, only swKey2 is named.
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
      // findChildViewById returns the type of the variable it is assigned to, so a sw_bg2 view
      // that is not a LinearLayoutCompat throws ClassCastException here instead of reaching the
      // error below.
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

      id = R.id.swKey3;
      SwKey swKey3 = ViewBindings.findChildViewById(rootView, id);
      if (swKey3 == null) {
        break missingId;
      }

      return new ActivitySwitch3Binding((ConstraintLayout) rootView, binding_layoutScene,
          binding_layoutTiming, swBg1, swBg2, swKey1, swKey2, swKey3);
    }
    // getResourceName turns the numeric id back into its resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
