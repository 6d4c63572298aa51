/*
 * Binds the time picker screen, a LinearLayout root with a QMUIRoundButton and two SuperTextView
 * rows. Both inflate overloads end in bind, which finds btn_save, stv_time and stv_week in that
 * order and returns a binding only when all three exist.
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

public final class ActivityCreateScenePickTimeWhenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvWeek;

  private ActivityCreateScenePickTimeWhenBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull SuperTextView stvTime,
      @NonNull SuperTextView stvWeek) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.stvTime = stvTime;
    this.stvWeek = stvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateScenePickTimeWhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScenePickTimeWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root. Passing
    // the parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_create_scene_pick_time_when, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScenePickTimeWhenBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to its id, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.stv_time;
      SuperTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.stv_week;
      SuperTextView stvWeek = ViewBindings.findChildViewById(rootView, id);
      if (stvWeek == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other view type.
      return new ActivityCreateScenePickTimeWhenBinding((LinearLayout) rootView, btnSave, stvTime,
          stvWeek);
    }
    // Yields a name of the form package:id/stv_week, which the exception carries so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
