/*
 * Binds the set time dialog layout, rooted in a ConstraintLayout, to two EditTexts and seven
 * TextViews; the two dividers and the cancel and confirm buttons are all typed as TextView.
 * Callers inflate or bind. bind resolves the nine children in field order before calling the
 * private constructor, so every public field is non-null once an instance exists. Reading or
 * checking what is typed into the EditTexts is left to the user of the binding; nothing here
 * touches their content.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class DialogSetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView divider1;

  /**
   * Gives direct access to the editable text; this class sets no input filter or range on it.
   */
  @NonNull
  public final EditText etHourContent;

  @NonNull
  public final EditText etMinuteContent;

  @NonNull
  public final TextView tipsHourContent;

  @NonNull
  public final TextView tipsMinuteContent;

  @NonNull
  public final TextView tipsTimeTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind, and each is stored unchanged.
   */
  private DialogSetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView divider, @NonNull TextView divider1,
      @NonNull EditText etHourContent, @NonNull EditText etMinuteContent,
      @NonNull TextView tipsHourContent, @NonNull TextView tipsMinuteContent,
      @NonNull TextView tipsTimeTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.divider1 = divider1;
    this.etHourContent = etHourContent;
    this.etMinuteContent = etMinuteContent;
    this.tipsHourContent = tipsHourContent;
    this.tipsMinuteContent = tipsMinuteContent;
    this.tipsTimeTitle = tipsTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so this root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the inflated root and
    // not the parent; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups mean nine possible exit points. Whichever fails first sets the reported name;
    // for example, with et_hour_content present and et_minute_content absent, id is left at
    // et_minute_content and the thrown message names it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      TextView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.et_hour_content;
      EditText etHourContent = ViewBindings.findChildViewById(rootView, id);
      if (etHourContent == null) {
        break missingId;
      }

      id = R.id.et_minute_content;
      EditText etMinuteContent = ViewBindings.findChildViewById(rootView, id);
      if (etMinuteContent == null) {
        break missingId;
      }

      id = R.id.tips_hour_content;
      TextView tipsHourContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsHourContent == null) {
        break missingId;
      }

      id = R.id.tips_minute_content;
      TextView tipsMinuteContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsMinuteContent == null) {
        break missingId;
      }

      id = R.id.tips_time_title;
      TextView tipsTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTimeTitle == null) {
        break missingId;
      }

      return new DialogSetTimeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, divider,
          divider1, etHourContent, etMinuteContent, tipsHourContent, tipsMinuteContent,
          tipsTimeTitle);
    }
    // Reached only when a lookup failed, because the block returns the new binding first when all
    // nine children are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
