/*
 * Gives typed access to the activity_env_log layout, whose LinearLayout root holds two
 * MPAndroidChart LineChart views under chart_co2 and chart_pm25. The inflate overloads create the
 * tree and call bind. bind finds both charts in that order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has both charts.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evrivex.module_home.R;

public final class ActivityEnvLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to chart_co2; chartPm25 below is bound to chart_pm25, and the two are looked up
   * independently of each other.
   */
  @NonNull
  public final LineChart chartCo2;

  @NonNull
  public final LineChart chartPm25;

  private ActivityEnvLogBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartCo2,
      @NonNull LineChart chartPm25) {
    this.rootView = rootView;
    this.chartCo2 = chartCo2;
    this.chartPm25 = chartPm25;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; adding to parent happens separately, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_env_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvLogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // chart_co2 is checked first, so when both charts are absent the message names chart_co2.
    missingId: {
      id = R.id.chart_co2;
      LineChart chartCo2 = ViewBindings.findChildViewById(rootView, id);
      if (chartCo2 == null) {
        break missingId;
      }

      id = R.id.chart_pm25;
      LineChart chartPm25 = ViewBindings.findChildViewById(rootView, id);
      if (chartPm25 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException after both
      // charts have been found.
      return new ActivityEnvLogBinding((LinearLayout) rootView, chartCo2, chartPm25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
