/*
 * Binds the voice inspect layout, whose root is a ConstraintLayout, to eight typed children: three
 * QMUIRoundButtons, a TextView, an ImageView, a LinearLayoutCompat, a RelativeLayout and a plain
 * View. The inflate overloads delegate to bind. bind is the only place the private constructor is
 * called, and only after all eight lookups return non-null. If any child is absent, bind throws
 * rather than returning.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityVoiceInspectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLeftAction;

  @NonNull
  public final QMUIRoundButton btnNextStep;

  @NonNull
  public final QMUIRoundButton btnRightAction;

  @NonNull
  public final TextView errHint;

  @NonNull
  public final ImageView imgDev;

  @NonNull
  public final LinearLayoutCompat inspectContextLayout;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * Typed as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View line;

  private ActivityVoiceInspectBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLeftAction, @NonNull QMUIRoundButton btnNextStep,
      @NonNull QMUIRoundButton btnRightAction, @NonNull TextView errHint,
      @NonNull ImageView imgDev, @NonNull LinearLayoutCompat inspectContextLayout,
      @NonNull RelativeLayout layout1, @NonNull View line) {
    this.rootView = rootView;
    this.btnLeftAction = btnLeftAction;
    this.btnNextStep = btnNextStep;
    this.btnRightAction = btnRightAction;
    this.errHint = errHint;
    this.imgDev = imgDev;
    this.inspectContextLayout = inspectContextLayout;
    this.layout1 = layout1;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root comes
    // back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_inspect, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added as the last child of parent before bind
      // checks its children, so a bind failure leaves it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceInspectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btn_left_action, btn_nextStep, btn_right_action, errHint, img_dev,
    // inspectContextLayout, layout1, line. If both img_dev and line were absent, the break would
    // happen at img_dev and only that name would reach the message.
    missingId: {
      id = R.id.btn_left_action;
      QMUIRoundButton btnLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftAction == null) {
        break missingId;
      }

      id = R.id.btn_nextStep;
      QMUIRoundButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_right_action;
      QMUIRoundButton btnRightAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRightAction == null) {
        break missingId;
      }

      id = R.id.errHint;
      TextView errHint = ViewBindings.findChildViewById(rootView, id);
      if (errHint == null) {
        break missingId;
      }

      id = R.id.img_dev;
      ImageView imgDev = ViewBindings.findChildViewById(rootView, id);
      if (imgDev == null) {
        break missingId;
      }

      id = R.id.inspectContextLayout;
      LinearLayoutCompat inspectContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectContextLayout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast then requires the root to be a
      // ConstraintLayout.
      return new ActivityVoiceInspectBinding((ConstraintLayout) rootView, btnLeftAction, btnNextStep,
          btnRightAction, errHint, imgDev, inspectContextLayout, layout1, line);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
