/*
 * Ties the test layout, rooted in a NestedScrollView, to fourteen typed fields. inflate builds the
 * view tree and calls bind, which looks up thirteen child views by id in a fixed order. The
 * fourteenth field, regNestedScrollView, is filled with the root itself. Only when every lookup
 * succeeds does bind call the private constructor, so all fields of a built instance are non-null.
 * The first absent child ends bind with a NullPointerException naming its id.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_login.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TestBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as NestedScrollView rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QMUIRoundButton btnRegister;

  @NonNull
  public final EditText editConfirmPwd;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final EditText editSetPwd;

  @NonNull
  public final EditText editVerCode;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast; any view class
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View newPwdEditLine;

  @NonNull
  public final View newPwdEditLine2;

  @NonNull
  public final View numberEditLine;

  @NonNull
  public final View pwdEditLine;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final NestedScrollView regNestedScrollView;

  @NonNull
  public final TextView tvNumberHint;

  @NonNull
  public final QMUIAlphaTextView tvSendVerCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies regNestedScrollView and rootView as the same
   * object.
   */
  private TestBinding(@NonNull NestedScrollView rootView, @NonNull QMUIRoundButton btnRegister,
      @NonNull EditText editConfirmPwd, @NonNull EditText editNumber, @NonNull EditText editSetPwd,
      @NonNull EditText editVerCode, @NonNull ImageView imgTitle, @NonNull View newPwdEditLine,
      @NonNull View newPwdEditLine2, @NonNull View numberEditLine, @NonNull View pwdEditLine,
      @NonNull NestedScrollView regNestedScrollView, @NonNull TextView tvNumberHint,
      @NonNull QMUIAlphaTextView tvSendVerCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editConfirmPwd = editConfirmPwd;
    this.editNumber = editNumber;
    this.editSetPwd = editSetPwd;
    this.editVerCode = editVerCode;
    this.imgTitle = imgTitle;
    this.newPwdEditLine = newPwdEditLine;
    this.newPwdEditLine2 = newPwdEditLine2;
    this.numberEditLine = numberEditLine;
    this.pwdEditLine = pwdEditLine;
    this.regNestedScrollView = regNestedScrollView;
    this.tvNumberHint = tvNumberHint;
    this.tvSendVerCode = tvSendVerCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching; parent only shapes layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Lookups follow field order, and the first null result ends the search. If img_title is
      // missing, the four line views and the later text views are never looked up.
      id = R.id.btn_register;
      QMUIRoundButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_confirmPwd;
      EditText editConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_set_pwd;
      EditText editSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (editSetPwd == null) {
        break missingId;
      }

      id = R.id.edit_verCode;
      EditText editVerCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerCode == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.new_pwd_edit_line;
      View newPwdEditLine = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEditLine == null) {
        break missingId;
      }

      id = R.id.new_pwd_edit_line2;
      View newPwdEditLine2 = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEditLine2 == null) {
        break missingId;
      }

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

      // The root is taken directly rather than searched for, so this field can never trigger the
      // missing-id path. It needs no null check, but the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      NestedScrollView regNestedScrollView = (NestedScrollView) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so both the rootView and
      // regNestedScrollView arguments refer to a single view.
      return new TestBinding((NestedScrollView) rootView, btnRegister, editConfirmPwd, editNumber,
          editSetPwd, editVerCode, imgTitle, newPwdEditLine, newPwdEditLine2, numberEditLine,
          pwdEditLine, regNestedScrollView, tvNumberHint, tvSendVerCode, tvTitle);
    }
    // For example, with only pwd_edit_line missing, nine lookups succeed, id is
    // R.id.pwd_edit_line, and the message ends with its resource name, of the form
    // package:id/pwd_edit_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
