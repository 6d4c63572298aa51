/*
 * Binds the activity_plugboard layout to typed fields: a LinearLayout root, one QMUIRoundButton
 * and six SuperTextViews. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind. Both routes share the same lookup in bind. There, each of the
 * seven children is looked up by id in a fixed order, and the binding is built only when none is
 * missing. Otherwise the lookup stops and an exception names the absent id.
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

import com.allen.library.SuperTextView;
import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityPlugboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnState;

  @NonNull
  public final SuperTextView stvClock;

  @NonNull
  public final SuperTextView stvCountDown;

  @NonNull
  public final SuperTextView stvMonthSum;

  @NonNull
  public final SuperTextView stvPower;

  @NonNull
  public final SuperTextView stvPowerOff;

  @NonNull
  public final SuperTextView stvTodaySum;

  private ActivityPlugboardBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnState, @NonNull SuperTextView stvClock,
      @NonNull SuperTextView stvCountDown, @NonNull SuperTextView stvMonthSum,
      @NonNull SuperTextView stvPower, @NonNull SuperTextView stvPowerOff,
      @NonNull SuperTextView stvTodaySum) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.stvClock = stvClock;
    this.stvCountDown = stvCountDown;
    this.stvMonthSum = stvMonthSum;
    this.stvPower = stvPower;
    this.stvPowerOff = stvPowerOff;
    this.stvTodaySum = stvTodaySum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlugboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlugboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own root; parent, if given, still
    // provides layout parameters, and attaching happens only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_plugboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlugboardBinding bind(@NonNull View rootView) {
    // Reassigned before each search so that a break leaves the id that was not found.
    int id;
    missingId: {
      // Lookups run in the order btn_state, stv_clock, stv_count_down, stv_month_sum, stv_power,
      // stv_power_off, stv_today_sum. If stv_clock and stv_power were both absent, the exception
      // would name stv_clock only, because the block is left at the first null.
      id = R.id.btn_state;
      QMUIRoundButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.stv_clock;
      SuperTextView stvClock = ViewBindings.findChildViewById(rootView, id);
      if (stvClock == null) {
        break missingId;
      }

      id = R.id.stv_count_down;
      SuperTextView stvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (stvCountDown == null) {
        break missingId;
      }

      id = R.id.stv_month_sum;
      SuperTextView stvMonthSum = ViewBindings.findChildViewById(rootView, id);
      if (stvMonthSum == null) {
        break missingId;
      }

      id = R.id.stv_power;
      SuperTextView stvPower = ViewBindings.findChildViewById(rootView, id);
      if (stvPower == null) {
        break missingId;
      }

      id = R.id.stv_power_off;
      SuperTextView stvPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (stvPowerOff == null) {
        break missingId;
      }

      id = R.id.stv_today_sum;
      SuperTextView stvTodaySum = ViewBindings.findChildViewById(rootView, id);
      if (stvTodaySum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type fails here with
      // ClassCastException, after all seven lookups have succeeded.
      return new ActivityPlugboardBinding((LinearLayout) rootView, btnState, stvClock, stvCountDown,
          stvMonthSum, stvPower, stvPowerOff, stvTodaySum);
    }
    // Only reached by a break, so id always refers to a view missing under rootView;
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
