/*
 * Binds the device parameter screen for scene creation, a LinearLayout root with a
 * QMUIRoundButton, a RecyclerView and a SwipeRefreshLayout. inflate routes through bind, which
 * checks btn_save, recycler_device and refreshLayout in that order and throws at the first missing
 * one. A returned binding therefore never has a null field.
 */
package com.evrivex.module_scene.databinding;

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

import com.evrivex.module_scene.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityCreateSceneDeviceParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityCreateSceneDeviceParamBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull RecyclerView recyclerDevice,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerDevice = recyclerDevice;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneDeviceParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneDeviceParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is this layout's root, not the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_scene_device_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSceneDeviceParamBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block by break and skips the constructor. id keeps the value set
    // just before that lookup.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three views were found at this point. The constructor is private, so bind is the only
      // way to get an instance.
      return new ActivityCreateSceneDeviceParamBinding((LinearLayout) rootView, btnSave,
          recyclerDevice, refreshLayout);
    }
    // The message is built from the resource name of the failed id. For example, it ends in
    // id/recycler_device when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
