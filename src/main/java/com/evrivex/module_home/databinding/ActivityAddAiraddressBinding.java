/*
 * Binds the activity_add_airaddress layout, giving typed final references to its add button, two
 * EditText fields and two TextView labels. Either inflate overload produces the root view and
 * passes it to bind. bind looks up each view in a fixed order and builds the binding only when all
 * five are present.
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

public final class ActivityAddAiraddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final EditText etAddIndooraddress;

  @NonNull
  public final EditText etAddOutdooraddress;

  @NonNull
  public final TextView tvAddIndooraddress;

  @NonNull
  public final TextView tvAddOutdooraddress;

  private ActivityAddAiraddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAdd, @NonNull EditText etAddIndooraddress,
      @NonNull EditText etAddOutdooraddress, @NonNull TextView tvAddIndooraddress,
      @NonNull TextView tvAddOutdooraddress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etAddIndooraddress = etAddIndooraddress;
    this.etAddOutdooraddress = etAddOutdooraddress;
    this.tvAddIndooraddress = tvAddIndooraddress;
    this.tvAddOutdooraddress = tvAddOutdooraddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAiraddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAiraddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_airaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAiraddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each lookup either falls through to the next one or breaks out of this block. Only the
    // return at its end leaves without reaching the exception below.
    missingId: {
      id = R.id.btn_add;
      QMUIRoundButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_add_indooraddress;
      EditText etAddIndooraddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddIndooraddress == null) {
        break missingId;
      }

      id = R.id.et_add_outdooraddress;
      EditText etAddOutdooraddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddOutdooraddress == null) {
        break missingId;
      }

      id = R.id.tv_add_indooraddress;
      TextView tvAddIndooraddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIndooraddress == null) {
        break missingId;
      }

      id = R.id.tv_add_outdooraddress;
      TextView tvAddOutdooraddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOutdooraddress == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new ActivityAddAiraddressBinding((ConstraintLayout) rootView, btnAdd,
          etAddIndooraddress, etAddOutdooraddress, tvAddIndooraddress, tvAddOutdooraddress);
    }
    // The last id assigned names the missing view. For example, if btn_add is found but
    // et_add_indooraddress is absent, the break fires with id still set to et_add_indooraddress,
    // so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
