/*
 * Ties the dialog_privacy_policy layout, rooted in a RelativeLayout, to a CheckBox, two TextViews
 * and a QMUISpanTouchFixTextView. inflate builds the tree and hands it to bind, which finds the
 * four children by id in a fixed order. The private constructor runs only after all four are
 * found. Otherwise bind throws a NullPointerException naming the first id that has no view.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_login.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final QMUISpanTouchFixTextView touchFixTextView;

  /**
   * Private, so every instance comes from bind with all four views already checked as non-null.
   */
  private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView determine, @NonNull TextView refuse,
      @NonNull QMUISpanTouchFixTextView touchFixTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.determine = determine;
    this.refuse = refuse;
    this.touchFixTextView = touchFixTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. If attachToParent is true,
    // the explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed; later
      // lookups are skipped.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.touchFixTextView;
      QMUISpanTouchFixTextView touchFixTextView = ViewBindings.findChildViewById(rootView, id);
      if (touchFixTextView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class throws ClassCastException.
      return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, checkbox, determine, refuse,
          touchFixTextView);
    }
    // For example, if refuse is absent, checkbox and determine are found, id stays R.id.refuse,
    // and the exception ends with its resource name, such as package:id/refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
