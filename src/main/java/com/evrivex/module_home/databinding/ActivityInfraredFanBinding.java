/*
 * Binds activity_infrared_fan, a LinearLayout root holding three VerIconButton controls. Either
 * inflate overload inflates that layout and forwards the root to bind. bind searches beneath the
 * root for vib_power, vib_swipe and vib_wind_leve in turn. Only when all three are present does it
 * cast the root and return the binding; otherwise it throws, naming the first absent id.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.VerIconButton;
import com.evrivex.module_home.R;

public final class ActivityInfraredFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerIconButton vibPower;

  @NonNull
  public final VerIconButton vibSwipe;

  @NonNull
  public final VerIconButton vibWindLeve;

  private ActivityInfraredFanBinding(@NonNull LinearLayout rootView,
      @NonNull VerIconButton vibPower, @NonNull VerIconButton vibSwipe,
      @NonNull VerIconButton vibWindLeve) {
    this.rootView = rootView;
    this.vibPower = vibPower;
    this.vibSwipe = vibSwipe;
    this.vibWindLeve = vibWindLeve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, so bind receives it. If
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_infrared_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredFanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: a layout lacking vib_swipe passes the vib_power lookup and then breaks at vib_swipe
    // with id set to it, so the message names vib_swipe. vib_wind_leve is never searched.
    missingId: {
      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      id = R.id.vib_swipe;
      VerIconButton vibSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vibSwipe == null) {
        break missingId;
      }

      id = R.id.vib_wind_leve;
      VerIconButton vibWindLeve = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeve == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every public field is set to a
      // view that was found.
      return new ActivityInfraredFanBinding((LinearLayout) rootView, vibPower, vibSwipe,
          vibWindLeve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
