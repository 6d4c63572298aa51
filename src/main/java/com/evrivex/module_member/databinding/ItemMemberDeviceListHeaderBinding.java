/*
 * Wraps the item_member_device_list_header layout, whose root is a QMUIRoundFrameLayout holding an
 * ImageView iv_check and a TextView tv_region. bind finds both children by id and returns them
 * with the root. inflate builds the tree and calls bind, which throws NullPointerException naming
 * the first missing id.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class ItemMemberDeviceListHeaderBinding implements ViewBinding {
  /**
   * Typed as QMUIRoundFrameLayout, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns the rounded frame with no cast.
   */
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvRegion;

  private ItemMemberDeviceListHeaderBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout_* attributes are resolved against it. Attaching
    // stays a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_device_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDeviceListHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // iv_check is also an id in the device list item binding; each lookup is confined to its own
      // root, so each binding finds its own view.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIRoundFrameLayout, for example a root
      // from another layout.
      return new ItemMemberDeviceListHeaderBinding((QMUIRoundFrameLayout) rootView, ivCheck,
          tvRegion);
    }
    // The message gives the id in package:id/entry form, for example ending in id/tv_region when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
