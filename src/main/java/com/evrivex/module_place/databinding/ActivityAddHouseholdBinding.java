/*
 * Binds activity_add_household to typed view fields. inflate builds the view tree, and bind looks
 * up the submit button, the group list and the switch in that order, then wraps them with the
 * root. A missing view makes bind throw with the first missing id, so a binding never holds a null
 * field.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_place.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views of activity_add_household: the place rows, the "default place" switch and the submit button.
 */
public final class ActivityAddHouseholdBinding implements ViewBinding {
  /**
   * bind casts its root to LinearLayout, so a layout whose top element is another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final Switch swAddDefault;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private ActivityAddHouseholdBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit,
      @NonNull QMUIGroupListView groupListView,
      @NonNull Switch swAddDefault) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.groupListView = groupListView;
    this.swAddDefault = swAddDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the layout's own root as
    // the result; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_add_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHouseholdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported; if btn_submit and sw_add_default are both
      // missing, the message names btn_submit.
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.sw_add_default;
      // The found view is assigned as android.widget.Switch, so a layout element of another class
      // throws ClassCastException here.
      Switch swAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (swAddDefault == null) {
        break missingId;
      }

      return new ActivityAddHouseholdBinding((LinearLayout) rootView, btnSubmit, groupListView, swAddDefault);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
