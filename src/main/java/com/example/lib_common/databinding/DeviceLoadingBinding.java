/*
 * Holds the views of the device_loading layout: a RelativeLayout root and a ProgressBar inside it.
 * bind looks up the progress bar by ID and exposes the root both through getRoot and the
 * rlLoadingParent field; the inflate overloads build the layout and pass its root to bind.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class DeviceLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLoadingParent;

  /**
   * rootView and rlLoadingParent receive the same RelativeLayout from bind.
   */
  private DeviceLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLoadingParent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlLoadingParent = rlLoadingParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout itself; attaching, if
    // requested, happens with addView below.
    View root = inflater.inflate(R.layout.device_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // The only lookup, so a missing progress bar is the single case that reaches the exception
      // below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's children; the cast
      // happens after the lookup, so a missing progressBar is reported before a wrong root type.
      RelativeLayout rlLoadingParent = (RelativeLayout) rootView;

      return new DeviceLoadingBinding((RelativeLayout) rootView, progressBar, rlLoadingParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
