/*
 * Binds the item_dev_lamp layout, exposing its root ConstraintLayout and seven required children.
 * These are two RoundStateView instances, deviceStateIcon and lampStateIcon, a Switch named swKey,
 * an ImageView and three TextViews. Inflation goes through bind, which checks every child in a
 * fixed order and builds the binding only if all are found.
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

public final class ItemDevLampBinding implements ViewBinding {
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
  public final RoundStateView lampStateIcon;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final Switch swKey;

  /**
   * Private; bind passes the views it has already checked, and each is stored once in a final
   * field.
   */
  private ItemDevLampBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull RoundStateView lampStateIcon, @NonNull TextView roomName,
      @NonNull Switch swKey) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateText = deviceStateText;
    this.image = image;
    this.lampStateIcon = lampStateIcon;
    this.roomName = roomName;
    this.swKey = swKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemDevLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attachToRoot false makes inflate return
    // the item root itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dev_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first child that cannot be found. It fails with ClassCastException if every child
   * is present but the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemDevLampBinding bind(@NonNull View rootView) {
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

      // lampStateIcon has the same type as deviceStateIcon. Each is found by its own ID, not by
      // type.
      id = R.id.lampStateIcon;
      RoundStateView lampStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lampStateIcon == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.swKey;
      Switch swKey = ViewBindings.findChildViewById(rootView, id);
      if (swKey == null) {
        break missingId;
      }

      return new ItemDevLampBinding((ConstraintLayout) rootView, deviceName, deviceStateIcon,
          deviceStateText, image, lampStateIcon, roomName, swKey);
    }
    // Resolves the last ID tried, the one whose lookup returned null, into its resource name. If
    // deviceName and swKey were both missing, the message would name deviceName, the first
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
