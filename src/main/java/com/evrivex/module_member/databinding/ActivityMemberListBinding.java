/*
 * Binds the member-list layout to typed view references. Both inflate overloads build the view
 * tree from activity_member_list and hand its root to bind. bind looks up the RecyclerView and
 * then the SwipeRefreshLayout by id and wraps them, with the root, in one instance. A layout
 * lacking either view therefore fails when the binding is created, and a binding never holds a
 * null field.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;

/**
 * The views of activity_member_list: the member list in its pull-to-refresh frame.
 */
public final class ActivityMemberListBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the layout's own root as
    // the result; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if a view is missing, naming the first absent id.
   */
  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view; e.g. a
    // missing swipeRefreshLayout leaves id = R.id.swipeRefreshLayout.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Looks the id up among the root's child views and their descendants.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMemberListBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
