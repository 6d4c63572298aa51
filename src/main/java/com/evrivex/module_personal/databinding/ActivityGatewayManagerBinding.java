/*
 * Gives typed access to the activity_gateway_manager layout. bind requires a SwipeRefreshLayout
 * and a RecyclerView below the LinearLayout root, looked up in that order, and throws a
 * NullPointerException naming the first one that is absent. inflate produces the tree and
 * optionally attaches it before binding.
 */
package com.evrivex.module_personal.databinding;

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

import com.evrivex.module_personal.R;

public final class ActivityGatewayManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout gmSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGatewayManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout gmSwipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gmSwipeRefreshLayout = gmSwipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gateway_manager, parent, false);
    // This needs a non-null parent. With the single-argument inflate this branch is skipped,
    // because attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so leaving through the label leaves id pointing at
    // the view that failed.
    missingId: {
      id = R.id.gm_swipeRefreshLayout;
      SwipeRefreshLayout gmSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (gmSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityGatewayManagerBinding((LinearLayout) rootView, gmSwipeRefreshLayout,
          recyclerView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
