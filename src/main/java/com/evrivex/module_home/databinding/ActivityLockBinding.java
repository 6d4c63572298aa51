/*
 * Binds the activity_lock layout to typed fields: a LinearLayout root, a QMUIRoundButton and a
 * TextView. Both inflate overloads inflate that layout and pass the result to bind. bind looks up
 * each required child by id and builds the instance only when all of them are found.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton openLock;

  @NonNull
  public final TextView openLockTips;

  private ActivityLockBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton openLock,
      @NonNull TextView openLockTips) {
    this.rootView = rootView;
    this.openLock = openLock;
    this.openLockTips = openLockTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false makes inflate return the new root rather than the parent,
    // which bind needs, while parent still supplies layout parameters; attaching is then done by
    // hand, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break this still holds the id of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.openLock;
      QMUIRoundButton openLock = ViewBindings.findChildViewById(rootView, id);
      if (openLock == null) {
        break missingId;
      }

      id = R.id.openLock_tips;
      TextView openLockTips = ViewBindings.findChildViewById(rootView, id);
      if (openLockTips == null) {
        break missingId;
      }

      return new ActivityLockBinding((LinearLayout) rootView, openLock, openLockTips);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
