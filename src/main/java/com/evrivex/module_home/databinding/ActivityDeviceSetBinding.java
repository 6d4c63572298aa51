/*
 * Gives typed access to the activity_device_set layout, a ConstraintLayout root holding a
 * QMUIRoundButton under deleteDevice and a QMUIGroupListView under groupListView. The inflate
 * overloads build the tree and pass it to bind. bind looks up deleteDevice and then groupListView,
 * builds the binding only when both are found, and otherwise throws a NullPointerException naming
 * the first id it could not find.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityDeviceSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id deleteDevice; it is checked first, so its absence is reported even when
   * groupListView is also absent.
   */
  @NonNull
  public final QMUIRoundButton deleteDevice;

  /**
   * Exposed as the QMUI type itself, so callers can use QMUIGroupListView methods without a cast.
   */
  @NonNull
  public final QMUIGroupListView groupListView;

  private ActivityDeviceSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton deleteDevice, @NonNull QMUIGroupListView groupListView) {
    this.rootView = rootView;
    this.deleteDevice = deleteDevice;
    this.groupListView = groupListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView, because
    // the inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.activity_device_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // Example: if deleteDevice is found but groupListView is not, id ends as R.id.groupListView
    // and the exception message names groupListView.
    missingId: {
      id = R.id.deleteDevice;
      QMUIRoundButton deleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (deleteDevice == null) {
        break missingId;
      }

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws a ClassCastException when bind is given a root of
      // another type.
      return new ActivityDeviceSetBinding((ConstraintLayout) rootView, deleteDevice, groupListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
