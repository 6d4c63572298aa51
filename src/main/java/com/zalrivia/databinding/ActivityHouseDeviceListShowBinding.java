/*
 * Binds the house device list layout: a RelativeLayout root with a bottom bar, a cart image and
 * count text, a QMUIRoundButton, two RecyclerViews, a type image and an included toolbar. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks eight ids in order;
 * for the toolbar it wraps the found view in a CommonToolbarBinding before constructing this
 * binding. Callers reach the toolbar's views through that nested binding, because this class has
 * no View field for it.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.databinding.CommonToolbarBinding;
import com.zalrivia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityHouseDeviceListShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout houseDeviceListBottomRl;

  @NonNull
  public final ImageView houseDeviceListCartIv;

  @NonNull
  public final TextView houseDeviceListCartNumberTv;

  @NonNull
  public final QMUIRoundButton houseDeviceListConfrimBtn;

  @NonNull
  public final RecyclerView houseDeviceListRv;

  @NonNull
  public final ImageView houseDeviceListTypeIv;

  @NonNull
  public final RecyclerView houseDeviceListTypeRv;

  /**
   * Holds a nested binding, not a View. The included toolbar's own views are reached through it,
   * and its root is the view found under house_device_list_type_title.
   */
  @NonNull
  public final CommonToolbarBinding houseDeviceListTypeTitle;

  private ActivityHouseDeviceListShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout houseDeviceListBottomRl, @NonNull ImageView houseDeviceListCartIv,
      @NonNull TextView houseDeviceListCartNumberTv,
      @NonNull QMUIRoundButton houseDeviceListConfrimBtn, @NonNull RecyclerView houseDeviceListRv,
      @NonNull ImageView houseDeviceListTypeIv, @NonNull RecyclerView houseDeviceListTypeRv,
      @NonNull CommonToolbarBinding houseDeviceListTypeTitle) {
    this.rootView = rootView;
    this.houseDeviceListBottomRl = houseDeviceListBottomRl;
    this.houseDeviceListCartIv = houseDeviceListCartIv;
    this.houseDeviceListCartNumberTv = houseDeviceListCartNumberTv;
    this.houseDeviceListConfrimBtn = houseDeviceListConfrimBtn;
    this.houseDeviceListRv = houseDeviceListRv;
    this.houseDeviceListTypeIv = houseDeviceListTypeIv;
    this.houseDeviceListTypeRv = houseDeviceListTypeRv;
    this.houseDeviceListTypeTitle = houseDeviceListTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDeviceListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDeviceListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root that bind needs.
    // attachToParent is applied by the addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_house_device_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDeviceListShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order. With the cart views present but house_device_list_confrim_btn
    // absent, id is left at that button, and the two lists, the type image and the toolbar are
    // never searched.
    missingId: {
      id = R.id.house_device_list_bottom_rl;
      RelativeLayout houseDeviceListBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListBottomRl == null) {
        break missingId;
      }

      id = R.id.house_device_list_cart_iv;
      ImageView houseDeviceListCartIv = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListCartIv == null) {
        break missingId;
      }

      id = R.id.house_device_list_cart_number_tv;
      TextView houseDeviceListCartNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListCartNumberTv == null) {
        break missingId;
      }

      id = R.id.house_device_list_confrim_btn;
      QMUIRoundButton houseDeviceListConfrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListConfrimBtn == null) {
        break missingId;
      }

      id = R.id.house_device_list_rv;
      RecyclerView houseDeviceListRv = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListRv == null) {
        break missingId;
      }

      id = R.id.house_device_list_type_iv;
      ImageView houseDeviceListTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListTypeIv == null) {
        break missingId;
      }

      id = R.id.house_device_list_type_rv;
      RecyclerView houseDeviceListTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListTypeRv == null) {
        break missingId;
      }

      id = R.id.house_device_list_type_title;
      // Looked up as a plain View because the field's type is the included layout's binding, not a
      // widget class.
      View houseDeviceListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseDeviceListTypeTitle == null) {
        break missingId;
      }
      // Runs only once the include's root has been found. Any exception thrown inside
      // CommonToolbarBinding.bind propagates from here instead of going through the missing-id
      // message below.
      CommonToolbarBinding binding_houseDeviceListTypeTitle = CommonToolbarBinding.bind(houseDeviceListTypeTitle);

      return new ActivityHouseDeviceListShowBinding((RelativeLayout) rootView,
          houseDeviceListBottomRl, houseDeviceListCartIv, houseDeviceListCartNumberTv,
          houseDeviceListConfrimBtn, houseDeviceListRv, houseDeviceListTypeIv,
          houseDeviceListTypeRv, binding_houseDeviceListTypeTitle);
    }
    // For example, a missing toolbar include breaks with id at house_device_list_type_title, so
    // the message ends in id/house_device_list_type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
