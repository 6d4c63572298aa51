/*
 * Binds the activity_sensor_wind layout, whose LinearLayout root holds an ImageView and a
 * TextView, to typed fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up iv_state_icon and then iv_state_label, returning a binding only if both are
 * present. Otherwise it throws, naming the id that was missing.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivitySensorWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView ivStateLabel;

  private ActivitySensorWindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStateIcon,
      @NonNull TextView ivStateLabel) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.ivStateLabel = ivStateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; it is attached to parent only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sensor_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorWindBinding bind(@NonNull View rootView) {
    // Set before each search so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_state_label;
      // The id iv_state_label is looked up as a TextView, and the field of the same name holds
      // that type.
      TextView ivStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivStateLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivitySensorWindBinding((LinearLayout) rootView, ivStateIcon, ivStateLabel);
    }
    // getResourceName gives the readable package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
