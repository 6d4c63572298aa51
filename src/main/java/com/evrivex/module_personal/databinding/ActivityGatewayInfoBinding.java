/*
 * Gives typed access to the activity_gateway_info layout. bind requires the btnDel round button
 * and the groupListView list under the ConstraintLayout root, checked in that order, and throws an
 * exception naming the first one it cannot find. inflate creates the tree, attaches it when asked,
 * and binds it.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.qm.QMUIGroupListView;
import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityGatewayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDel;

  @NonNull
  public final QMUIGroupListView groupListView;

  private ActivityGatewayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDel, @NonNull QMUIGroupListView groupListView) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.groupListView = groupListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so it can supply layout params, even though attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_gateway_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayInfoBinding bind(@NonNull View rootView) {
    int id;
    // If btnDel is missing, groupListView is not searched and the error names btnDel.
    missingId: {
      id = R.id.btnDel;
      QMUIRoundButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a ConstraintLayout.
      return new ActivityGatewayInfoBinding((ConstraintLayout) rootView, btnDel, groupListView);
    }
    // The lookups above reach this point only via break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
