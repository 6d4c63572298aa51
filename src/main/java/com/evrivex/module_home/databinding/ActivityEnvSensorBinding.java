/*
 * Gives typed access to the activity_env_sensor layout, a LinearLayout root holding five TextViews
 * for CO2, HCHO, humidity, PM2.5 and temperature values. The inflate overloads build the tree and
 * hand its root to bind. bind finds each view in a fixed order and passes all five to the private
 * constructor, so a returned binding holds every view. The first id it cannot find is reported by
 * name in a NullPointerException.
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

import com.evrivex.module_home.R;

public final class ActivityEnvSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five value fields map one to one onto the ids tv_co2_value, tv_hcho_value,
   * tv_humidity_value, tv_pm25_value and tv_temperature_value.
   */
  @NonNull
  public final TextView tvCo2Value;

  @NonNull
  public final TextView tvHchoValue;

  @NonNull
  public final TextView tvHumidityValue;

  @NonNull
  public final TextView tvPm25Value;

  @NonNull
  public final TextView tvTemperatureValue;

  /**
   * Private, so bind is the only way to build one, and only after all five views are found.
   */
  private ActivityEnvSensorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCo2Value,
      @NonNull TextView tvHchoValue, @NonNull TextView tvHumidityValue,
      @NonNull TextView tvPm25Value, @NonNull TextView tvTemperatureValue) {
    this.rootView = rootView;
    this.tvCo2Value = tvCo2Value;
    this.tvHchoValue = tvHchoValue;
    this.tvHumidityValue = tvHumidityValue;
    this.tvPm25Value = tvPm25Value;
    this.tvTemperatureValue = tvTemperatureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for addView, or a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_env_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvSensorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // Example: if tv_pm25_value is absent, the CO2, HCHO and humidity views are found, id becomes
    // R.id.tv_pm25_value, control leaves the block, and tv_temperature_value is never checked.
    missingId: {
      id = R.id.tv_co2_value;
      TextView tvCo2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Value == null) {
        break missingId;
      }

      id = R.id.tv_hcho_value;
      TextView tvHchoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHchoValue == null) {
        break missingId;
      }

      id = R.id.tv_humidity_value;
      TextView tvHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityValue == null) {
        break missingId;
      }

      id = R.id.tv_pm25_value;
      TextView tvPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Value == null) {
        break missingId;
      }

      id = R.id.tv_temperature_value;
      TextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureValue == null) {
        break missingId;
      }

      // The cast to LinearLayout is done last, so a root of another type throws a
      // ClassCastException only after every lookup has succeeded.
      return new ActivityEnvSensorBinding((LinearLayout) rootView, tvCo2Value, tvHchoValue,
          tvHumidityValue, tvPm25Value, tvTemperatureValue);
    }
    // Converts the failing id to its resource name so the message reads as an id name, such as
    // tv_pm25_value, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
