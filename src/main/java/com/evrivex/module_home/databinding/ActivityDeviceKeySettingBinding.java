/*
 * Gives typed access to the activity_device_key_setting layout, a LinearLayout root with one
 * RecyclerView under the id recycler_actions. The inflate overloads build the view tree and pass
 * its root to bind. bind throws a NullPointerException naming the id when the list is absent, so a
 * returned binding always holds both views.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityDeviceKeySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child view the binding exposes, and recycler_actions is the only id bind
   * requires.
   */
  @NonNull
  public final RecyclerView recyclerActions;

  private ActivityDeviceKeySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerActions) {
    this.rootView = rootView;
    this.recyclerActions = recyclerActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params, and attaching with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_key_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceKeySettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_actions;
      RecyclerView recyclerActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActions == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a LinearLayout, even though the
      // lookup has already succeeded.
      return new ActivityDeviceKeySettingBinding((LinearLayout) rootView, recyclerActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
