/*
 * Binds the infrared air-conditioner control layout, which needs four controls: temperature down
 * and up as QMUIAlphaImageButton, and cold mode and power as VerIconButton. inflate creates the
 * tree and defers to bind. bind builds an instance under the LinearLayout root only after finding
 * all four, so no field of a returned binding is null.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * The field set matches the ids bind checks. Adding a required control means adding a matching
 * field, constructor parameter, assignment and lookup together.
 */
public final class ActivityInfraredWaveAirControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton ibTemperatureDown;

  @NonNull
  public final QMUIAlphaImageButton ibTemperatureUp;

  @NonNull
  public final VerIconButton vibModeCold;

  @NonNull
  public final VerIconButton vibPower;

  private ActivityInfraredWaveAirControllerBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton ibTemperatureDown,
      @NonNull QMUIAlphaImageButton ibTemperatureUp, @NonNull VerIconButton vibModeCold,
      @NonNull VerIconButton vibPower) {
    this.rootView = rootView;
    this.ibTemperatureDown = ibTemperatureDown;
    this.ibTemperatureUp = ibTemperatureUp;
    this.vibModeCold = vibModeCold;
    this.vibPower = vibPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredWaveAirControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredWaveAirControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes LayoutParams. Attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_infrared_wave_air_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is temperature down, temperature up, cold mode, power. A view of the wrong class
   * under one of these ids throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public static ActivityInfraredWaveAirControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ib_temperature_down;
      QMUIAlphaImageButton ibTemperatureDown = ViewBindings.findChildViewById(rootView, id);
      if (ibTemperatureDown == null) {
        break missingId;
      }

      id = R.id.ib_temperature_up;
      QMUIAlphaImageButton ibTemperatureUp = ViewBindings.findChildViewById(rootView, id);
      if (ibTemperatureUp == null) {
        break missingId;
      }

      id = R.id.vib_mode_cold;
      VerIconButton vibModeCold = ViewBindings.findChildViewById(rootView, id);
      if (vibModeCold == null) {
        break missingId;
      }

      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout.
      return new ActivityInfraredWaveAirControllerBinding((LinearLayout) rootView,
          ibTemperatureDown, ibTemperatureUp, vibModeCold, vibPower);
    }
    // Example: if both temperature buttons exist but vib_mode_cold does not, id equals
    // R.id.vib_mode_cold when the block is left. The message names it, and power is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
