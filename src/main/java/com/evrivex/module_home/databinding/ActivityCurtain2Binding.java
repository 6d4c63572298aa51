/*
 * Gives typed access to the views of the activity_curtain2 layout, whose root is a LinearLayout
 * holding six icons, six row layouts split between a curtain group and a screening group, two
 * labels and two nested menu bindings. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up every id in a fixed order and passes the results to the private
 * constructor, so a returned instance has every field set. The first id that cannot be found ends
 * the lookup and is reported by resource name in a NullPointerException.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the exact views found when it was built.
 */
public final class ActivityCurtain2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurtainClose1;

  @NonNull
  public final ImageView ivCurtainClose2;

  @NonNull
  public final ImageView ivCurtainOpen1;

  @NonNull
  public final ImageView ivCurtainOpen2;

  @NonNull
  public final ImageView ivCurtainStop1;

  @NonNull
  public final ImageView ivCurtainStop2;

  @NonNull
  public final LinearLayout layoutCurtainClose;

  @NonNull
  public final LinearLayout layoutCurtainOpen;

  @NonNull
  public final LinearLayout layoutCurtainPause;

  @NonNull
  public final LinearLayout layoutScreeningClose;

  @NonNull
  public final LinearLayout layoutScreeningOpen;

  @NonNull
  public final LinearLayout layoutScreeningPause;

  /**
   * The menu_scene view is wrapped in its own binding rather than exposed as a raw View, so its
   * children are reached through menuScene's fields.
   */
  @NonNull
  public final ItemMenuSceneBinding menuScene;

  /**
   * Like menuScene, this holds a binding for the menu_timing view, not the view itself.
   */
  @NonNull
  public final ItemMenuTimingBinding menuTiming;

  @NonNull
  public final TextView tvLabelCurtain;

  @NonNull
  public final TextView tvLabelScreening;

  private ActivityCurtain2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurtainClose1, @NonNull ImageView ivCurtainClose2,
      @NonNull ImageView ivCurtainOpen1, @NonNull ImageView ivCurtainOpen2,
      @NonNull ImageView ivCurtainStop1, @NonNull ImageView ivCurtainStop2,
      @NonNull LinearLayout layoutCurtainClose, @NonNull LinearLayout layoutCurtainOpen,
      @NonNull LinearLayout layoutCurtainPause, @NonNull LinearLayout layoutScreeningClose,
      @NonNull LinearLayout layoutScreeningOpen, @NonNull LinearLayout layoutScreeningPause,
      @NonNull ItemMenuSceneBinding menuScene, @NonNull ItemMenuTimingBinding menuTiming,
      @NonNull TextView tvLabelCurtain, @NonNull TextView tvLabelScreening) {
    this.rootView = rootView;
    this.ivCurtainClose1 = ivCurtainClose1;
    this.ivCurtainClose2 = ivCurtainClose2;
    this.ivCurtainOpen1 = ivCurtainOpen1;
    this.ivCurtainOpen2 = ivCurtainOpen2;
    this.ivCurtainStop1 = ivCurtainStop1;
    this.ivCurtainStop2 = ivCurtainStop2;
    this.layoutCurtainClose = layoutCurtainClose;
    this.layoutCurtainOpen = layoutCurtainOpen;
    this.layoutCurtainPause = layoutCurtainPause;
    this.layoutScreeningClose = layoutScreeningClose;
    this.layoutScreeningOpen = layoutScreeningOpen;
    this.layoutScreeningPause = layoutScreeningPause;
    this.menuScene = menuScene;
    this.menuTiming = menuTiming;
    this.tvLabelCurtain = tvLabelCurtain;
    this.tvLabelScreening = tvLabelScreening;
  }

  /**
   * The return type is LinearLayout, so callers get the root as that class without a cast; it is
   * the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach, so the root's XML
   * layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityCurtain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_curtain2, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException; the view is added before bind runs, so it stays attached to parent
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain a view for every id below and must itself be a LinearLayout, or the
   * final cast throws a ClassCastException.
   */
  @NonNull
  public static ActivityCurtain2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // skipping the return; control only reaches the code after the block on failure. For example,
    // if iv_curtain_open1 is absent, the two close icons are found, id becomes
    // R.id.iv_curtain_open1, and the exception names that id while later ids are never checked.
    missingId: {
      id = R.id.iv_curtain_close1;
      ImageView ivCurtainClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainClose1 == null) {
        break missingId;
      }

      id = R.id.iv_curtain_close2;
      ImageView ivCurtainClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainClose2 == null) {
        break missingId;
      }

      id = R.id.iv_curtain_open1;
      ImageView ivCurtainOpen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainOpen1 == null) {
        break missingId;
      }

      id = R.id.iv_curtain_open2;
      ImageView ivCurtainOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainOpen2 == null) {
        break missingId;
      }

      id = R.id.iv_curtain_stop1;
      ImageView ivCurtainStop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainStop1 == null) {
        break missingId;
      }

      id = R.id.iv_curtain_stop2;
      ImageView ivCurtainStop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCurtainStop2 == null) {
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

      id = R.id.layout_screening_close;
      LinearLayout layoutScreeningClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreeningClose == null) {
        break missingId;
      }

      id = R.id.layout_screening_open;
      LinearLayout layoutScreeningOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreeningOpen == null) {
        break missingId;
      }

      id = R.id.layout_screening_pause;
      LinearLayout layoutScreeningPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreeningPause == null) {
        break missingId;
      }

      id = R.id.menu_scene;
      // Looked up as a plain View because only ItemMenuSceneBinding.bind needs to know the
      // included layout's root type.
      View menuScene = ViewBindings.findChildViewById(rootView, id);
      if (menuScene == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining ids
      // are checked.
      ItemMenuSceneBinding binding_menuScene = ItemMenuSceneBinding.bind(menuScene);

      id = R.id.menu_timing;
      View menuTiming = ViewBindings.findChildViewById(rootView, id);
      if (menuTiming == null) {
        break missingId;
      }
      // Built the same way as the scene menu binding, right after menu_timing is found.
      ItemMenuTimingBinding binding_menuTiming = ItemMenuTimingBinding.bind(menuTiming);

      id = R.id.tv_label_curtain;
      TextView tvLabelCurtain = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCurtain == null) {
        break missingId;
      }

      id = R.id.tv_label_screening;
      TextView tvLabelScreening = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScreening == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups succeed, so a root of the
      // wrong type fails here and not earlier.
      return new ActivityCurtain2Binding((LinearLayout) rootView, ivCurtainClose1, ivCurtainClose2,
          ivCurtainOpen1, ivCurtainOpen2, ivCurtainStop1, ivCurtainStop2, layoutCurtainClose,
          layoutCurtainOpen, layoutCurtainPause, layoutScreeningClose, layoutScreeningOpen,
          layoutScreeningPause, binding_menuScene, binding_menuTiming, tvLabelCurtain,
          tvLabelScreening);
    }
    // getResourceName gives the package:type/entry form of the id, so the message carries the
    // layout's id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
