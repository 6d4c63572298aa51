/*
 * Gives typed access to a create-scene device type row, which has a LinearLayout root containing
 * the SuperTextView stvDeviceType. Both inflate overloads end in bind, which looks up
 * stvDeviceType by id. It either returns a binding holding both views or throws when the id is not
 * found under the root.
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

public final class ItemCreateSceneDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvDeviceType;

  private ItemCreateSceneDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvDeviceType) {
    this.rootView = rootView;
    this.stvDeviceType = stvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSceneDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSceneDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the row root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_create_scene_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSceneDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.stv_device_type;
      SuperTextView stvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceType == null) {
        break missingId;
      }

      return new ItemCreateSceneDeviceTypeBinding((LinearLayout) rootView, stvDeviceType);
    }
    // getResourceName turns R.id.stv_device_type into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
