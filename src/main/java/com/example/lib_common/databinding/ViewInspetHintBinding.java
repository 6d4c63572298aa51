/*
 * Gives typed access to the views of the view_inspet_hint layout, which is a FrameLayout holding
 * two ImageViews and a ProgressBar. Both inflate overloads end in bind. bind looks up the three
 * child ids in a fixed order and either builds the binding or throws an exception naming the first
 * id it could not find.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class ViewInspetHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgErr;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ProgressBar progressBar;

  private ViewInspetHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgErr,
      @NonNull ImageView imgSuccess, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgErr = imgErr;
    this.imgSuccess = imgSuccess;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInspetHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInspetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the result is the layout root rather
    // than parent, which is the view bind expects. addView attaches it afterwards. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_inspet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInspetHintBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the missing view. For
      // example, if img_success is absent, id still equals R.id.img_success when control leaves
      // the block.
      id = R.id.img_err;
      ImageView imgErr = ViewBindings.findChildViewById(rootView, id);
      if (imgErr == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewInspetHintBinding((FrameLayout) rootView, imgErr, imgSuccess, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
