/*
 * Binds the second lamp screen layout: the same seven views as the first lamp screen plus a second
 * SeekBar, eight in all, under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves each id in turn and constructs the binding only when all eight were found, so
 * every public field of a returned instance is non-null.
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

public final class ActivityLamp2Binding implements ViewBinding {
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
   * The only field not present in ActivityLamp1Binding. bind looks it up last, right after
   * seekBar.
   */
  @NonNull
  public final SeekBar seekBar2;

  /**
   * Parameter order must match the argument order in bind. seekBar and seekBar2 share a type, so
   * swapping them would compile yet bind each field to the other slider.
   */
  private ActivityLamp2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull Button btnModel, @NonNull TextView hint, @NonNull ImageView lampBg,
      @NonNull ImageView lampImg, @NonNull ImageView lampSw, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar2) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnModel = btnModel;
    this.hint = hint;
    this.lampBg = lampBg;
    this.lampImg = lampImg;
    this.lampSw = lampSw;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLamp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The addView below attaches the root, and only when
    // requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lamp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a checked id but of a different class causes ClassCastException rather than
   * the missing-id exception.
   */
  @NonNull
  public static ActivityLamp2Binding bind(@NonNull View rootView) {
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

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new ActivityLamp2Binding((ConstraintLayout) rootView, btnAction, btnModel, hint,
          lampBg, lampImg, lampSw, seekBar, seekBar2);
    }
    // Example: if only seekBar2 is missing, all seven earlier checks pass and id is R.id.seekBar2
    // at the break, so the message names that slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
