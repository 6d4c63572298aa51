/*
 * Binds the item_dev_universal layout, which has only the five views that every item binding here
 * also exposes: deviceName, deviceStateIcon, deviceStateText, image and roomName, under a root
 * ConstraintLayout. inflate builds the tree and passes it to bind, which finds each child by ID
 * and constructs the binding only when all five exist.
 */
package com.evrivex.module_home.databinding;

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

import com.example.lib_common.widget.item.RoundStateView;
import com.evrivex.module_home.R;

public final class ItemDevUniversalBinding implements ViewBinding {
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

  /**
   * Private, so bind is the single entry point that can create an instance.
   */
  private ItemDevUniversalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull TextView roomName) {
    this.rootView = rootView;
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
   * Forwards with a null parent and attachToParent false, returning a detached view tree.
   */
  @NonNull
  public static ItemDevUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because attachToRoot is false. addView then attaches
    // it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dev_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast runs after the five lookups, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static ItemDevUniversalBinding bind(@NonNull View rootView) {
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

      // Reached only when none of the five lookups broke out.
      return new ItemDevUniversalBinding((ConstraintLayout) rootView, deviceName, deviceStateIcon,
          deviceStateText, image, roomName);
    }
    // With, say, image and roomName both missing, the break happens at image, so the message names
    // image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
