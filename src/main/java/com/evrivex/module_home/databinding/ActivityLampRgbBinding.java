/*
 * Collects the views of the activity_lamp_rgb layout under a ConstraintLayout root, including a
 * CircularSeekBar from lib_common and a QMUIRoundButton. Both inflate overloads create the view
 * tree and end in bind. bind looks up eight children by id in declaration order and returns an
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.seekbar.CircularSeekBar;
import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLampRgbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnModel;

  @NonNull
  public final TextView hint;

  /**
   * Declared as plain View, so image-specific calls need a cast by the caller.
   */
  @NonNull
  public final View lampBg;

  @NonNull
  public final ImageView lampSw;

  /**
   * CircularSeekBar type from lib_common; the lookup below returns it without a runtime type
   * check, so a view of another type under this id fails at the assignment with
   * ClassCastException.
   */
  @NonNull
  public final CircularSeekBar rgbSeekbar;

  /**
   * Typed as QMUIRoundButton, so callers get that widget's API directly.
   */
  @NonNull
  public final QMUIRoundButton tvColorValue;

  @NonNull
  public final SeekBar wSeekBar;

  /**
   * Reached only from bind after every argument has passed its null check.
   */
  private ActivityLampRgbBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnModel, @NonNull TextView hint, @NonNull View lampBg,
      @NonNull ImageView lampSw, @NonNull CircularSeekBar rgbSeekbar,
      @NonNull QMUIRoundButton tvColorValue, @NonNull SeekBar wSeekBar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnModel = btnModel;
    this.hint = hint;
    this.lampBg = lampBg;
    this.lampSw = lampSw;
    this.rgbSeekbar = rgbSeekbar;
    this.tvColorValue = tvColorValue;
    this.wSeekBar = wSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching is a separate step below so
    // this method always returns the layout root.
    View root = inflater.inflate(R.layout.activity_lamp_rgb, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampRgbBinding bind(@NonNull View rootView) {
    // Keeps the most recently attempted id so the error path can report which view was absent.
    int id;
    // Each check breaks out of this labeled block on a miss. For example, if btn_action,
    // btn_model, hint and lampBg are found but lampSw is missing, id equals the lampSw id at the
    // break and the message names lampSw.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_model;
      Button btnModel = ViewBindings.findChildViewById(rootView, id);
      if (btnModel == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.lampBg;
      View lampBg = ViewBindings.findChildViewById(rootView, id);
      if (lampBg == null) {
        break missingId;
      }

      id = R.id.lampSw;
      ImageView lampSw = ViewBindings.findChildViewById(rootView, id);
      if (lampSw == null) {
        break missingId;
      }

      id = R.id.rgbSeekbar;
      CircularSeekBar rgbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rgbSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_colorValue;
      QMUIRoundButton tvColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorValue == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight children exist.
      id = R.id.wSeekBar;
      SeekBar wSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wSeekBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ActivityLampRgbBinding((ConstraintLayout) rootView, btnAction, btnModel, hint,
          lampBg, lampSw, rgbSeekbar, tvColorValue, wSeekBar);
    }
    // Converts the numeric id to its readable resource name through the bound view's resources for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
