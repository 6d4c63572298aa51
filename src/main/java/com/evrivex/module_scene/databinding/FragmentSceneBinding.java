/*
 * Gives typed access to the scene fragment layout: a FrameLayout root with three RecyclerViews, a
 * SwipeRefreshLayout, two TextViews and an included toolbar wrapped in its own binding. inflate
 * hands the inflated root to bind, which looks up all seven ids in a fixed order and builds the
 * binding only when every one is found. The first missing id stops the lookup and is reported in a
 * NullPointerException, so later ids are not checked.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.databinding.CommonToolbarTransparentBinding;
import com.evrivex.module_scene.R;

public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAuto;

  @NonNull
  public final RecyclerView recyclerManual;

  @NonNull
  public final RecyclerView recyclerTiming;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding rather than a view. bind builds it from the included toolbar's root, so the
   * toolbar's own child views are reached through it.
   */
  @NonNull
  public final CommonToolbarTransparentBinding toolbar;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvTiming;

  private FragmentSceneBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerAuto,
      @NonNull RecyclerView recyclerManual, @NonNull RecyclerView recyclerTiming,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonToolbarTransparentBinding toolbar, @NonNull TextView tvAuto,
      @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.recyclerAuto = recyclerAuto;
    this.recyclerManual = recyclerManual;
    this.recyclerTiming = recyclerTiming;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAuto = tvAuto;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_auto;
      RecyclerView recyclerAuto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAuto == null) {
        break missingId;
      }

      id = R.id.recycler_manual;
      RecyclerView recyclerManual = ViewBindings.findChildViewById(rootView, id);
      if (recyclerManual == null) {
        break missingId;
      }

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

      // The toolbar is found as a plain View and then wrapped by
      // CommonToolbarTransparentBinding.bind. The included layout's root must carry R.id.toolbar
      // for this lookup to succeed.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarTransparentBinding binding_toolbar = CommonToolbarTransparentBinding.bind(toolbar);

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The toolbar argument is the nested
      // binding, not the raw view.
      return new FragmentSceneBinding((FrameLayout) rootView, recyclerAuto, recyclerManual,
          recyclerTiming, swipeRefreshLayout, binding_toolbar, tvAuto, tvTiming);
    }
    // For example, if recycler_auto and recycler_manual exist but recycler_timing does not, id
    // equals R.id.recycler_timing and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
