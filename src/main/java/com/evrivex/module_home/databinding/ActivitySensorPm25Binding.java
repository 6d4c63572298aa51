/*
 * Binds the activity_sensor_pm25 layout to typed fields: a LinearLayout root, a LineChart and two
 * TextViews. Both inflate overloads inflate that layout and then call bind. bind looks up
 * chart_pm25, tv_air_quality_value and tv_pm25_value in that order. It stops at the first missing
 * one and throws with that id's resource name, so a binding exists only when all three views are
 * present.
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

public final class ActivitySensorPm25Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartPm25;

  @NonNull
  public final TextView tvAirQualityValue;

  @NonNull
  public final TextView tvPm25Value;

  private ActivitySensorPm25Binding(@NonNull LinearLayout rootView, @NonNull LineChart chartPm25,
      @NonNull TextView tvAirQualityValue, @NonNull TextView tvPm25Value) {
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
  public static ActivitySensorPm25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorPm25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs; the
    // root is added to parent by hand only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sensor_pm25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorPm25Binding bind(@NonNull View rootView) {
    // Carries the id being searched so that a break leaves the failing id for the message.
    int id;
    missingId: {
      id = R.id.chart_pm25;
      LineChart chartPm25 = ViewBindings.findChildViewById(rootView, id);
      if (chartPm25 == null) {
        break missingId;
      }

      // Searched only after chart_pm25 was found; if both are absent, chart_pm25 is the one
      // reported.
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

      // The root is cast to LinearLayout; a different root type passes the lookups and then fails
      // here with ClassCastException.
      return new ActivitySensorPm25Binding((LinearLayout) rootView, chartPm25, tvAirQualityValue,
          tvPm25Value);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
