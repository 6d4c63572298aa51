/*
 * Binds activity_create_scene_action3_device_loop: a save button, an action RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root. Inflation feeds bind, and bind is the only place
 * the ids are checked, so both overloads and direct callers get the same failure behaviour. The
 * save button is a QMUIRoundButton, found like any other view.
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

public final class ActivityCreateSceneAction3DeviceLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final RecyclerView recyclerAction;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityCreateSceneAction3DeviceLoopBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull RecyclerView recyclerAction,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerAction = recyclerAction;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneAction3DeviceLoopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the flag alone decides attachment. Passing true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityCreateSceneAction3DeviceLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_scene_action3_device_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in the order btn_save, recycler_action, refreshLayout. The binding is built
   * only when all three return a view.
   */
  @NonNull
  public static ActivityCreateSceneAction3DeviceLoopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      // A view under btn_save that is not a QMUIRoundButton throws ClassCastException on this
      // assignment rather than reaching the null check.
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recycler_action;
      RecyclerView recyclerAction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAction == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCreateSceneAction3DeviceLoopBinding((LinearLayout) rootView, btnSave,
          recyclerAction, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
