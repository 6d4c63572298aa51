/*
 * Binds the item_dev_infrared layout: a root ConstraintLayout with five labelled views and one
 * Button, swKey1. The inflate overloads build the view tree and hand it to bind, which resolves
 * all six children by ID and constructs the binding only when none is missing.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.item.RoundStateView;
import com.evrivex.module_home.R;

public final class ItemDevInfraredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RoundStateView deviceStateIcon;

  @NonNull
  public final TextView deviceStateText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final Button swKey1;

  private ItemDevInfraredBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull TextView roomName, @NonNull Button swKey1) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateText = deviceStateText;
    this.image = image;
    this.roomName = roomName;
    this.swKey1 = swKey1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the root without parent layout params.
   */
  @NonNull
  public static ItemDevInfraredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevInfraredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root itself. attachToParent then decides
    // whether it is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_dev_infrared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, and ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemDevInfraredBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceStateIcon;
      RoundStateView deviceStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateIcon == null) {
        break missingId;
      }

      id = R.id.deviceStateText;
      TextView deviceStateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // swKey1 is read as a Button. findChildViewById returns whatever type the assignment asks
      // for, so a view with this ID of another class would throw ClassCastException here rather
      // than take the missing-view path.
      id = R.id.swKey1;
      Button swKey1 = ViewBindings.findChildViewById(rootView, id);
      if (swKey1 == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, in the order checked above.
      return new ItemDevInfraredBinding((ConstraintLayout) rootView, deviceName, deviceStateIcon,
          deviceStateText, image, roomName, swKey1);
    }
    // id still holds the value set just before the failed lookup, so the message names that
    // child's resource. For example, it ends in id/roomName when only roomName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
