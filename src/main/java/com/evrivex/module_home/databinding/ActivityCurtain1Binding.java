/*
 * Binds the activity_curtain1 layout under a LinearLayout root: open, close and stop icons, their
 * three LinearLayout containers, a label, and two included sub-layouts wrapped in their own
 * binding classes. bind searches for the views in field order. For each include, it finds the root
 * View and hands it to the matching binding's bind. A missing view stops the sequence and raises
 * an exception naming it.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityCurtain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurtainClose;

  @NonNull
  public final ImageView ivCurtainOpen;

  @NonNull
  public final ImageView ivCurtainStop;

  @NonNull
  public final LinearLayout layoutCurtainClose;

  @NonNull
  public final LinearLayout layoutCurtainOpen;

  @NonNull
  public final LinearLayout layoutCurtainPause;

  /**
   * menuScene and menuTiming are bindings, not views. The widgets inside the included layouts are
   * reached through these nested binding objects.
   */
  @NonNull
  public final ItemMenuSceneBinding menuScene;

  @NonNull
  public final ItemMenuTimingBinding menuTiming;

  @NonNull
  public final TextView tvLabelCurtain;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityCurtain1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurtainClose, @NonNull ImageView ivCurtainOpen,
      @NonNull ImageView ivCurtainStop, @NonNull LinearLayout layoutCurtainClose,
      @NonNull LinearLayout layoutCurtainOpen, @NonNull LinearLayout layoutCurtainPause,
      @NonNull ItemMenuSceneBinding menuScene, @NonNull ItemMenuTimingBinding menuTiming,
      @NonNull TextView tvLabelCurtain) {
    this.rootView = rootView;
    this.ivCurtainClose = ivCurtainClose;
    this.ivCurtainOpen = ivCurtainOpen;
    this.ivCurtainStop = ivCurtainStop;
    this.layoutCurtainClose = layoutCurtainClose;
    this.layoutCurtainOpen = layoutCurtainOpen;
    this.layoutCurtainPause = layoutCurtainPause;
    this.menuScene = menuScene;
    this.menuTiming = menuTiming;
    this.tvLabelCurtain = tvLabelCurtain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_curtain1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtain1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The labeled block lets any failed lookup jump straight to the exception, with id holding the
    // id that failed.
    missingId: {
      id = R.id.iv_curtain_close;
      ImageView ivCurtainClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainClose == null) {
        break missingId;
      }

      id = R.id.iv_curtain_open;
      ImageView ivCurtainOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainOpen == null) {
        break missingId;
      }

      id = R.id.iv_curtain_stop;
      ImageView ivCurtainStop = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainStop == null) {
        break missingId;
      }

      id = R.id.layout_curtain_close;
      LinearLayout layoutCurtainClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtainClose == null) {
        break missingId;
      }

      id = R.id.layout_curtain_open;
      LinearLayout layoutCurtainOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtainOpen == null) {
        break missingId;
      }

      id = R.id.layout_curtain_pause;
      LinearLayout layoutCurtainPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurtainPause == null) {
        break missingId;
      }

      // The include is found by its own id as a plain View, because only its root is needed to
      // build the nested binding.
      id = R.id.menu_scene;
      View menuScene = ViewBindings.findChildViewById(rootView, id);
      if (menuScene == null) {
        break missingId;
      }
      // Built right away from the included root, before the remaining lookups, so the nested
      // binding exists whenever the outer constructor is reached.
      ItemMenuSceneBinding binding_menuScene = ItemMenuSceneBinding.bind(menuScene);

      id = R.id.menu_timing;
      View menuTiming = ViewBindings.findChildViewById(rootView, id);
      if (menuTiming == null) {
        break missingId;
      }
      ItemMenuTimingBinding binding_menuTiming = ItemMenuTimingBinding.bind(menuTiming);

      id = R.id.tv_label_curtain;
      TextView tvLabelCurtain = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCurtain == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityCurtain1Binding((LinearLayout) rootView, ivCurtainClose, ivCurtainOpen,
          ivCurtainStop, layoutCurtainClose, layoutCurtainOpen, layoutCurtainPause,
          binding_menuScene, binding_menuTiming, tvLabelCurtain);
    }
    // Example: if the scene include is found but menu_timing is absent, id is R.id.menu_timing
    // when the break fires. The exception names menu_timing, and tv_label_curtain is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
