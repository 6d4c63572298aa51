/*
 * Wraps the activity_member_permission layout: the inflate overloads build the view tree and pass
 * its root to bind. bind looks up the save button, the menus container and the two SuperTextView
 * rows by id, then returns one object holding them. Callers either inflate through this class or
 * hand an already inflated root to bind. In both cases the root must be a LinearLayout and every
 * id must be present, or bind throws before any binding exists.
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

public final class ActivityMemberPermissionBinding implements ViewBinding {
  /**
   * Held privately so callers reach it only through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final LinearLayout layoutMenus;

  @NonNull
  public final SuperTextView stvRole;

  @NonNull
  public final SuperTextView stvTime;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMemberPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull LinearLayout layoutMenus,
      @NonNull SuperTextView stvRole, @NonNull SuperTextView stvTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutMenus = layoutMenus;
    this.stvRole = stvRole;
    this.stvTime = stvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not turn the root's layout_* attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when given, parent only supplies layout params. Attaching is
    // done by addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_member_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPermissionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // If btn_save is found but layout_menus is not, id still holds R.id.layout_menus when the
    // break runs, so the message names layout_menus.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_menus;
      LinearLayout layoutMenus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenus == null) {
        break missingId;
      }

      id = R.id.stv_role;
      SuperTextView stvRole = ViewBindings.findChildViewById(rootView, id);
      if (stvRole == null) {
        break missingId;
      }

      id = R.id.stv_time;
      SuperTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityMemberPermissionBinding((LinearLayout) rootView, btnSave, layoutMenus,
          stvRole, stvTime);
    }
    // getResourceName returns the package:type/entry form, so a root missing only stv_time gives a
    // message ending in id/stv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
