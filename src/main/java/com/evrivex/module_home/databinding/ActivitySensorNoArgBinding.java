/*
 * Binds the activity_sensor_no_arg layout to typed fields: an ImageView, a TextView, and two
 * included layouts exposed as their own ItemMenuSceneBinding and ItemMenuWarnBinding. Callers
 * either inflate the layout or pass an already inflated view, and both routes end in bind. There,
 * each child is looked up by id in a fixed order. The two include views are wrapped by their own
 * bind methods before the next lookup, and the binding is built only once all four children are
 * found.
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

public final class ActivitySensorNoArgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ItemMenuSceneBinding menuScene;

  @NonNull
  public final ItemMenuWarnBinding menuTiming;

  @NonNull
  public final TextView tvStateMsg;

  private ActivitySensorNoArgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull ItemMenuSceneBinding menuScene, @NonNull ItemMenuWarnBinding menuTiming,
      @NonNull TextView tvStateMsg) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.menuScene = menuScene;
    this.menuTiming = menuTiming;
    this.tvStateMsg = tvStateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorNoArgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorNoArgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, with parent used only for layout
    // parameters; attaching is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sensor_no_arg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorNoArgBinding bind(@NonNull View rootView) {
    // Updated before every search so a break leaves the id of the missing child.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menu_scene;
      // The include is found as a plain View under the id menu_scene, and its own children are
      // then resolved inside that view by the nested bind.
      View menuScene = ViewBindings.findChildViewById(rootView, id);
      if (menuScene == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught by this block, so it propagates from this
      // call instead of producing the missingId message below.
      ItemMenuSceneBinding binding_menuScene = ItemMenuSceneBinding.bind(menuScene);

      id = R.id.menu_timing;
      View menuTiming = ViewBindings.findChildViewById(rootView, id);
      if (menuTiming == null) {
        break missingId;
      }
      // The view found under menu_timing is bound with ItemMenuWarnBinding, so it is the root of
      // that nested binding.
      ItemMenuWarnBinding binding_menuTiming = ItemMenuWarnBinding.bind(menuTiming);

      id = R.id.tv_state_msg;
      TextView tvStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMsg == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws ClassCastException for any other root type
      // after all lookups have succeeded.
      return new ActivitySensorNoArgBinding((LinearLayout) rootView, ivState, binding_menuScene,
          binding_menuTiming, tvStateMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
