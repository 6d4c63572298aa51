/*
 * Binds activity_create_scene_action_group, whose LinearLayout root contains a more icon, a nested
 * LinearLayout for actions, an add-action text and a time label. The actions area is typed as a
 * LinearLayout rather than a plain View, so callers get its layout methods directly. bind checks
 * the four ids before constructing, so every field of a returned binding is non-null.
 */
package com.evrivex.module_scene.databinding;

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

import com.evrivex.module_scene.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ActivityCreateSceneActionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Child LinearLayout under layout_actions. It is distinct from the root, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final QMUIAlphaTextView tvAddAction;

  @NonNull
  public final TextView tvTime;

  private ActivityCreateSceneActionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutActions,
      @NonNull QMUIAlphaTextView tvAddAction, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutActions = layoutActions;
    this.tvAddAction = tvAddAction;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneActionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_scene_action_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only tv_time is missing, the first three lookups succeed, id ends as
   * R.id.tv_time, and the exception names tv_time.
   */
  @NonNull
  public static ActivityCreateSceneActionGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.tv_add_action;
      QMUIAlphaTextView tvAddAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAction == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityCreateSceneActionGroupBinding((LinearLayout) rootView, ivMore,
          layoutActions, tvAddAction, tvTime);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
