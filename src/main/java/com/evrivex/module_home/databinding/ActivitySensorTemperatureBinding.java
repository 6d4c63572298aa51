/*
 * Binds the activity_sensor_temperature layout to typed fields: a LinearLayout root, a LineChart
 * and two TextViews. The lookups use the ids chart_pm25, tv_air_quality_value and tv_pm25_value,
 * and the fields carry the matching names. Both inflate overloads inflate this layout and end in
 * bind. bind builds the binding only if all three children are found, and otherwise throws naming
 * the first missing id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evrivex.module_home.R;

public final class ActivitySensorTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartPm25;

  @NonNull
  public final TextView tvAirQualityValue;

  @NonNull
  public final TextView tvPm25Value;

  private ActivitySensorTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartPm25, @NonNull TextView tvAirQualityValue,
      @NonNull TextView tvPm25Value) {
    this.rootView = rootView;
    this.chartPm25 = chartPm25;
    this.tvAirQualityValue = tvAirQualityValue;
    this.tvPm25Value = tvPm25Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; parent, when given, supplies
    // layout parameters, and attaching to it happens only on request.
    View root = inflater.inflate(R.layout.activity_sensor_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorTemperatureBinding bind(@NonNull View rootView) {
    // Holds the id under search; after a break it names the first view not found.
    int id;
    missingId: {
      // Searched in the order chart_pm25, tv_air_quality_value, tv_pm25_value, so a missing chart
      // is reported before either text view.
      id = R.id.chart_pm25;
      LineChart chartPm25 = ViewBindings.findChildViewById(rootView, id);
      if (chartPm25 == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_value;
      TextView tvAirQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQualityValue == null) {
        break missingId;
      }

      id = R.id.tv_pm25_value;
      TextView tvPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Value == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type fails this cast with ClassCastException once
      // all lookups have passed.
      return new ActivitySensorTemperatureBinding((LinearLayout) rootView, chartPm25,
          tvAirQualityValue, tvPm25Value);
    }
    // Reached only by a break, so getResourceName always receives the id of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
