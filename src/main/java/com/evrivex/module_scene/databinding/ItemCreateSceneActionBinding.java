/*
 * Gives typed access to one create-scene action row: a LinearLayout root with a SuperTextView, two
 * QMUIRoundLinearLayouts, two ImageViews and two TextViews, grouped as before and after pairs. The
 * inflate overloads inflate the row and pass its root to bind, which resolves all seven ids in
 * order and constructs the binding only once each is found. The constructor is private and is
 * called only from bind, so every public field of a returned binding is non-null.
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

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemCreateSceneActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAfterMore;

  @NonNull
  public final ImageView ivBeforeMore;

  @NonNull
  public final QMUIRoundLinearLayout layoutAfterTimeout;

  @NonNull
  public final QMUIRoundLinearLayout layoutBeforeTimeout;

  @NonNull
  public final SuperTextView stvAction;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvBeforeTime;

  private ItemCreateSceneActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAfterMore, @NonNull ImageView ivBeforeMore,
      @NonNull QMUIRoundLinearLayout layoutAfterTimeout,
      @NonNull QMUIRoundLinearLayout layoutBeforeTimeout, @NonNull SuperTextView stvAction,
      @NonNull TextView tvAfterTime, @NonNull TextView tvBeforeTime) {
    this.rootView = rootView;
    this.ivAfterMore = ivAfterMore;
    this.ivBeforeMore = ivBeforeMore;
    this.layoutAfterTimeout = layoutAfterTimeout;
    this.layoutBeforeTimeout = layoutBeforeTimeout;
    this.stvAction = stvAction;
    this.tvAfterTime = tvAfterTime;
    this.tvBeforeTime = tvBeforeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSceneActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSceneActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the row itself. When attachToParent
    // is true the row is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_create_scene_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSceneActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the failing view and skips all
    // later lookups.
    missingId: {
      id = R.id.iv_after_more;
      ImageView ivAfterMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterMore == null) {
        break missingId;
      }

      id = R.id.iv_before_more;
      ImageView ivBeforeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeMore == null) {
        break missingId;
      }

      id = R.id.layout_after_timeout;
      QMUIRoundLinearLayout layoutAfterTimeout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterTimeout == null) {
        break missingId;
      }

      id = R.id.layout_before_timeout;
      QMUIRoundLinearLayout layoutBeforeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeforeTimeout == null) {
        break missingId;
      }

      id = R.id.stv_action;
      SuperTextView stvAction = ViewBindings.findChildViewById(rootView, id);
      if (stvAction == null) {
        break missingId;
      }

      id = R.id.tv_after_time;
      TextView tvAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTime == null) {
        break missingId;
      }

      id = R.id.tv_before_time;
      TextView tvBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTime == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemCreateSceneActionBinding((LinearLayout) rootView, ivAfterMore, ivBeforeMore,
          layoutAfterTimeout, layoutBeforeTimeout, stvAction, tvAfterTime, tvBeforeTime);
    }
    // For example, if iv_after_more is present but iv_before_more is not, the second check breaks
    // with id set to R.id.iv_before_more, and that name appears in the message. The remaining five
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
