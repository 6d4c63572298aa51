/*
 * Exposes the views of the activity_up_pwd layout: a CheckBox, a QMUI round button and an EditText
 * inside a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves
 * cb_pwd_eye, decelerate and edit_new_pwd in that order and returns a binding only when all three
 * exist.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityUpPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPwdEye;

  @NonNull
  public final QMUIRoundButton decelerate;

  @NonNull
  public final EditText editNewPwd;

  private ActivityUpPwdBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPwdEye,
      @NonNull QMUIRoundButton decelerate, @NonNull EditText editNewPwd) {
    this.rootView = rootView;
    this.cbPwdEye = cbPwdEye;
    this.decelerate = decelerate;
    this.editNewPwd = editNewPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs.
    // Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_up_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the failing resource id.
    missingId: {
      id = R.id.cb_pwd_eye;
      CheckBox cbPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdEye == null) {
        break missingId;
      }

      id = R.id.decelerate;
      QMUIRoundButton decelerate = ViewBindings.findChildViewById(rootView, id);
      if (decelerate == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd;
      EditText editNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwd == null) {
        break missingId;
      }

      // All three children exist at this point; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityUpPwdBinding((LinearLayout) rootView, cbPwdEye, decelerate, editNewPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
