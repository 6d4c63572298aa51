/*
 * Binds the activity_logcat_info layout, whose LinearLayout root holds one TextView, logcat_info.
 * The inflate overloads create the tree and pass its root to bind, which finds the TextView and
 * keeps it alongside the root. If the ID is not present under the root, bind throws a
 * NullPointerException with the resource name instead of returning a binding with a null field.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;

public final class ActivityLogcatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logcatInfo;

  private ActivityLogcatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logcatInfo) {
    this.rootView = rootView;
    this.logcatInfo = logcatInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogcatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogcatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent still gives the root layout params from
    // that parent. Attaching happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logcat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogcatInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.logcat_info;
      TextView logcatInfo = ViewBindings.findChildViewById(rootView, id);
      if (logcatInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityLogcatInfoBinding((LinearLayout) rootView, logcatInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
