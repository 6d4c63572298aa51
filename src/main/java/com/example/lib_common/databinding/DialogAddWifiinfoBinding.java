/*
 * Holds the nine child views of the dialog_add_wifiinfo layout, under a ConstraintLayout root, in
 * final fields: two text fields, a checkbox, two action texts, two titles and two plain View
 * children. Both inflate overloads build the layout and pass its root to bind, which looks the
 * children up in a fixed order and builds the instance only when all are found. The root has no
 * named field and is reachable only through getRoot.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class DialogAddWifiinfoBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers get it from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View bgLinal;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final CheckBox mCheckbox;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Each view argument comes from one lookup in bind, and bind never passes null.
   */
  private DialogAddWifiinfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLinal,
      @NonNull TextView btnUpdateCancel, @NonNull TextView btnUpdateSure,
      @NonNull EditText editName, @NonNull EditText editPwd, @NonNull CheckBox mCheckbox,
      @NonNull TextView tvMainTitle, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgLinal = bgLinal;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.editName = editName;
    this.editPwd = editPwd;
    this.mCheckbox = mCheckbox;
    this.tvMainTitle = tvMainTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWifiinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWifiinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the ConstraintLayout itself because attachToRoot is false; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_wifiinfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWifiinfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the ID that failed.
    int id;
    missingId: {
      id = R.id.bg_linal;
      // findChildViewById searches the root's descendants only; it returns null when the ID is
      // absent, which sends control to the exception.
      View bgLinal = ViewBindings.findChildViewById(rootView, id);
      if (bgLinal == null) {
        break missingId;
      }

      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      // Assigned to CheckBox, so a view with this ID of another class throws ClassCastException on
      // assignment instead of the missing-view error.
      id = R.id.mCheckbox;
      CheckBox mCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check; if only view_line is missing, the message names view_line after all eight
      // earlier lookups have succeeded.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup, so a missing child is
      // reported before a root of the wrong type.
      return new DialogAddWifiinfoBinding((ConstraintLayout) rootView, bgLinal, btnUpdateCancel,
          btnUpdateSure, editName, editPwd, mCheckbox, tvMainTitle, tvTitle, viewLine);
    }
    // Converts the numeric ID into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
