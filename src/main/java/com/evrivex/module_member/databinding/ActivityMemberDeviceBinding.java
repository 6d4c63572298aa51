/*
 * Wraps three views of activity_member_device under its LinearLayout root: the save button, the
 * RecyclerView and the SwipeRefreshLayout. Instances come only from bind, which requires all three
 * ids to be present.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The views of activity_member_device: the device list by region and the save button.
 */
public final class ActivityMemberDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMemberDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached, and the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the view that bind
    // receives.
    View root = inflater.inflate(R.layout.activity_member_device, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if a view is missing, naming the first absent id.
   */
  @NonNull
  public static ActivityMemberDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Checks btn_save, then recyclerView, then swipeRefreshLayout. The first one missing stays in
    // id when the block is left.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views exist, and a root of any other type fails the cast.
      return new ActivityMemberDeviceBinding((LinearLayout) rootView, btnSave, recyclerView, swipeRefreshLayout);
    }
    // The resource name, such as com.evrivex.module_member:id/btn_save, identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
