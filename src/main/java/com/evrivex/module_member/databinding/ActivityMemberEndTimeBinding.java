/*
 * Wraps the save button and the four SuperTextView rows of activity_member_end_time under a
 * LinearLayout root. inflate creates the layout detached and passes its root to bind. bind finds
 * the five ids in order and builds the binding only when none of them is missing.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.evrivex.module_member.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The views of activity_member_end_time, each looked up once in bind.
 */
public final class ActivityMemberEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final SuperTextView stvLong;

  @NonNull
  public final SuperTextView stvWhen;

  @NonNull
  public final SuperTextView stvWhenDate;

  @NonNull
  public final SuperTextView stvWhenTime;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ActivityMemberEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave,
      @NonNull SuperTextView stvLong,
      @NonNull SuperTextView stvWhen,
      @NonNull SuperTextView stvWhenDate,
      @NonNull SuperTextView stvWhenTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.stvLong = stvLong;
    this.stvWhen = stvWhen;
    this.stvWhenDate = stvWhenDate;
    this.stvWhenTime = stvWhenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and leaves them detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here, so the inflater returns the new root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_member_end_time, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if a view is missing, naming the first absent id.
   */
  @NonNull
  public static ActivityMemberEndTimeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving id set to that view's id and skipping the
    // later lookups.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.stv_long;
      SuperTextView stvLong = ViewBindings.findChildViewById(rootView, id);
      if (stvLong == null) {
        break missingId;
      }

      id = R.id.stv_when;
      SuperTextView stvWhen = ViewBindings.findChildViewById(rootView, id);
      if (stvWhen == null) {
        break missingId;
      }

      id = R.id.stv_when_date;
      SuperTextView stvWhenDate = ViewBindings.findChildViewById(rootView, id);
      if (stvWhenDate == null) {
        break missingId;
      }

      id = R.id.stv_when_time;
      SuperTextView stvWhenTime = ViewBindings.findChildViewById(rootView, id);
      if (stvWhenTime == null) {
        // If only stv_when_time is absent, the four lookups before it pass and the exception names
        // stv_when_time.
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMemberEndTimeBinding((LinearLayout) rootView, btnSave, stvLong, stvWhen, stvWhenDate, stvWhenTime);
    }
    // getResourceName expands the id to a full name, such as
    // com.evrivex.module_member:id/stv_when, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
