/*
 * Binds the activity_number_pwd_login layout, holding typed references to a login button, a
 * checkbox, and two WxEditText inputs with their error TextViews. It also holds an image view, a
 * privacy-policy TextView and two QMUIAlphaTextView items. inflate creates the tree unattached,
 * optionally adds it to a parent, and bind then resolves all ten required children by id in a
 * fixed order. The first absent id stops the lookups and is reported in a NullPointerException.
 * Otherwise the private constructor stores each view in a final field.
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

public final class ActivityNumberPwdLoginBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final CheckBox checkboxPP;

  /**
   * The result of findChildViewById is cast on assignment, so a view of another type under
   * edit_number throws ClassCastException instead of binding.
   */
  @NonNull
  public final WxEditText editNumber;

  @NonNull
  public final WxEditText editPwd;

  @NonNull
  public final ImageView ivDevConfig;

  @NonNull
  public final QMUIAlphaTextView tvForgetPwd;

  @NonNull
  public final TextView tvNumberError;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final QMUIAlphaTextView tvRegister;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private ActivityNumberPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLogin, @NonNull CheckBox checkboxPP, @NonNull WxEditText editNumber,
      @NonNull WxEditText editPwd, @NonNull ImageView ivDevConfig,
      @NonNull QMUIAlphaTextView tvForgetPwd, @NonNull TextView tvNumberError,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvPwdError,
      @NonNull QMUIAlphaTextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxPP = checkboxPP;
    this.editNumber = editNumber;
    this.editPwd = editPwd;
    this.ivDevConfig = ivDevConfig;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNumberError = tvNumberError;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPwdError = tvPwdError;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, not the parent. Attaching,
    // when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_number_pwd_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberPwdLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the shared throw, leaving id set to the id
    // that was missing.
    missingId: {
      id = R.id.btn_login;
      QMUIRoundButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent the error names the earliest.
      // For example, a layout lacking both checkboxPP and tv_register reports checkboxPP.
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

      id = R.id.tv_forget_pwd;
      QMUIAlphaTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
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

      id = R.id.tv_register;
      QMUIAlphaTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root cast can still fail if the top
      // view is not a ConstraintLayout.
      return new ActivityNumberPwdLoginBinding((ConstraintLayout) rootView, btnLogin, checkboxPP,
          editNumber, editPwd, ivDevConfig, tvForgetPwd, tvNumberError, tvPrivacyPolicy, tvPwdError,
          tvRegister);
    }
    // getResourceName turns the failing numeric id into a readable name such as one ending in
    // id/tv_register, and the exception message includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
