/*
 * Binds the device-edit layout for house details, whose RelativeLayout root holds a text view, a
 * QMUIRoundButton and a RecyclerView. The inflate overloads hand the inflated root to bind. bind
 * looks up the three ids in order and returns a binding holding all of them, or throws naming the
 * first id it could not find.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityHouseDetailsDeviceEditBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so any other root type fails with a ClassCastException
   * before the binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseDetailsDeviceEditAddTv;

  @NonNull
  public final QMUIRoundButton houseDetailsDeviceEditConfrimBtn;

  @NonNull
  public final RecyclerView houseDetailsDeviceEditRv;

  private ActivityHouseDetailsDeviceEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseDetailsDeviceEditAddTv,
      @NonNull QMUIRoundButton houseDetailsDeviceEditConfrimBtn,
      @NonNull RecyclerView houseDetailsDeviceEditRv) {
    this.rootView = rootView;
    this.houseDetailsDeviceEditAddTv = houseDetailsDeviceEditAddTv;
    this.houseDetailsDeviceEditConfrimBtn = houseDetailsDeviceEditConfrimBtn;
    this.houseDetailsDeviceEditRv = houseDetailsDeviceEditRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDetailsDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailsDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the root take layout params from the parent but
    // keeps the returned view as the layout root, which bind needs. Attaching happens next, and
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_house_details_device_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailsDeviceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. With the add text view present and the
    // button missing, the block breaks with id set to house_details_device_edit_confrim_btn, and
    // the RecyclerView is never searched.
    missingId: {
      id = R.id.house_details_device_edit_add_tv;
      TextView houseDetailsDeviceEditAddTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsDeviceEditAddTv == null) {
        break missingId;
      }

      id = R.id.house_details_device_edit_confrim_btn;
      QMUIRoundButton houseDetailsDeviceEditConfrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsDeviceEditConfrimBtn == null) {
        break missingId;
      }

      id = R.id.house_details_device_edit_rv;
      RecyclerView houseDetailsDeviceEditRv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsDeviceEditRv == null) {
        break missingId;
      }

      return new ActivityHouseDetailsDeviceEditBinding((RelativeLayout) rootView,
          houseDetailsDeviceEditAddTv, houseDetailsDeviceEditConfrimBtn, houseDetailsDeviceEditRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
