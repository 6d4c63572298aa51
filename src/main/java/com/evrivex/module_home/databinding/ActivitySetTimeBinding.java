/*
 * Binds the activity_set_time layout to typed fields: a ConstraintLayout root holding a
 * QMUIRoundButton, an EditText and three TextViews. The one-argument inflate uses no parent and no
 * attaching. Every path ends in bind, which resolves the five children in a fixed order. It
 * returns a binding only when all are present; at the first missing child, the lookup stops and an
 * exception names that id.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitySetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final EditText etAddOutdooraddress;

  @NonNull
  public final TextView tvAddOutdooraddress;

  @NonNull
  public final TextView tvCreateChooseHint;

  @NonNull
  public final TextView tvSetTimeMode;

  private ActivitySetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull EditText etAddOutdooraddress,
      @NonNull TextView tvAddOutdooraddress, @NonNull TextView tvCreateChooseHint,
      @NonNull TextView tvSetTimeMode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddOutdooraddress = etAddOutdooraddress;
    this.tvAddOutdooraddress = tvAddOutdooraddress;
    this.tvCreateChooseHint = tvCreateChooseHint;
    this.tvSetTimeMode = tvSetTimeMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, with parent used only
    // for layout parameters; addView runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTimeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      // Lookups run btn_confirm, et_add_outdooraddress, tv_add_outdooraddress,
      // tv_create_choose_hint, tv_set_time_mode. If the EditText and the last TextView were both
      // absent, only et_add_outdooraddress would be reported.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_add_outdooraddress;
      EditText etAddOutdooraddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddOutdooraddress == null) {
        break missingId;
      }

      id = R.id.tv_add_outdooraddress;
      TextView tvAddOutdooraddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOutdooraddress == null) {
        break missingId;
      }

      id = R.id.tv_create_choose_hint;
      TextView tvCreateChooseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChooseHint == null) {
        break missingId;
      }

      id = R.id.tv_set_time_mode;
      TextView tvSetTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTimeMode == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type gets through all five
      // lookups and then fails here with ClassCastException.
      return new ActivitySetTimeBinding((ConstraintLayout) rootView, btnConfirm,
          etAddOutdooraddress, tvAddOutdooraddress, tvCreateChooseHint, tvSetTimeMode);
    }
    // Reached only through a break from a null lookup; getResourceName converts that id into its
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
