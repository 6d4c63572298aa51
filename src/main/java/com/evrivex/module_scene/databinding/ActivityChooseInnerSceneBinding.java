/*
 * Binds the activity_choose_inner_scene layout: a LinearLayout root with a RecyclerView and an
 * included toolbar. The toolbar is exposed as its own CommonToolbarBinding rather than as a plain
 * view, so its children are reached through that nested binding. inflate creates the tree, and
 * bind checks both ids before the binding exists.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.databinding.CommonToolbarBinding;
import com.evrivex.module_scene.R;

public final class ActivityChooseInnerSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerModels;

  /**
   * Nested binding for the included toolbar layout, built from the view found under the toolbar
   * id.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  private ActivityChooseInnerSceneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerModels, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerModels = recyclerModels;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseInnerSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseInnerSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_inner_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseInnerSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_models;
      RecyclerView recyclerModels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModels == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the id marks an included layout, whose root type is set by
      // that layout rather than this one.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so the nested bind never receives null.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new ActivityChooseInnerSceneBinding((LinearLayout) rootView, recyclerModels,
          binding_toolbar);
    }
    // id names whichever of recycler_models or toolbar was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
