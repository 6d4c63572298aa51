/*
 * Gives typed access to a create-scene device parameter row, which has a LinearLayout root and one
 * SuperTextView, stvDeviceParam. inflate passes the freshly inflated root to bind. bind must find
 * stvDeviceParam by id before constructing the binding, and if it is absent, bind throws instead
 * of returning.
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

public final class ItemCreateSceneDeviceParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvDeviceParam;

  private ItemCreateSceneDeviceParamBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvDeviceParam) {
    this.rootView = rootView;
    this.stvDeviceParam = stvDeviceParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSceneDeviceParamBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the row is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSceneDeviceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_scene_device_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSceneDeviceParamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that the failure path after the labeled block can report which id
      // was missing.
      id = R.id.stv_device_param;
      SuperTextView stvDeviceParam = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceParam == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCreateSceneDeviceParamBinding((LinearLayout) rootView, stvDeviceParam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
