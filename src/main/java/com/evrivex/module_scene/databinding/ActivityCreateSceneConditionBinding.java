/*
 * Binds the scene condition screen, a LinearLayout root holding a RecyclerView, two SuperTextView
 * rows and a SwipeRefreshLayout. Both inflate overloads end in bind, which resolves the four ids
 * in order. It either returns a fully populated binding or throws for the first absent view.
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

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;

public final class ActivityCreateSceneConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDeviceType;

  @NonNull
  public final SuperTextView stvIfManual;

  @NonNull
  public final SuperTextView stvIfTiming;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCreateSceneConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDeviceType, @NonNull SuperTextView stvIfManual,
      @NonNull SuperTextView stvIfTiming, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerDeviceType = recyclerDeviceType;
    this.stvIfManual = stvIfManual;
    this.stvIfTiming = stvIfTiming;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach, so root is the
    // layout's own top view, which bind casts and searches.
    View root = inflater.inflate(R.layout.activity_create_scene_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSceneConditionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup below breaks here to the exception. id is assigned just before each
    // search, so it names the failing view.
    missingId: {
      id = R.id.recycler_device_type;
      RecyclerView recyclerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceType == null) {
        break missingId;
      }

      id = R.id.stv_if_manual;
      SuperTextView stvIfManual = ViewBindings.findChildViewById(rootView, id);
      if (stvIfManual == null) {
        break missingId;
      }

      id = R.id.stv_if_timing;
      SuperTextView stvIfTiming = ViewBindings.findChildViewById(rootView, id);
      if (stvIfTiming == null) {
        break missingId;
      }

      // This id is camelCase in the layout, unlike the snake_case ids above, so it must be
      // referenced exactly as swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCreateSceneConditionBinding((LinearLayout) rootView, recyclerDeviceType,
          stvIfManual, stvIfTiming, swipeRefreshLayout);
    }
    // If stv_if_timing is missing, for example, the first two lookups pass and the message ends
    // with the resource name of stv_if_timing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
