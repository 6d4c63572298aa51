/*
 * Wraps the LinearLayout root of the temperature controller layout together with twelve typed
 * child views: one ArcSeekBar, six TextViews and five VerIconButtons. Both inflate overloads end
 * in bind. Callers can also pass an already inflated root straight to bind. bind looks up every
 * child by id and only then calls the private constructor. An instance therefore never has a null
 * field, and an absent child stops creation with an exception naming that id instead of producing
 * a partial binding.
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
import com.king.view.arcseekbar.ArcSeekBar;
import com.evrivex.module_home.R;

public final class ActivityTemperatureControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcSeekBar seekAirCenter;

  @NonNull
  public final TextView tvCenterMode;

  @NonNull
  public final TextView tvCenterTemper;

  @NonNull
  public final TextView tvCenterTemperUnit;

  @NonNull
  public final TextView vibMode;

  @NonNull
  public final VerIconButton vibPower;

  @NonNull
  public final VerIconButton vibSwitchMode;

  @NonNull
  public final VerIconButton vibSwitchTemperDown;

  @NonNull
  public final VerIconButton vibSwitchTemperUp;

  @NonNull
  public final VerIconButton vibSwitchWindLevel;

  @NonNull
  public final TextView vibTemperatureRoom;

  @NonNull
  public final TextView vibWindLeve;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check; that
   * is what backs the NonNull marks on the fields.
   */
  private ActivityTemperatureControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ArcSeekBar seekAirCenter, @NonNull TextView tvCenterMode,
      @NonNull TextView tvCenterTemper, @NonNull TextView tvCenterTemperUnit,
      @NonNull TextView vibMode, @NonNull VerIconButton vibPower,
      @NonNull VerIconButton vibSwitchMode, @NonNull VerIconButton vibSwitchTemperDown,
      @NonNull VerIconButton vibSwitchTemperUp, @NonNull VerIconButton vibSwitchWindLevel,
      @NonNull TextView vibTemperatureRoom, @NonNull TextView vibWindLeve) {
    this.rootView = rootView;
    this.seekAirCenter = seekAirCenter;
    this.tvCenterMode = tvCenterMode;
    this.tvCenterTemper = tvCenterTemper;
    this.tvCenterTemperUnit = tvCenterTemperUnit;
    this.vibMode = vibMode;
    this.vibPower = vibPower;
    this.vibSwitchMode = vibSwitchMode;
    this.vibSwitchTemperDown = vibSwitchTemperDown;
    this.vibSwitchTemperUp = vibSwitchTemperUp;
    this.vibSwitchWindLevel = vibSwitchWindLevel;
    this.vibTemperatureRoom = vibTemperatureRoom;
    this.vibWindLeve = vibWindLeve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done below by hand, so the value returned is the layout's own root
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_temperature_controller, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that failed.
    // For example, if tv_center_mode is absent, the seek bar lookup succeeds, id becomes
    // R.id.tv_center_mode, the lookup returns null, and the exception names that entry. Checks run
    // in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.seek_air_center;
      ArcSeekBar seekAirCenter = ViewBindings.findChildViewById(rootView, id);
      if (seekAirCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_mode;
      TextView tvCenterMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMode == null) {
        break missingId;
      }

      id = R.id.tv_center_temper;
      TextView tvCenterTemper = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTemper == null) {
        break missingId;
      }

      id = R.id.tv_center_temper_unit;
      TextView tvCenterTemperUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTemperUnit == null) {
        break missingId;
      }

      id = R.id.vib_mode;
      TextView vibMode = ViewBindings.findChildViewById(rootView, id);
      if (vibMode == null) {
        break missingId;
      }

      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      id = R.id.vib_switch_mode;
      VerIconButton vibSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (vibSwitchMode == null) {
        break missingId;
      }

      id = R.id.vib_switch_temper_down;
      VerIconButton vibSwitchTemperDown = ViewBindings.findChildViewById(rootView, id);
      if (vibSwitchTemperDown == null) {
        break missingId;
      }

      id = R.id.vib_switch_temper_up;
      VerIconButton vibSwitchTemperUp = ViewBindings.findChildViewById(rootView, id);
      if (vibSwitchTemperUp == null) {
        break missingId;
      }

      id = R.id.vib_switch_wind_level;
      VerIconButton vibSwitchWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (vibSwitchWindLevel == null) {
        break missingId;
      }

      id = R.id.vib_temperature_room;
      TextView vibTemperatureRoom = ViewBindings.findChildViewById(rootView, id);
      if (vibTemperatureRoom == null) {
        break missingId;
      }

      id = R.id.vib_wind_leve;
      TextView vibWindLeve = ViewBindings.findChildViewById(rootView, id);
      if (vibWindLeve == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type ends in a
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ActivityTemperatureControllerBinding((LinearLayout) rootView, seekAirCenter,
          tvCenterMode, tvCenterTemper, tvCenterTemperUnit, vibMode, vibPower, vibSwitchMode,
          vibSwitchTemperDown, vibSwitchTemperUp, vibSwitchWindLevel, vibTemperatureRoom,
          vibWindLeve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
