/*
 * Binds a layout with a LinearLayout root and twelve required controls: two QMUIAlphaImageButton
 * buttons, three TextViews and seven VerIconButton buttons. inflate turns
 * activity_infrared_air_controller into a view tree and passes the root to bind. bind searches
 * under the root for each id in a fixed order. Once every one is found, it casts the root and
 * fills the final fields through the private constructor. The first id that cannot be found stops
 * the search and is named in a NullPointerException, so a partial binding is never returned.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class ActivityInfraredAirControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton ibTemperatureDown;

  @NonNull
  public final QMUIAlphaImageButton ibTemperatureUp;

  /**
   * vibMode is typed TextView, not VerIconButton, so only TextView members are available on it.
   * The same holds for vibTemperature and vibWindLeve.
   */
  @NonNull
  public final TextView vibMode;

  @NonNull
  public final VerIconButton vibModeCold;

  @NonNull
  public final VerIconButton vibModeHot;

  @NonNull
  public final VerIconButton vibModeWind;

  @NonNull
  public final VerIconButton vibPower;

  @NonNull
  public final TextView vibTemperature;

  @NonNull
  public final TextView vibWindLeve;

  @NonNull
  public final VerIconButton vibWindLeveBig;

  @NonNull
  public final VerIconButton vibWindLeveMiddle;

  @NonNull
  public final VerIconButton vibWindLeveSmall;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityInfraredAirControllerBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton ibTemperatureDown,
      @NonNull QMUIAlphaImageButton ibTemperatureUp, @NonNull TextView vibMode,
      @NonNull VerIconButton vibModeCold, @NonNull VerIconButton vibModeHot,
      @NonNull VerIconButton vibModeWind, @NonNull VerIconButton vibPower,
      @NonNull TextView vibTemperature, @NonNull TextView vibWindLeve,
      @NonNull VerIconButton vibWindLeveBig, @NonNull VerIconButton vibWindLeveMiddle,
      @NonNull VerIconButton vibWindLeveSmall) {
    this.rootView = rootView;
    this.ibTemperatureDown = ibTemperatureDown;
    this.ibTemperatureUp = ibTemperatureUp;
    this.vibMode = vibMode;
    this.vibModeCold = vibModeCold;
    this.vibModeHot = vibModeHot;
    this.vibModeWind = vibModeWind;
    this.vibPower = vibPower;
    this.vibTemperature = vibTemperature;
    this.vibWindLeve = vibWindLeve;
    this.vibWindLeveBig = vibWindLeveBig;
    this.vibWindLeveMiddle = vibWindLeveMiddle;
    this.vibWindLeveSmall = vibWindLeveSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAirControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAirControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but false for attaching, so the returned view
    // is this layout's root, which bind needs. Attaching, if requested, follows by hand.
    View root = inflater.inflate(R.layout.activity_infrared_air_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAirControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id first and then searches, so a break always leaves id on the view
    // that was not found. Example: if ib_temperature_up is absent, the search stops after two
    // lookups and the remaining ten ids are never checked.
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

      id = R.id.vib_mode;
      TextView vibMode = ViewBindings.findChildViewById(rootView, id);
      if (vibMode == null) {
        break missingId;
      }

      id = R.id.vib_mode_cold;
      VerIconButton vibModeCold = ViewBindings.findChildViewById(rootView, id);
      if (vibModeCold == null) {
        break missingId;
      }

      id = R.id.vib_mode_hot;
      VerIconButton vibModeHot = ViewBindings.findChildViewById(rootView, id);
      if (vibModeHot == null) {
        break missingId;
      }

      id = R.id.vib_mode_wind;
      VerIconButton vibModeWind = ViewBindings.findChildViewById(rootView, id);
      if (vibModeWind == null) {
        break missingId;
      }

      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      id = R.id.vib_temperature;
      TextView vibTemperature = ViewBindings.findChildViewById(rootView, id);
      if (vibTemperature == null) {
        break missingId;
      }

      // In this layout vib_wind_leve is typed as a TextView, while the fan binding types the same
      // id as VerIconButton. Each lookup searches only beneath the root it is given.
      id = R.id.vib_wind_leve;
      TextView vibWindLeve = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeve == null) {
        break missingId;
      }

      id = R.id.vib_wind_leve_big;
      VerIconButton vibWindLeveBig = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeveBig == null) {
        break missingId;
      }

      id = R.id.vib_wind_leve_middle;
      VerIconButton vibWindLeveMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeveMiddle == null) {
        break missingId;
      }

      id = R.id.vib_wind_leve_small;
      VerIconButton vibWindLeveSmall = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeveSmall == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups succeed, so a different root type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityInfraredAirControllerBinding((LinearLayout) rootView, ibTemperatureDown,
          ibTemperatureUp, vibMode, vibModeCold, vibModeHot, vibModeWind, vibPower, vibTemperature,
          vibWindLeve, vibWindLeveBig, vibWindLeveMiddle, vibWindLeveSmall);
    }
    // getResourceName converts the stored int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
