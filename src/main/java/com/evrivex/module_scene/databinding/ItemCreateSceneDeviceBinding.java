/*
 * Gives typed access to a create-scene device row, which is a LinearLayout root holding the
 * SuperTextView stvDeviceInfo. The inflate overloads inflate the row and route its root through
 * bind. bind finds stvDeviceInfo by id and builds the binding, or throws a NullPointerException
 * naming the missing id.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;

public final class ItemCreateSceneDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvDeviceInfo;

  private ItemCreateSceneDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvDeviceInfo) {
    this.rootView = rootView;
    this.stvDeviceInfo = stvDeviceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSceneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSceneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the row rather than parent; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_create_scene_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSceneDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_device_info;
      SuperTextView stvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceInfo == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemCreateSceneDeviceBinding((LinearLayout) rootView, stvDeviceInfo);
    }
    // id holds R.id.stv_device_info at this point, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
