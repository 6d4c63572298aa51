/*
 * Binds activity_create_scene_action2_device, a LinearLayout holding a device RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree, and bind resolves both views, throwing with the
 * resource name of the first one absent. Callers then reach the list and the refresh container
 * through the final fields.
 */
package com.evrivex.module_scene.databinding;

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

import com.evrivex.module_scene.R;

public final class ActivityCreateSceneAction2DeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityCreateSceneAction2DeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDevice, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerDevice = recyclerDevice;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is neither attached nor given a container's
   * layout parameters.
   */
  @NonNull
  public static ActivityCreateSceneAction2DeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneAction2DeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_scene_action2_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks recycler_device before refreshLayout, so if both are missing the message names
   * recycler_device.
   */
  @NonNull
  public static ActivityCreateSceneAction2DeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCreateSceneAction2DeviceBinding((LinearLayout) rootView, recyclerDevice,
          refreshLayout);
    }
    // The name is resolved against the root view's own resources, so it matches the package that
    // defined the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
