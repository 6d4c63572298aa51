/*
 * Binds the activity_up_phone_sv layout, whose ConstraintLayout root holds a next button, a
 * send-verification-code button, a hint TextView and a verification-code EditText. Both inflate
 * overloads build the tree from the layout resource and delegate to bind, the single place where
 * children are resolved. bind either returns an instance with all four fields set or throws
 * NullPointerException naming the first absent id.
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

public final class ActivityUpPhoneSvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final QMUIRoundButton btnSendVerificationCode;

  @NonNull
  public final TextView upPhoneHint;

  @NonNull
  public final EditText upPhoneVerificationCode;

  private ActivityUpPhoneSvBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull QMUIRoundButton btnSendVerificationCode,
      @NonNull TextView upPhoneHint, @NonNull EditText upPhoneVerificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.upPhoneHint = upPhoneHint;
    this.upPhoneVerificationCode = upPhoneVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpPhoneSvBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpPhoneSvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_up_phone_sv, parent, false);
    // The explicit addView keeps attachment separate from inflation, so bind always receives the
    // inflated root itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpPhoneSvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // If btn_next was found but this button is absent, id now holds btn_send_verificationCode,
      // and that name appears in the exception.
      id = R.id.btn_send_verificationCode;
      QMUIRoundButton btnSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.up_phone_hint;
      TextView upPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (upPhoneHint == null) {
        break missingId;
      }

      id = R.id.up_phone_verificationCode;
      EditText upPhoneVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (upPhoneVerificationCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException even when every child was found.
      return new ActivityUpPhoneSvBinding((ConstraintLayout) rootView, btnNext,
          btnSendVerificationCode, upPhoneHint, upPhoneVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
