/*
 * Binds the item_dev_sw2 layout: a root ConstraintLayout with two Buttons, btnKey1 and btnKey2,
 * plus five labelled views. Both inflate overloads delegate to bind, which resolves the seven
 * children by ID and creates the binding only once every lookup succeeds.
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

public final class ItemDevSw2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKey1;

  @NonNull
  public final Button btnKey2;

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

  /**
   * Stores the views exactly as bind found them. The constructor is private, so no instance can
   * exist with a missing view.
   */
  private ItemDevSw2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnKey1,
      @NonNull Button btnKey2, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.btnKey1 = btnKey1;
    this.btnKey2 = btnKey2;
    this.deviceName = deviceName;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateText = deviceStateText;
    this.image = image;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller places getRoot into a container.
   */
  @NonNull
  public static ItemDevSw2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevSw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the item root, and the parent only shapes layout params.
    // addView attaches the root when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.item_dev_sw2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemDevSw2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Here the two buttons are checked first, before deviceName, so a layout missing both
      // btnKey2 and deviceName reports btnKey2.
      id = R.id.btnKey1;
      Button btnKey1 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey1 == null) {
        break missingId;
      }

      id = R.id.btnKey2;
      Button btnKey2 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey2 == null) {
        break missingId;
      }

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

      // Seven lookups have passed here; the cast of rootView is the last step that can still fail.
      return new ItemDevSw2Binding((ConstraintLayout) rootView, btnKey1, btnKey2, deviceName,
          deviceStateIcon, deviceStateText, image, roomName);
    }
    // The resource name of the failed ID becomes the message, for example one ending in id/btnKey1
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
