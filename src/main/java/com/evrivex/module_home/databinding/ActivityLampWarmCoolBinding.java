/*
 * Binds the activity_lamp_warm_cool layout, which has a ConstraintLayout root and eleven required
 * children: buttons, two TextViews, three ImageViews, two RelativeLayouts and the seekBar_cool and
 * seekBar_warm SeekBars. Callers inflate through either inflate overload, which delegates to bind,
 * or pass an existing tree to bind. bind checks the ids one by one and either returns a fully
 * populated instance or throws. That makes every public field non-null whenever an instance is
 * obtained.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityLampWarmCoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnModel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final ImageView lampBg;

  @NonNull
  public final ImageView lampImg;

  @NonNull
  public final ImageView lampSw;

  /**
   * RelativeLayout containers taken from the layout; they are held as references only and nothing
   * in this class changes them.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  /**
   * Independent of seekBarWarm here; this class does not link their values.
   */
  @NonNull
  public final SeekBar seekBarCool;

  @NonNull
  public final SeekBar seekBarWarm;

  /**
   * Private constructor; bind is its only caller and passes only non-null views.
   */
  private ActivityLampWarmCoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnModel, @NonNull TextView hint,
      @NonNull TextView hint2, @NonNull ImageView lampBg, @NonNull ImageView lampImg,
      @NonNull ImageView lampSw, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull SeekBar seekBarCool, @NonNull SeekBar seekBarWarm) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnModel = btnModel;
    this.hint = hint;
    this.hint2 = hint2;
    this.lampBg = lampBg;
    this.lampImg = lampImg;
    this.lampSw = lampSw;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.seekBarCool = seekBarCool;
    this.seekBarWarm = seekBarWarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityLampWarmCoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampWarmCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is used only for layout params; attachment is deferred to the addView below
    // so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.activity_lamp_warm_cool, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampWarmCoolBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the id that returned null.
    int id;
    // Any missing child breaks to the throw after this block. Lookups follow declaration order, so
    // if hint2 is missing then hint2 is reported even when later views such as layout1 are also
    // absent, because those are never searched.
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

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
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

      // Typed as RelativeLayout; a view of another type under this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.seekBar_cool;
      SeekBar seekBarCool = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCool == null) {
        break missingId;
      }

      // Final check; passing it means all eleven children were found.
      id = R.id.seekBar_warm;
      SeekBar seekBarWarm = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWarm == null) {
        break missingId;
      }

      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityLampWarmCoolBinding((ConstraintLayout) rootView, btnAction, btnModel, hint,
          hint2, lampBg, lampImg, lampSw, layout1, layout2, seekBarCool, seekBarWarm);
    }
    // getResourceName yields the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
