/*
 * Binds the item_region_list_name layout, whose ConstraintLayout root holds two arrow icons,
 * delete, drag and edit menu icons, and name and device count text views. inflate builds the tree
 * and then defers to bind. bind resolves all seven children and constructs the binding only when
 * each is present; otherwise it throws, naming the first absent id. The fields are final, so one
 * instance matches exactly one inflated view tree.
 */
package com.evrivex.module_place.databinding;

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

import com.evrivex.module_place.R;

public final class ItemRegionListNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivMenuDelete;

  @NonNull
  public final ImageView ivMenuDrag;

  @NonNull
  public final ImageView ivMenuEdit;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvName;

  private ItemRegionListNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivMenuDelete, @NonNull ImageView ivMenuDrag,
      @NonNull ImageView ivMenuEdit, @NonNull TextView tvDeviceNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowRight = ivArrowRight;
    this.ivMenuDelete = ivMenuDelete;
    this.ivMenuDrag = ivMenuDrag;
    this.ivMenuEdit = ivMenuEdit;
    this.tvDeviceNum = tvDeviceNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionListNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must pass
   * the container.
   */
  @NonNull
  public static ItemRegionListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_list_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in declaration order, so when several views are missing only the first,
   * starting from iv_arrow_down, is reported. Reordering the checks changes which name the error
   * shows.
   */
  @NonNull
  public static ItemRegionListNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_menu_delete;
      ImageView ivMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDelete == null) {
        break missingId;
      }

      id = R.id.iv_menu_drag;
      ImageView ivMenuDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDrag == null) {
        break missingId;
      }

      id = R.id.iv_menu_edit;
      ImageView ivMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuEdit == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding a view of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ItemRegionListNameBinding((ConstraintLayout) rootView, ivArrowDown, ivArrowRight,
          ivMenuDelete, ivMenuDrag, ivMenuEdit, tvDeviceNum, tvName);
    }
    // id still holds the failing lookup's value because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
