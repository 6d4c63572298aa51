/*
 * Binds activity_create_scene_action_item_device, a LinearLayout root holding one SuperTextView.
 * With a single required child, bind checks it directly instead of using a labeled block. It
 * either returns the binding or throws, naming stv_item.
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

public final class ActivityCreateSceneActionItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvItem;

  private ActivityCreateSceneActionItemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvItem) {
    this.rootView = rootView;
    this.stvItem = stvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneActionItemDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then attaches only on request. A null parent with a true flag fails at
   * addView.
   */
  @NonNull
  public static ActivityCreateSceneActionItemDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_scene_action_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSceneActionItemDeviceBinding bind(@NonNull View rootView) {
    int id = R.id.stv_item;
    SuperTextView stvItem = ViewBindings.findChildViewById(rootView, id);
    // A null result means the tree has no view under stv_item, and the error names that id by its
    // resource name.
    if (stvItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes the top-level view is a LinearLayout.
    return new ActivityCreateSceneActionItemDeviceBinding((LinearLayout) rootView, stvItem);
  }
}
