/*
 * Binds the first lamp screen layout, whose ConstraintLayout root holds two Buttons, a TextView
 * hint, three ImageViews and one SeekBar. Either inflate overload creates the tree and passes it
 * to bind. bind finds the seven views by id and constructs the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent id.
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

/**
 * Shares every field name and id with ActivityLamp2Binding, which adds only a second SeekBar.
 */
public final class ActivityLamp1Binding implements ViewBinding {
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

  /**
   * Stores views that bind has already checked. Being private, the constructor is reachable only
   * through bind, which rules out null arguments.
   */
  private ActivityLamp1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnModel, @NonNull TextView hint, @NonNull ImageView lampBg,
      @NonNull ImageView lampImg, @NonNull ImageView lampSw, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnModel = btnModel;
    this.hint = hint;
    this.lampBg = lampBg;
    this.lampImg = lampImg;
    this.lampSw = lampSw;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLamp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, only contributes LayoutParams. addView then
    // attaches the root when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lamp1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order btn_action, btn_model, hint, lampBg, lampImg, lampSw, seekBar. A
   * view of the wrong class under one of them throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityLamp1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      // Reached only after all seven views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityLamp1Binding((ConstraintLayout) rootView, btnAction, btnModel, hint,
          lampBg, lampImg, lampSw, seekBar);
    }
    // Example: a layout lacking lampSw leaves the block with id equal to R.id.lampSw. The message
    // carries that name, and seekBar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
