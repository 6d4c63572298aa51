/*
 * Gives typed access to the activity_device_room_set layout, whose ConstraintLayout root holds a
 * QMUIRoundButton under btnSave and a RecyclerView under recyclerView. The inflate overloads
 * create the tree and call bind. bind checks btnSave first and then recyclerView, and reports the
 * first id it cannot find in a NullPointerException, so a returned binding always has both fields
 * set.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityDeviceRoomSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so the cast happens at assignment: a view with this
   * id that is not a QMUIRoundButton fails there with a ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDeviceRoomSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRoomSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRoomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the view joins parent only through the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_room_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRoomSetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // If both views are absent, only btnSave is reported, because the lookup stops at the first
    // failure.
    missingId: {
      id = R.id.btnSave;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass, so a root of another
      // type fails at this point.
      return new ActivityDeviceRoomSetBinding((ConstraintLayout) rootView, btnSave, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
