/*
 * Holds typed references to the root LinearLayout, a RecyclerView and a SwipeRefreshLayout from
 * the activity_place_timing_list layout. Either inflate overload builds the tree and passes it to
 * bind. bind can also take an existing tree. It checks the recycler, then the refresh layout, and
 * throws naming the first one it cannot find.
 */
package com.evrivex.module_place.databinding;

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

import com.evrivex.module_place.R;

public final class ActivityPlaceTimingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTiming;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityPlaceTimingListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPlaceTimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceTimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root; the optional attach below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_place_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceTimingListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for the error: with both views absent, the message names
      // recycler_timing, not swipeRefreshLayout.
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

      // The root is cast only after both lookups pass, so a tree whose root is not a LinearLayout
      // fails with ClassCastException rather than a missing-id message.
      return new ActivityPlaceTimingListBinding((LinearLayout) rootView, recyclerTiming,
          swipeRefreshLayout);
    }
    // Only a break reaches this point; the numeric id is converted to its full resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
