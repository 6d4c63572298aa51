/*
 * Ties the activity_short_message_login layout to ten typed child views: a button, a CheckBox, two
 * WxEditText fields, an ImageView, two QMUIAlphaTextViews and three TextViews. inflate builds the
 * tree and delegates to bind, which looks up each child by id in a fixed order. It reaches the
 * private constructor only when all ten are found, so every field of a built instance is non-null.
 * The first absent child stops the sequence and turns into a NullPointerException naming its id.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class ActivityShortMessageLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final CheckBox checkboxPP;

  @NonNull
  public final WxEditText editNumber;

  @NonNull
  public final WxEditText editPwd;

  @NonNull
  public final ImageView ivDevConfig;

  @NonNull
  public final QMUIAlphaTextView tvNumPwdLogin;

  @NonNull
  public final TextView tvNumberError;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final QMUIAlphaTextView tvSendVerCode;

  /**
   * Private; bind is the only caller, and it passes every view only after its null check.
   */
  private ActivityShortMessageLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLogin, @NonNull CheckBox checkboxPP,
      @NonNull WxEditText editNumber, @NonNull WxEditText editPwd, @NonNull ImageView ivDevConfig,
      @NonNull QMUIAlphaTextView tvNumPwdLogin, @NonNull TextView tvNumberError,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPwdError,
      @NonNull QMUIAlphaTextView tvSendVerCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxPP = checkboxPP;
    this.editNumber = editNumber;
    this.editPwd = editPwd;
    this.ivDevConfig = ivDevConfig;
    this.tvNumPwdLogin = tvNumPwdLogin;
    this.tvNumberError = tvNumberError;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPwdError = tvPwdError;
    this.tvSendVerCode = tvSendVerCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortMessageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortMessageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and never attaches.
    // The addView below attaches when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_message_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortMessageLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. Because it is set before each lookup, its value at a break is
    // exactly the id that failed.
    int id;
    missingId: {
      // Ten checks run in this order, and the first failure wins. If checkboxPP and tv_pwd_error
      // are both missing, the exception names checkboxPP, because it is checked second.
      id = R.id.btn_login;
      QMUIRoundButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkboxPP;
      CheckBox checkboxPP = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPP == null) {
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

      id = R.id.iv_dev_config;
      ImageView ivDevConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivDevConfig == null) {
        break missingId;
      }

      id = R.id.tv_num_pwd_login;
      QMUIAlphaTextView tvNumPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_number_error;
      TextView tvNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberError == null) {
        break missingId;
      }

      id = R.id.tv_privacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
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

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // before an instance exists.
      return new ActivityShortMessageLoginBinding((ConstraintLayout) rootView, btnLogin, checkboxPP,
          editNumber, editPwd, ivDevConfig, tvNumPwdLogin, tvNumberError, tvPrivacyPolicy,
          tvPwdError, tvSendVerCode);
    }
    // Reached only by break. For example, with iv_dev_config absent, id is R.id.iv_dev_config, and
    // the message ends with that resource name, of the form package:id/iv_dev_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
