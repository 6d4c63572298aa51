/*
 * Binds the activity_personal_info layout, whose LinearLayout root holds a QMUIGroupListView, a
 * WxItem2 item and a QMUIRoundButton. inflate creates the tree and hands its root to bind. bind
 * finds the three children by ID, in a fixed order, and stores them in final public fields. The
 * first missing ID stops binding with a NullPointerException that carries its resource name. The
 * root must be a LinearLayout for the final cast to succeed.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.item.WxItem2;
import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final WxItem2 itemImg;

  @NonNull
  public final QMUIRoundButton perOutLogin;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIGroupListView groupListView, @NonNull WxItem2 itemImg,
      @NonNull QMUIRoundButton perOutLogin) {
    this.rootView = rootView;
    this.groupListView = groupListView;
    this.itemImg = itemImg;
    this.perOutLogin = perOutLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching layout params even though attaching is
    // deferred. attachToParent set to true requires that parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order is groupListView, then item_img, then per_out_login. For example, if item_img
      // and per_out_login are both absent, the message names item_img.
      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.item_img;
      WxItem2 itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.per_out_login;
      QMUIRoundButton perOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (perOutLogin == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, groupListView, itemImg,
          perOutLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
