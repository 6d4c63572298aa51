/*
 * Binds the item_dev_sw1 layout, whose root ConstraintLayout holds five labelled views and one
 * Switch, swKey1. inflate creates the tree and forwards it to bind, which looks up the six
 * children in order and builds the binding only when every one is present.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.item.RoundStateView;
import com.evrivex.module_home.R;

public final class ItemDevSw1Binding implements ViewBinding {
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
  public final Switch swKey1;

  /**
   * Private, reached only from bind after all six views are found.
   */
  private ItemDevSw1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull TextView roomName, @NonNull Switch swKey1) {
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
   * Inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ItemDevSw1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevSw1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the item root. When attachToParent is
    // true the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_dev_sw1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevSw1Binding bind(@NonNull View rootView) {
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

      // swKey1 is a Switch here, though ItemDevInfraredBinding reads a view with the same ID name
      // as a Button. Each binding casts to its own type, and a mismatch throws ClassCastException.
      id = R.id.swKey1;
      Switch swKey1 = ViewBindings.findChildViewById(rootView, id);
      if (swKey1 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is only detected
      // after all children are found.
      return new ItemDevSw1Binding((ConstraintLayout) rootView, deviceName, deviceStateIcon,
          deviceStateText, image, roomName, swKey1);
    }
    // id holds the ID set before the lookup that returned null, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
