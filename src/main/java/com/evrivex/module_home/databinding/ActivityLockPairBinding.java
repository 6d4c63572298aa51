/*
 * Binds the activity_lock_pair layout, whose ConstraintLayout root holds two ImageViews and a
 * QMUIRoundButton, to typed fields. The one-argument inflate is shorthand for inflating with no
 * parent and no attaching. Every path ends in bind, which searches for the three children in a
 * fixed order. It returns a binding only when all three are present and otherwise throws, naming
 * the first id that failed.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLockPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLockPair1;

  @NonNull
  public final ImageView ivLockPair2;

  @NonNull
  public final QMUIRoundButton lockPair;

  private ActivityLockPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLockPair1, @NonNull ImageView ivLockPair2,
      @NonNull QMUIRoundButton lockPair) {
    this.rootView = rootView;
    this.ivLockPair1 = ivLockPair1;
    this.ivLockPair2 = ivLockPair2;
    this.lockPair = lockPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; addView attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPairBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break leaves the failing id here for the message below.
    int id;
    missingId: {
      // Checked in order iv_lock_pair1, iv_lock_pair2, lock_pair; if both images are absent, only
      // iv_lock_pair1 is reported.
      id = R.id.iv_lock_pair1;
      ImageView ivLockPair1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockPair1 == null) {
        break missingId;
      }

      id = R.id.iv_lock_pair2;
      ImageView ivLockPair2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockPair2 == null) {
        break missingId;
      }

      id = R.id.lock_pair;
      QMUIRoundButton lockPair = ViewBindings.findChildViewById(rootView, id);
      if (lockPair == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; a root of another type passes all
      // three lookups and then fails here with ClassCastException.
      return new ActivityLockPairBinding((ConstraintLayout) rootView, ivLockPair1, ivLockPair2,
          lockPair);
    }
    // Reached only through a break, which happens when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
