/*
 * Wraps the item_member_device_list_item layout: a ConstraintLayout root holding two ImageViews,
 * iv_check and iv_icon, and two TextViews, tv_device_name and tv_sn. inflate builds the view tree
 * and passes it to bind. bind finds the four children in that order and returns them with the
 * root. A missing id stops bind with a NullPointerException naming that id, and a root of another
 * type fails the cast with ClassCastException.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;

public final class ItemMemberDeviceListItemBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSn;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ItemMemberDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; addView below attaches, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_member_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // If iv_check and iv_icon are found but tv_device_name is not, id holds R.id.tv_device_name at
    // the break, and tv_sn is never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // The cast here requires the bound root to be a ConstraintLayout.
      return new ItemMemberDeviceListItemBinding((ConstraintLayout) rootView, ivCheck, ivIcon,
          tvDeviceName, tvSn);
    }
    // Resolves the failing id through the root's Resources, giving a name such as one ending in
    // id/tv_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
