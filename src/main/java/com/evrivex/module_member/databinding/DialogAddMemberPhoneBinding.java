/*
 * Wraps the dialog_add_member_phone layout: a LinearLayout root with an EditText et_phone and a
 * TextView tv_error. inflate builds the tree and calls bind. bind finds both views by id, checking
 * et_phone first, and returns them in one object.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;

public final class DialogAddMemberPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain EditText; no reading or checking of its text happens in this class.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvError;

  private DialogAddMemberPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMemberPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMemberPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by addView; passing attachToParent as true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_member_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMemberPhoneBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // If et_phone is missing, the lookup stops here and tv_error is never searched, so only
      // et_phone appears in the message.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAddMemberPhoneBinding((LinearLayout) rootView, etPhone, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
