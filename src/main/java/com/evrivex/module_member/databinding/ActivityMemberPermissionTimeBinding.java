/*
 * Wraps the activity_member_permission_time layout: inflate builds the tree from a LayoutInflater,
 * and bind finds the save button and five SuperTextView rows by id in a fixed order. bind returns
 * them all in one object. The first missing view stops the lookup and is named in a
 * NullPointerException, so a layout that loses or renames any of the six ids fails at bind time,
 * not later when a field is read. The root must be a LinearLayout.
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

public final class ActivityMemberPermissionTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id name, btn_save, as the permission screen binding; each lookup searches only
   * inside its own root, so the two do not clash.
   */
  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final SuperTextView stvAllDay;

  @NonNull
  public final SuperTextView stvCircle;

  @NonNull
  public final SuperTextView stvPart;

  @NonNull
  public final SuperTextView stvPartEnd;

  @NonNull
  public final SuperTextView stvPartStart;

  /**
   * Parameters follow the order of the lookups in bind; the fields are final and never reassigned.
   */
  private ActivityMemberPermissionTimeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull SuperTextView stvAllDay,
      @NonNull SuperTextView stvCircle, @NonNull SuperTextView stvPart,
      @NonNull SuperTextView stvPartEnd, @NonNull SuperTextView stvPartStart) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.stvAllDay = stvAllDay;
    this.stvCircle = stvCircle;
    this.stvPart = stvPart;
    this.stvPartEnd = stvPartEnd;
    this.stvPartStart = stvPartStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPermissionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPermissionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches with addView; attachToParent true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_member_permission_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPermissionTimeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // If btn_save and stv_all_day are found but stv_circle is not, id holds R.id.stv_circle at the
    // break, and the later three ids are never searched.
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

      id = R.id.stv_circle;
      SuperTextView stvCircle = ViewBindings.findChildViewById(rootView, id);
      if (stvCircle == null) {
        break missingId;
      }

      id = R.id.stv_part;
      SuperTextView stvPart = ViewBindings.findChildViewById(rootView, id);
      if (stvPart == null) {
        break missingId;
      }

      // stv_part_end is checked before stv_part_start, so a layout missing both reports
      // stv_part_end.
      id = R.id.stv_part_end;
      SuperTextView stvPartEnd = ViewBindings.findChildViewById(rootView, id);
      if (stvPartEnd == null) {
        break missingId;
      }

      id = R.id.stv_part_start;
      SuperTextView stvPartStart = ViewBindings.findChildViewById(rootView, id);
      if (stvPartStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six ids were
      // found.
      return new ActivityMemberPermissionTimeBinding((LinearLayout) rootView, btnSave, stvAllDay,
          stvCircle, stvPart, stvPartEnd, stvPartStart);
    }
    // The resource name comes from the root's own Resources, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
