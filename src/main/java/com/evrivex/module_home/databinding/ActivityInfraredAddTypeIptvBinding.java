/*
 * Binds a layout with a LinearLayout root and three required views: a RecyclerView, a
 * SwipeRefreshLayout and a TextView. inflate feeds the inflated root to bind, which finds
 * recycler_sp, swipeRefreshLayout and tv_area beneath the root, in that order. It builds the
 * binding only once all three are found. The first missing view stops the search and is reported
 * by name.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityInfraredAddTypeIptvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvArea;

  private ActivityInfraredAddTypeIptvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSp, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.recyclerSp = recyclerSp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAddTypeIptvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAddTypeIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, inflate returns the layout root rather than parent, so
    // bind always sees the view whose children it must find.
    View root = inflater.inflate(R.layout.activity_infrared_add_type_iptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAddTypeIptvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labeled block by break skips the constructor and lands on the throw, with id
    // still set to the lookup that returned null. Example: if only tv_area is missing, the first
    // two lookups succeed and tv_area is reported.
    missingId: {
      id = R.id.recycler_sp;
      RecyclerView recyclerSp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSp == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      return new ActivityInfraredAddTypeIptvBinding((LinearLayout) rootView, recyclerSp,
          swipeRefreshLayout, tvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
