/*
 * Holds typed references to the activity_linkage_list layout: a QMUIRoundButton, a RecyclerView
 * and a SwipeRefreshLayout under a ConstraintLayout root. Inflating goes through bind, which
 * resolves all three ids in order and builds an instance only if each is found. A missing id
 * produces a NullPointerException that names it.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLinkageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton butSet;

  /**
   * Bare reference; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No refresh listener is set by this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityLinkageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton butSet, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.butSet = butSet;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root; attachment happens below, so the
    // returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.activity_linkage_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkageListBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, control breaks to the throw with id still set to the absent
    // view's id. For example, if butSet and recyclerView are found but swipeRefreshLayout is not,
    // the message names swipeRefreshLayout.
    missingId: {
      id = R.id.butSet;
      QMUIRoundButton butSet = ViewBindings.findChildViewById(rootView, id);
      if (butSet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ActivityLinkageListBinding((ConstraintLayout) rootView, butSet, recyclerView,
          swipeRefreshLayout);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
