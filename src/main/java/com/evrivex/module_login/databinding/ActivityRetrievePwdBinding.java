/*
 * Ties the activity_retrieve_pwd layout to typed references for six child views: a
 * QMUIRoundButton, two WxEditText fields, two TextViews and a QMUIAlphaTextView. inflate creates
 * the view tree and hands it to bind, which resolves every child by id before calling the private
 * constructor. A built instance therefore never has a null field. When a child is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.edittext.WxEditText;
import com.evrivex.module_login.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityRetrievePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDetermine;

  @NonNull
  public final WxEditText editNumber;

  @NonNull
  public final WxEditText editPwd;

  @NonNull
  public final TextView tvNumberError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final QMUIAlphaTextView tvSendVerCode;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ActivityRetrievePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDetermine, @NonNull WxEditText editNumber,
      @NonNull WxEditText editPwd, @NonNull TextView tvNumberError, @NonNull TextView tvPwdError,
      @NonNull QMUIAlphaTextView tvSendVerCode) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.editNumber = editNumber;
    this.editPwd = editPwd;
    this.tvNumberError = tvNumberError;
    this.tvPwdError = tvPwdError;
    this.tvSendVerCode = tvSendVerCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching on its own; parent only supplies layout params.
    // Attaching is left to the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_retrieve_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePwdBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. It is set before every findChildViewById so that the
    // code after the labeled block can name the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, and the first null result breaks out of missingId, so later
      // ids are never checked.
      id = R.id.btn_determine;
      QMUIRoundButton btnDetermine = ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edit_number;
      WxEditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      WxEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.tv_number_error;
      TextView tvNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberError == null) {
        break missingId;
      }

      id = R.id.tv_pwd_error;
      TextView tvPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tv_send_ver_code;
      QMUIAlphaTextView tvSendVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerCode == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root class throws ClassCastException.
      return new ActivityRetrievePwdBinding((ConstraintLayout) rootView, btnDetermine, editNumber,
          editPwd, tvNumberError, tvPwdError, tvSendVerCode);
    }
    // For example, if only tv_pwd_error is missing, the first four lookups succeed, id is left at
    // R.id.tv_pwd_error, and the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
