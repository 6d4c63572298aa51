/*
 * Binds a layout with a LinearLayout root that holds a label and three VerIconButton children,
 * each found by id. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each child in order and casts the root and builds the binding only when all four exist.
 * Otherwise it throws, naming the first id that was absent.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.VerIconButton;
import com.evrivex.module_home.R;

public final class ActivityInfraredAddTest3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTestLabel;

  @NonNull
  public final VerIconButton vibLeft;

  @NonNull
  public final VerIconButton vibPower;

  @NonNull
  public final VerIconButton vibRight;

  private ActivityInfraredAddTest3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTestLabel, @NonNull VerIconButton vibLeft, @NonNull VerIconButton vibPower,
      @NonNull VerIconButton vibRight) {
    this.rootView = rootView;
    this.tvTestLabel = tvTestLabel;
    this.vibLeft = vibLeft;
    this.vibPower = vibPower;
    this.vibRight = vibRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAddTest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAddTest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.activity_infrared_add_test3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAddTest3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. Example: if tv_test_label exists but vib_left does not, the message ends in the
    // full resource name of vib_left, and vib_power is never searched.
    missingId: {
      id = R.id.tv_test_label;
      TextView tvTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLabel == null) {
        break missingId;
      }

      id = R.id.vib_left;
      VerIconButton vibLeft = ViewBindings.findChildViewById(rootView, id);
      if (vibLeft == null) {
        break missingId;
      }

      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      id = R.id.vib_right;
      VerIconButton vibRight = ViewBindings.findChildViewById(rootView, id);
      if (vibRight == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityInfraredAddTest3Binding((LinearLayout) rootView, tvTestLabel, vibLeft,
          vibPower, vibRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
