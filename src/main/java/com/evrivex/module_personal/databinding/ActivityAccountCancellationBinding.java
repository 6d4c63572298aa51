/*
 * Gives typed access to the activity_account_cancellation layout, whose root is a
 * NestedScrollView. bind looks up two WxEditText fields, two line views, a hint TextView, a
 * send-code text view and a round button in a fixed order. The first one that is missing stops the
 * lookups and raises a NullPointerException naming it. inflate either returns the detached tree or
 * adds it to the parent before binding.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.edittext.WxEditText;
import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton btnDetermine;

  @NonNull
  public final WxEditText editNumber;

  @NonNull
  public final WxEditText editPwd;

  /**
   * This is the same object as rootView, also exposed under its own field name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View numberEditLine;

  @NonNull
  public final View pwdEditLine;

  @NonNull
  public final TextView tvNumberHint;

  @NonNull
  public final QMUIAlphaTextView tvSendVerCode;

  private ActivityAccountCancellationBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRoundButton btnDetermine, @NonNull WxEditText editNumber,
      @NonNull WxEditText editPwd, @NonNull NestedScrollView nestedScrollView,
      @NonNull View numberEditLine, @NonNull View pwdEditLine, @NonNull TextView tvNumberHint,
      @NonNull QMUIAlphaTextView tvSendVerCode) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.editNumber = editNumber;
    this.editPwd = editPwd;
    this.nestedScrollView = nestedScrollView;
    this.numberEditLine = numberEditLine;
    this.pwdEditLine = pwdEditLine;
    this.tvNumberHint = tvNumberHint;
    this.tvSendVerCode = tvSendVerCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than here, so bind receives the inflated
    // root itself. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. Whichever required view is absent first is the one reported, and
    // the later views are not searched.
    missingId: {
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

      // The root is bound as nestedScrollView by a cast, so it needs no missing-view check. A root
      // of any other type throws ClassCastException here.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.number_edit_line;
      View numberEditLine = ViewBindings.findChildViewById(rootView, id);
      if (numberEditLine == null) {
        break missingId;
      }

      id = R.id.pwd_edit_line;
      View pwdEditLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditLine == null) {
        break missingId;
      }

      id = R.id.tv_number_hint;
      TextView tvNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_send_ver_code;
      QMUIAlphaTextView tvSendVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerCode == null) {
        break missingId;
      }

      return new ActivityAccountCancellationBinding((NestedScrollView) rootView, btnDetermine,
          editNumber, editPwd, nestedScrollView, numberEditLine, pwdEditLine, tvNumberHint,
          tvSendVerCode);
    }
    // getResourceName gives the full package:type/name form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
