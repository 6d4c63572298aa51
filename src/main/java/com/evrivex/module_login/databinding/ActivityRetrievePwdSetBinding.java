/*
 * Ties the activity_retrieve_pwd_set layout, whose root is a LinearLayout, to a CheckBox, a
 * QMUIRoundButton and an EditText. inflate builds the tree and calls bind, which finds the three
 * children by id in a fixed order. The private constructor runs only once all three are present.
 * Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.evrivex.module_login.databinding;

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

import com.evrivex.module_login.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityRetrievePwdSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPwdEye;

  @NonNull
  public final QMUIRoundButton decelerate;

  @NonNull
  public final EditText editNewPwd;

  /**
   * Private, so an instance exists only after bind has confirmed all three views.
   */
  private ActivityRetrievePwdSetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPwdEye, @NonNull QMUIRoundButton decelerate,
      @NonNull EditText editNewPwd) {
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
  public static ActivityRetrievePwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; parent, if given, only supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_retrieve_pwd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePwdSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path can report which id failed. With
      // cb_pwd_eye missing, decelerate and edit_new_pwd are never looked up.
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

      // Requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityRetrievePwdSetBinding((LinearLayout) rootView, cbPwdEye, decelerate,
          editNewPwd);
    }
    // If edit_new_pwd is the missing view, id is R.id.edit_new_pwd here, and the message ends with
    // its name, such as package:id/edit_new_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
