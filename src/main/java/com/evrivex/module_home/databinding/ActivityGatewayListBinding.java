/*
 * Gives typed access to the activity_gateway_list layout, whose LinearLayout root holds a
 * RecyclerView under recycler_timing and a SwipeRefreshLayout under swipeRefreshLayout. The
 * inflate overloads create the tree and call bind. bind finds the RecyclerView first and then the
 * refresh layout, builds the binding only when both are present, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evrivex.module_home.databinding;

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

import com.evrivex.module_home.R;

public final class ActivityGatewayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id recycler_timing; the field keeps that id's name even though the layout is
   * activity_gateway_list.
   */
  @NonNull
  public final RecyclerView recyclerTiming;

  /**
   * Looked up by its own id, separately from the RecyclerView, so the binding says nothing about
   * how the two views are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityGatewayListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTiming, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerTiming = recyclerTiming;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only provides layout params, and
    // attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // recycler_timing is checked first, so when both ids are absent the exception names
    // recycler_timing.
    missingId: {
      id = R.id.recycler_timing;
      RecyclerView recyclerTiming = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTiming == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws a ClassCastException here.
      return new ActivityGatewayListBinding((LinearLayout) rootView, recyclerTiming,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
