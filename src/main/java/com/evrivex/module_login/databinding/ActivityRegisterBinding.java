/*
 * Ties the activity_register layout to typed view references. Either inflate overload builds the
 * view tree and passes its root to bind, which finds six required child views by id and only then
 * calls the private constructor. As a result, every built instance holds all six views in final
 * fields. If any one of them is absent, bind throws a NullPointerException that names the first
 * missing id, and no instance is returned.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.edittext.WxEditText;
import com.evrivex.module_login.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRegister;

  @NonNull
  public final WxEditText editConfirmPwd;

  @NonNull
  public final WxEditText editNumber;

  @NonNull
  public final WxEditText editSetPwd;

  @NonNull
  public final WxEditText editVerCode;

  @NonNull
  public final QMUIAlphaTextView tvSendVerCode;

  /**
   * Private, so bind is the only way to create an instance, and its null checks always run before
   * any field is set.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnRegister, @NonNull WxEditText editConfirmPwd,
      @NonNull WxEditText editNumber, @NonNull WxEditText editSetPwd,
      @NonNull WxEditText editVerCode, @NonNull QMUIAlphaTextView tvSendVerCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editConfirmPwd = editConfirmPwd;
    this.editNumber = editNumber;
    this.editSetPwd = editSetPwd;
    this.editVerCode = editVerCode;
    this.tvSendVerCode = tvSendVerCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root stays detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it only reads layout params from parent;
    // attaching is done separately by addView. With attachToParent true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. Checks run in this order, so if btn_register and edit_number are both absent, only
      // btn_register is reported.
      id = R.id.btn_register;
      QMUIRoundButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_confirmPwd;
      WxEditText editConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edit_number;
      WxEditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_set_pwd;
      WxEditText editSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (editSetPwd == null) {
        break missingId;
      }

      id = R.id.edit_verCode;
      WxEditText editVerCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerCode == null) {
        break missingId;
      }

      id = R.id.tv_send_ver_code;
      QMUIAlphaTextView tvSendVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerCode == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, editConfirmPwd,
          editNumber, editSetPwd, editVerCode, tvSendVerCode);
    }
    // Reached only through a break. For example, if edit_number is absent, id equals
    // R.id.edit_number, and the message ends with that id's resource name, of the form
    // package:id/edit_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
