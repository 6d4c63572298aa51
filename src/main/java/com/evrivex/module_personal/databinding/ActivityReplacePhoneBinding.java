/*
 * Binds the activity_replace_phone layout, whose ConstraintLayout root holds two QMUIRoundButtons,
 * two EditTexts and two TextViews. The inflate overloads build the view tree and hand its root to
 * bind. bind resolves all six children by ID in a fixed order and fills final public fields, so
 * callers can read input and attach click handlers without looking views up. Binding stops at the
 * first absent ID with a NullPointerException naming that resource. No partial binding is ever
 * returned.
 */
package com.evrivex.module_personal.databinding;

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

import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final QMUIRoundButton btnSendVerificationCode;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView upPhoneHint1;

  @NonNull
  public final TextView upPhoneHint2;

  @NonNull
  public final EditText upPhoneVerificationCode;

  private ActivityReplacePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull QMUIRoundButton btnSendVerificationCode,
      @NonNull EditText phoneNumber, @NonNull TextView upPhoneHint1, @NonNull TextView upPhoneHint2,
      @NonNull EditText upPhoneVerificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.phoneNumber = phoneNumber;
    this.upPhoneHint1 = upPhoneHint1;
    this.upPhoneHint2 = upPhoneHint2;
    this.upPhoneVerificationCode = upPhoneVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the new root the right layout params even though it is not attached
    // by the inflater. When attachToParent is true, the view is added here, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run as btn_next, btn_send_verificationCode, phone_number, up_phone_hint1,
      // up_phone_hint2, up_phone_verificationCode. If both phone_number and up_phone_hint2 were
      // missing, id would hold phone_number at the break, so the message would name only
      // phone_number.
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_verificationCode;
      QMUIRoundButton btnSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.up_phone_hint1;
      TextView upPhoneHint1 = ViewBindings.findChildViewById(rootView, id);
      if (upPhoneHint1 == null) {
        break missingId;
      }

      id = R.id.up_phone_hint2;
      TextView upPhoneHint2 = ViewBindings.findChildViewById(rootView, id);
      if (upPhoneHint2 == null) {
        break missingId;
      }

      id = R.id.up_phone_verificationCode;
      EditText upPhoneVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (upPhoneVerificationCode == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityReplacePhoneBinding((ConstraintLayout) rootView, btnNext,
          btnSendVerificationCode, phoneNumber, upPhoneHint1, upPhoneHint2, upPhoneVerificationCode);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
