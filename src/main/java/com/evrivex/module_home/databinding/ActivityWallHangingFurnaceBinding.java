/*
 * Holds typed references to the views of the activity_wall_hanging_furnace layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind. bind looks up each required
 * child by ID in a fixed order and builds the holder only when all are found. If a child is
 * missing, it throws with that view's resource name. Every field is final and set once in the
 * private constructor, so a binding always holds a complete set of views.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityWallHangingFurnaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight ImageView fields below map to the iv_ IDs of the same name; each is non-null because
   * bind refuses to build a binding when any lookup fails.
   */
  @NonNull
  public final ImageView ivBathing;

  @NonNull
  public final ImageView ivBurn;

  @NonNull
  public final ImageView ivFan;

  @NonNull
  public final ImageView ivFreezeProofing;

  @NonNull
  public final ImageView ivHeatSink;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivThermostat;

  @NonNull
  public final ImageView ivWaterMercury;

  /**
   * Container fields: llContent, llNotOpen, llSetTime, llSummer, llSummerContent and llWinter are
   * LinearLayouts, while rlWinnerContent below is a RelativeLayout; bind relies on these types
   * when it assigns the lookup results.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNotOpen;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final LinearLayout llSummer;

  @NonNull
  public final LinearLayout llSummerContent;

  @NonNull
  public final LinearLayout llWinter;

  @NonNull
  public final RelativeLayout rlWinnerContent;

  /**
   * TextView fields for the tv_summer, tv_supply_heating and tv_winner groups. Each group keeps a
   * display view plus add, set and sub variants, bound by IDs of the same names.
   */
  @NonNull
  public final TextView tvSummer;

  @NonNull
  public final TextView tvSummerBathroomTemperature;

  @NonNull
  public final TextView tvSummerBathroomTemperatureAdd;

  @NonNull
  public final TextView tvSummerBathroomTemperatureSet;

  @NonNull
  public final TextView tvSummerBathroomTemperatureSub;

  @NonNull
  public final TextView tvSupplyHeatingTemperature;

  @NonNull
  public final TextView tvSupplyHeatingTemperatureAdd;

  @NonNull
  public final TextView tvSupplyHeatingTemperatureSet;

  @NonNull
  public final TextView tvSupplyHeatingTemperatureSub;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWinnerBathroomTemperature;

  @NonNull
  public final TextView tvWinnerBathroomTemperatureAdd;

  @NonNull
  public final TextView tvWinnerBathroomTemperatureSet;

  @NonNull
  public final TextView tvWinnerBathroomTemperatureSub;

  /**
   * Private so instances come only from bind, which guarantees every argument has been found; the
   * constructor only stores the references.
   */
  private ActivityWallHangingFurnaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBathing, @NonNull ImageView ivBurn, @NonNull ImageView ivFan,
      @NonNull ImageView ivFreezeProofing, @NonNull ImageView ivHeatSink,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivThermostat,
      @NonNull ImageView ivWaterMercury, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNotOpen, @NonNull LinearLayout llSetTime,
      @NonNull LinearLayout llSummer, @NonNull LinearLayout llSummerContent,
      @NonNull LinearLayout llWinter, @NonNull RelativeLayout rlWinnerContent,
      @NonNull TextView tvSummer, @NonNull TextView tvSummerBathroomTemperature,
      @NonNull TextView tvSummerBathroomTemperatureAdd,
      @NonNull TextView tvSummerBathroomTemperatureSet,
      @NonNull TextView tvSummerBathroomTemperatureSub,
      @NonNull TextView tvSupplyHeatingTemperature,
      @NonNull TextView tvSupplyHeatingTemperatureAdd,
      @NonNull TextView tvSupplyHeatingTemperatureSet,
      @NonNull TextView tvSupplyHeatingTemperatureSub, @NonNull TextView tvWinner,
      @NonNull TextView tvWinnerBathroomTemperature,
      @NonNull TextView tvWinnerBathroomTemperatureAdd,
      @NonNull TextView tvWinnerBathroomTemperatureSet,
      @NonNull TextView tvWinnerBathroomTemperatureSub) {
    this.rootView = rootView;
    this.ivBathing = ivBathing;
    this.ivBurn = ivBurn;
    this.ivFan = ivFan;
    this.ivFreezeProofing = ivFreezeProofing;
    this.ivHeatSink = ivHeatSink;
    this.ivSwitch = ivSwitch;
    this.ivThermostat = ivThermostat;
    this.ivWaterMercury = ivWaterMercury;
    this.llContent = llContent;
    this.llNotOpen = llNotOpen;
    this.llSetTime = llSetTime;
    this.llSummer = llSummer;
    this.llSummerContent = llSummerContent;
    this.llWinter = llWinter;
    this.rlWinnerContent = rlWinnerContent;
    this.tvSummer = tvSummer;
    this.tvSummerBathroomTemperature = tvSummerBathroomTemperature;
    this.tvSummerBathroomTemperatureAdd = tvSummerBathroomTemperatureAdd;
    this.tvSummerBathroomTemperatureSet = tvSummerBathroomTemperatureSet;
    this.tvSummerBathroomTemperatureSub = tvSummerBathroomTemperatureSub;
    this.tvSupplyHeatingTemperature = tvSupplyHeatingTemperature;
    this.tvSupplyHeatingTemperatureAdd = tvSupplyHeatingTemperatureAdd;
    this.tvSupplyHeatingTemperatureSet = tvSupplyHeatingTemperatureSet;
    this.tvSupplyHeatingTemperatureSub = tvSupplyHeatingTemperatureSub;
    this.tvWinner = tvWinner;
    this.tvWinnerBathroomTemperature = tvWinnerBathroomTemperature;
    this.tvWinnerBathroomTemperatureAdd = tvWinnerBathroomTemperatureAdd;
    this.tvWinnerBathroomTemperatureSet = tvWinnerBathroomTemperatureSet;
    this.tvWinnerBathroomTemperatureSub = tvWinnerBathroomTemperatureSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallHangingFurnaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving layout params from a parent
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallHangingFurnaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root manually when asked. inflate
    // returns the layout root itself, which is what bind needs. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_wall_hanging_furnace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallHangingFurnaceBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names the missing view for the
    // error message.
    int id;
    // Each lookup sets id first and leaves the labelled block at the first null, skipping the
    // rest. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_bathing;
      // findChildViewById searches rootView's descendants for the ID. Its result is typed by the
      // assignment, so a view of another class under that ID would fail at this cast.
      ImageView ivBathing = ViewBindings.findChildViewById(rootView, id);
      if (ivBathing == null) {
        break missingId;
      }

      id = R.id.iv_burn;
      ImageView ivBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivBurn == null) {
        break missingId;
      }

      id = R.id.iv_fan;
      ImageView ivFan = ViewBindings.findChildViewById(rootView, id);
      if (ivFan == null) {
        break missingId;
      }

      id = R.id.iv_freeze_proofing;
      ImageView ivFreezeProofing = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeProofing == null) {
        break missingId;
      }

      id = R.id.iv_heat_sink;
      ImageView ivHeatSink = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatSink == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_thermostat;
      ImageView ivThermostat = ViewBindings.findChildViewById(rootView, id);
      if (ivThermostat == null) {
        break missingId;
      }

      id = R.id.iv_water_mercury;
      ImageView ivWaterMercury = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMercury == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_not_open;
      LinearLayout llNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (llNotOpen == null) {
        break missingId;
      }

      id = R.id.ll_set_time;
      LinearLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.ll_summer;
      LinearLayout llSummer = ViewBindings.findChildViewById(rootView, id);
      if (llSummer == null) {
        break missingId;
      }

      id = R.id.ll_summer_content;
      LinearLayout llSummerContent = ViewBindings.findChildViewById(rootView, id);
      if (llSummerContent == null) {
        break missingId;
      }

      id = R.id.ll_winter;
      LinearLayout llWinter = ViewBindings.findChildViewById(rootView, id);
      if (llWinter == null) {
        break missingId;
      }

      id = R.id.rl_winner_content;
      // The only RelativeLayout lookup; the layout must use that type for rl_winner_content.
      RelativeLayout rlWinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlWinnerContent == null) {
        break missingId;
      }

      id = R.id.tv_summer;
      TextView tvSummer = ViewBindings.findChildViewById(rootView, id);
      if (tvSummer == null) {
        break missingId;
      }

      id = R.id.tv_summer_bathroom_temperature;
      TextView tvSummerBathroomTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerBathroomTemperature == null) {
        break missingId;
      }

      id = R.id.tv_summer_bathroom_temperature_add;
      TextView tvSummerBathroomTemperatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerBathroomTemperatureAdd == null) {
        break missingId;
      }

      id = R.id.tv_summer_bathroom_temperature_set;
      TextView tvSummerBathroomTemperatureSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerBathroomTemperatureSet == null) {
        break missingId;
      }

      id = R.id.tv_summer_bathroom_temperature_sub;
      TextView tvSummerBathroomTemperatureSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerBathroomTemperatureSub == null) {
        break missingId;
      }

      id = R.id.tv_supply_heating_temperature;
      TextView tvSupplyHeatingTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyHeatingTemperature == null) {
        break missingId;
      }

      id = R.id.tv_supply_heating_temperature_add;
      TextView tvSupplyHeatingTemperatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyHeatingTemperatureAdd == null) {
        break missingId;
      }

      id = R.id.tv_supply_heating_temperature_set;
      TextView tvSupplyHeatingTemperatureSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyHeatingTemperatureSet == null) {
        break missingId;
      }

      id = R.id.tv_supply_heating_temperature_sub;
      TextView tvSupplyHeatingTemperatureSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyHeatingTemperatureSub == null) {
        break missingId;
      }

      id = R.id.tv_winner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.tv_winner_bathroom_temperature;
      TextView tvWinnerBathroomTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBathroomTemperature == null) {
        break missingId;
      }

      id = R.id.tv_winner_bathroom_temperature_add;
      TextView tvWinnerBathroomTemperatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBathroomTemperatureAdd == null) {
        break missingId;
      }

      id = R.id.tv_winner_bathroom_temperature_set;
      TextView tvWinnerBathroomTemperatureSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBathroomTemperatureSet == null) {
        break missingId;
      }

      id = R.id.tv_winner_bathroom_temperature_sub;
      TextView tvWinnerBathroomTemperatureSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBathroomTemperatureSub == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root is cast to LinearLayout here.
      return new ActivityWallHangingFurnaceBinding((LinearLayout) rootView, ivBathing, ivBurn,
          ivFan, ivFreezeProofing, ivHeatSink, ivSwitch, ivThermostat, ivWaterMercury, llContent,
          llNotOpen, llSetTime, llSummer, llSummerContent, llWinter, rlWinnerContent, tvSummer,
          tvSummerBathroomTemperature, tvSummerBathroomTemperatureAdd,
          tvSummerBathroomTemperatureSet, tvSummerBathroomTemperatureSub, tvSupplyHeatingTemperature,
          tvSupplyHeatingTemperatureAdd, tvSupplyHeatingTemperatureSet, tvSupplyHeatingTemperatureSub,
          tvWinner, tvWinnerBathroomTemperature, tvWinnerBathroomTemperatureAdd,
          tvWinnerBathroomTemperatureSet, tvWinnerBathroomTemperatureSub);
    }
    // Reached only via break missingId. getResourceName turns the numeric ID into its resource
    // name, and it is thrown as a NullPointerException, e.g. a layout without iv_fan produces a
    // message naming iv_fan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
