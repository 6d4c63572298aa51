/*
 * Binds the activity_sensor_co2 layout to typed fields: a LinearLayout root, a LineChart and two
 * TextViews. Both inflate overloads inflate that layout and hand the new root to bind. bind
 * resolves the chart_co2, tv_pm25_value and tv_pollute_value children in that order. It returns a
 * binding only if all three exist, and otherwise throws with the first missing id's resource name.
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

public final class ActivitySensorCo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartCo2;

  @NonNull
  public final TextView tvPm25Value;

  @NonNull
  public final TextView tvPolluteValue;

  private ActivitySensorCo2Binding(@NonNull LinearLayout rootView, @NonNull LineChart chartCo2,
      @NonNull TextView tvPm25Value, @NonNull TextView tvPolluteValue) {
    this.rootView = rootView;
    this.chartCo2 = chartCo2;
    this.tvPm25Value = tvPm25Value;
    this.tvPolluteValue = tvPolluteValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorCo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the call returns the layout root itself; addView
    // then attaches it only when asked, and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.activity_sensor_co2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorCo2Binding bind(@NonNull View rootView) {
    // Holds whichever id is being searched, so the message after a break names the first view that
    // was not found.
    int id;
    missingId: {
      // If chart_co2 is missing, the text views are never searched and chart_co2 is the id
      // reported.
      id = R.id.chart_co2;
      LineChart chartCo2 = ViewBindings.findChildViewById(rootView, id);
      if (chartCo2 == null) {
        break missingId;
      }

      id = R.id.tv_pm25_value;
      TextView tvPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Value == null) {
        break missingId;
      }

      id = R.id.tv_pollute_value;
      TextView tvPolluteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPolluteValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type gets past every lookup and then
      // fails here with ClassCastException.
      return new ActivitySensorCo2Binding((LinearLayout) rootView, chartCo2, tvPm25Value,
          tvPolluteValue);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
