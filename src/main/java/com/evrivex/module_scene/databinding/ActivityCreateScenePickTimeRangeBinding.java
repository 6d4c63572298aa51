/*
 * Binds the time range picker screen, a LinearLayout root with a QMUIRoundButton and five
 * SuperTextView rows. Inflation always goes through bind, which checks btn_save, stv_all_day,
 * stv_party_begin, stv_party_day, stv_party_end and stv_week in that order. The first id with no
 * matching view stops the checks and throws. A returned binding therefore has all six children
 * set, and as final fields they cannot change afterwards.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCreateScenePickTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final SuperTextView stvAllDay;

  @NonNull
  public final SuperTextView stvPartyBegin;

  @NonNull
  public final SuperTextView stvPartyDay;

  @NonNull
  public final SuperTextView stvPartyEnd;

  @NonNull
  public final SuperTextView stvWeek;

  private ActivityCreateScenePickTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull SuperTextView stvAllDay,
      @NonNull SuperTextView stvPartyBegin, @NonNull SuperTextView stvPartyDay,
      @NonNull SuperTextView stvPartyEnd, @NonNull SuperTextView stvWeek) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.stvAllDay = stvAllDay;
    this.stvPartyBegin = stvPartyBegin;
    this.stvPartyDay = stvPartyDay;
    this.stvPartyEnd = stvPartyEnd;
    this.stvWeek = stvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateScenePickTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root gets no parent
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScenePickTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the layout root. Attaching by hand below
    // keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.activity_create_scene_pick_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScenePickTimeRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first. On a null result the break jumps past the return, leaving id set
    // to that view's id.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.stv_all_day;
      SuperTextView stvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (stvAllDay == null) {
        break missingId;
      }

      id = R.id.stv_party_begin;
      SuperTextView stvPartyBegin = ViewBindings.findChildViewById(rootView, id);
      if (stvPartyBegin == null) {
        break missingId;
      }

      id = R.id.stv_party_day;
      SuperTextView stvPartyDay = ViewBindings.findChildViewById(rootView, id);
      if (stvPartyDay == null) {
        break missingId;
      }

      id = R.id.stv_party_end;
      SuperTextView stvPartyEnd = ViewBindings.findChildViewById(rootView, id);
      if (stvPartyEnd == null) {
        break missingId;
      }

      id = R.id.stv_week;
      SuperTextView stvWeek = ViewBindings.findChildViewById(rootView, id);
      if (stvWeek == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivityCreateScenePickTimeRangeBinding((LinearLayout) rootView, btnSave,
          stvAllDay, stvPartyBegin, stvPartyDay, stvPartyEnd, stvWeek);
    }
    // If stv_party_day is absent, for example, three lookups pass, the fourth breaks, and the
    // resource name of stv_party_day goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
