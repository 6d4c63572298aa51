/*
 * Holds typed references to the views of the item_dev_induction_value layout: the root
 * ConstraintLayout plus ten required children, five of them value TextViews. Both inflate
 * overloads create the view tree and pass it to bind. bind finds every child by resource ID before
 * the private constructor runs, so a finished instance holds no null view, and a layout missing
 * any child fails with an exception.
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

public final class ItemDevInductionValueBinding implements ViewBinding {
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
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  private ItemDevInductionValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceName, @NonNull RoundStateView deviceStateIcon,
      @NonNull TextView deviceStateText, @NonNull ImageView image, @NonNull TextView roomName,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateText = deviceStateText;
    this.image = image;
    this.roomName = roomName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and attachToParent false, so the root gets no layout params
   * from a parent and is left detached.
   */
  @NonNull
  public static ItemDevInductionValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevInductionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root rather than the parent.
    // The parent is still passed so the root's layout attributes resolve against it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_dev_induction_value, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but that cast comes only after all ten lookups. A root of
   * another type whose children are all present therefore fails with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public static ItemDevInductionValueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. With
      // tv_value2 and tv_value5 both absent, for instance, only tv_value2 is reported, since the
      // checks run in this order.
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

      // Layout IDs here use underscores while the fields do not, so tv_value1 maps to tvValue1.
      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      return new ItemDevInductionValueBinding((ConstraintLayout) rootView, deviceName,
          deviceStateIcon, deviceStateText, image, roomName, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5);
    }
    // Only reached through a break. The numeric ID left in id becomes its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
