/*
 * Holds typed references to the views of the activity_lamp3 layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and then call bind, and callers
 * that already have an inflated tree can call bind directly. bind looks up every required child by
 * id in a fixed order. It returns an instance only when all of them are found, so every public
 * field is non-null on any instance that exists.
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

import com.evrivex.module_home.R;

public final class ActivityLamp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnModel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView lampBg;

  @NonNull
  public final ImageView lampImg;

  @NonNull
  public final ImageView lampSw;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  /**
   * Private so instances come only from bind, which has already checked each argument against null
   * before calling here.
   */
  private ActivityLamp3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnModel, @NonNull TextView hint, @NonNull ImageView lampBg,
      @NonNull ImageView lampImg, @NonNull ImageView lampSw, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnModel = btnModel;
    this.hint = hint;
    this.lampBg = lampBg;
    this.lampImg = lampImg;
    this.lampSw = lampSw;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLamp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_ attributes are not resolved against any
    // container and nothing is attached, which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; attaching is always false
    // here and done by hand below, so root is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_lamp3, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its @Nullable annotation,
      // otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLamp3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup being attempted, so after a break it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. For example, if btn_action and btn_model are found but hint is not, id is left
    // at the hint id and the message ends with that id's resource name.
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
      ImageView lampBg = ViewBindings.findChildViewById(rootView, id);
      if (lampBg == null) {
        break missingId;
      }

      id = R.id.lampImg;
      ImageView lampImg = ViewBindings.findChildViewById(rootView, id);
      if (lampImg == null) {
        break missingId;
      }

      id = R.id.lampSw;
      ImageView lampSw = ViewBindings.findChildViewById(rootView, id);
      if (lampSw == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all nine children are present.
      return new ActivityLamp3Binding((ConstraintLayout) rootView, btnAction, btnModel, hint,
          lampBg, lampImg, lampSw, seekBar, seekBar2, seekBar3);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, using the
    // resources of the view that was passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
