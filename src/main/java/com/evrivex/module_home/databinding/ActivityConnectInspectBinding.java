/*
 * Binds the activity_connect_inspect layout under a ConstraintLayout root. It exposes three
 * QMUIRoundButton actions, an error TextView, a device ImageView, a LinearLayoutCompat container,
 * a RelativeLayout and a plain View named line as final fields. Both inflate overloads end in
 * bind, which checks the eight views in order and throws for the first one it cannot find.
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

public final class ActivityConnectInspectBinding implements ViewBinding {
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

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ActivityConnectInspectBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityConnectInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done by
    // addView, so it happens only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_connect_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectInspectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Every lookup below follows one pattern: store the id, search under rootView, and break on
    // null. Control then lands at the exception with id identifying the failure.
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

      // Reached only when all eight lookups succeed. The root view must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityConnectInspectBinding((ConstraintLayout) rootView, btnLeftAction,
          btnNextStep, btnRightAction, errHint, imgDev, inspectContextLayout, layout1, line);
    }
    // Example: if btn_left_action and btn_nextStep are found but btn_right_action is not, the
    // break fires at the third lookup and the message names btn_right_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
