/*
 * Binds activity_create_scene_action1, whose LinearLayout root holds a device type list, a notify
 * row, a swipe refresh container and a device type label. The two inflate overloads share one path
 * into bind. bind searches the tree once per id and either returns a full binding or throws, so a
 * partly filled binding never exists. The SuperTextView is looked up the same way as the platform
 * views.
 */
package com.evrivex.module_scene.databinding;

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

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;

public final class ActivityCreateSceneAction1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDeviceType;

  @NonNull
  public final SuperTextView stvNotify;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDeviceType;

  private ActivityCreateSceneAction1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDeviceType, @NonNull SuperTextView stvNotify,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.recyclerDeviceType = recyclerDeviceType;
    this.stvNotify = stvNotify;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneAction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lends its layout parameters to the root. Only a true flag attaches,
   * and that needs a non-null parent.
   */
  @NonNull
  public static ActivityCreateSceneAction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_scene_action1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets all four failure paths share the single throw after it.
   */
  @NonNull
  public static ActivityCreateSceneAction1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_device_type;
      RecyclerView recyclerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceType == null) {
        break missingId;
      }

      id = R.id.stv_notify;
      // findChildViewById is generic, so its result is assigned straight to SuperTextView. A view
      // of another type under this id throws ClassCastException at this assignment.
      SuperTextView stvNotify = ViewBindings.findChildViewById(rootView, id);
      if (stvNotify == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as the cast requires.
      return new ActivityCreateSceneAction1Binding((LinearLayout) rootView, recyclerDeviceType,
          stvNotify, swipeRefreshLayout, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
