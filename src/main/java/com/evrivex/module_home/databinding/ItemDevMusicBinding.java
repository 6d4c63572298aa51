/*
 * Binds the item_dev_music layout: a root ConstraintLayout, five labelled views, a Switch named
 * swKey and three Buttons, swKeyRight, swKeyStop and swKeyleft. Both inflate overloads end in
 * bind. bind locates the nine children by ID one after another and constructs the binding only
 * when all of them exist, throwing otherwise.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemDevMusicBinding implements ViewBinding {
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
  public final Switch swKey;

  @NonNull
  public final Button swKeyRight;

  @NonNull
  public final Button swKeyStop;

  /**
   * swKeyleft keeps its lowercase l because the field mirrors the layout ID R.id.swKeyleft.
   */
  @NonNull
  public final Button swKeyleft;

  private ItemDevMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull RoundStateView deviceStateIcon, @NonNull TextView deviceStateText,
      @NonNull ImageView image, @NonNull TextView roomName, @NonNull Switch swKey,
      @NonNull Button swKeyRight, @NonNull Button swKeyStop, @NonNull Button swKeyleft) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateText = deviceStateText;
    this.image = image;
    this.roomName = roomName;
    this.swKey = swKey;
    this.swKeyRight = swKeyRight;
    this.swKeyStop = swKeyStop;
    this.swKeyleft = swKeyleft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the caller must add the root to a container
   * if it is to be shown.
   */
  @NonNull
  public static ItemDevMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate hands back the item root rather than parent, which is what
    // bind needs. addView below does the attaching when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dev_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast checks this only after all nine lookups
   * pass, so missing children are reported first.
   */
  @NonNull
  public static ItemDevMusicBinding bind(@NonNull View rootView) {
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

      // swKey is typed as a Switch while the three keys after it are Buttons. A view of the wrong
      // class under any of these IDs throws ClassCastException at the assignment instead of
      // reaching the missing-view path.
      id = R.id.swKey;
      Switch swKey = ViewBindings.findChildViewById(rootView, id);
      if (swKey == null) {
        break missingId;
      }

      id = R.id.swKeyRight;
      Button swKeyRight = ViewBindings.findChildViewById(rootView, id);
      if (swKeyRight == null) {
        break missingId;
      }

      id = R.id.swKeyStop;
      Button swKeyStop = ViewBindings.findChildViewById(rootView, id);
      if (swKeyStop == null) {
        break missingId;
      }

      id = R.id.swKeyleft;
      Button swKeyleft = ViewBindings.findChildViewById(rootView, id);
      if (swKeyleft == null) {
        break missingId;
      }

      // All nine references are non-null here, matching the @NonNull fields.
      return new ItemDevMusicBinding((ConstraintLayout) rootView, deviceName, deviceStateIcon,
          deviceStateText, image, roomName, swKey, swKeyRight, swKeyStop, swKeyleft);
    }
    // Example: a layout lacking only swKeyStop passes the first seven checks and breaks with id
    // set to R.id.swKeyStop, so the message ends in id/swKeyStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
