/*
 * Holds typed references to the root LinearLayout and the fourteen child views of the
 * activity_place_info layout, so callers reach each view through a field instead of searching by
 * id. The two inflate overloads build the view tree and hand it to bind, or a caller can pass an
 * existing tree to bind directly. bind looks up every required child by id in a fixed order. It
 * then either builds the binding from all of them or throws, naming the first id it could not
 * find.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.evrivex.module_place.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityPlaceInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the view it was given, so
   * that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from a view that bind has
   * already checked, so none is null on an existing instance.
   */
  @NonNull
  public final QMUIRoundButton btnDel;

  @NonNull
  public final SuperTextView stvDeviceLinkage;

  @NonNull
  public final SuperTextView stvDeviceNum;

  @NonNull
  public final SuperTextView stvGateway;

  @NonNull
  public final SuperTextView stvGive;

  @NonNull
  public final SuperTextView stvMember;

  @NonNull
  public final SuperTextView stvPlaceAddress;

  @NonNull
  public final SuperTextView stvPlaceFloor;

  @NonNull
  public final SuperTextView stvPlaceName;

  @NonNull
  public final SuperTextView stvPlacePosition;

  @NonNull
  public final SuperTextView stvPlaceType;

  @NonNull
  public final SuperTextView stvRegion;

  @NonNull
  public final SuperTextView stvTimingList;

  @NonNull
  public final SuperTextView stvWallpaper;

  /**
   * Private, so instances come only from bind, which passes views in parameter order; swapping two
   * SuperTextView arguments would still compile but bind the wrong rows.
   */
  private ActivityPlaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnDel, @NonNull SuperTextView stvDeviceLinkage,
      @NonNull SuperTextView stvDeviceNum, @NonNull SuperTextView stvGateway,
      @NonNull SuperTextView stvGive, @NonNull SuperTextView stvMember,
      @NonNull SuperTextView stvPlaceAddress, @NonNull SuperTextView stvPlaceFloor,
      @NonNull SuperTextView stvPlaceName, @NonNull SuperTextView stvPlacePosition,
      @NonNull SuperTextView stvPlaceType, @NonNull SuperTextView stvRegion,
      @NonNull SuperTextView stvTimingList, @NonNull SuperTextView stvWallpaper) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.stvDeviceLinkage = stvDeviceLinkage;
    this.stvDeviceNum = stvDeviceNum;
    this.stvGateway = stvGateway;
    this.stvGive = stvGive;
    this.stvMember = stvMember;
    this.stvPlaceAddress = stvPlaceAddress;
    this.stvPlaceFloor = stvPlaceFloor;
    this.stvPlaceName = stvPlaceName;
    this.stvPlacePosition = stvPlacePosition;
    this.stvPlaceType = stvPlaceType;
    this.stvRegion = stvRegion;
    this.stvTimingList = stvTimingList;
    this.stvWallpaper = stvWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while a given parent still shapes the root's layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_place_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed: if only stv_gateway is absent, three lookups pass, id stays at R.id.stv_gateway,
      // and the message names that resource.
      id = R.id.btn_del;
      // Lookups search beneath rootView in the order written, so when several views are missing
      // only the first in this order is reported.
      QMUIRoundButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.stv_device_linkage;
      SuperTextView stvDeviceLinkage = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceLinkage == null) {
        break missingId;
      }

      id = R.id.stv_device_num;
      SuperTextView stvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceNum == null) {
        break missingId;
      }

      id = R.id.stv_gateway;
      SuperTextView stvGateway = ViewBindings.findChildViewById(rootView, id);
      if (stvGateway == null) {
        break missingId;
      }

      id = R.id.stv_give;
      SuperTextView stvGive = ViewBindings.findChildViewById(rootView, id);
      if (stvGive == null) {
        break missingId;
      }

      id = R.id.stv_member;
      SuperTextView stvMember = ViewBindings.findChildViewById(rootView, id);
      if (stvMember == null) {
        break missingId;
      }

      id = R.id.stv_place_address;
      SuperTextView stvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (stvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.stv_place_floor;
      SuperTextView stvPlaceFloor = ViewBindings.findChildViewById(rootView, id);
      if (stvPlaceFloor == null) {
        break missingId;
      }

      id = R.id.stv_place_name;
      SuperTextView stvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (stvPlaceName == null) {
        break missingId;
      }

      id = R.id.stv_place_position;
      SuperTextView stvPlacePosition = ViewBindings.findChildViewById(rootView, id);
      if (stvPlacePosition == null) {
        break missingId;
      }

      id = R.id.stv_place_type;
      SuperTextView stvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (stvPlaceType == null) {
        break missingId;
      }

      id = R.id.stv_region;
      SuperTextView stvRegion = ViewBindings.findChildViewById(rootView, id);
      if (stvRegion == null) {
        break missingId;
      }

      id = R.id.stv_timing_list;
      SuperTextView stvTimingList = ViewBindings.findChildViewById(rootView, id);
      if (stvTimingList == null) {
        break missingId;
      }

      id = R.id.stv_wallpaper;
      SuperTextView stvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (stvWallpaper == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a tree with the right children
      // but a different root type fails with ClassCastException instead.
      return new ActivityPlaceInfoBinding((LinearLayout) rootView, btnDel, stvDeviceLinkage,
          stvDeviceNum, stvGateway, stvGive, stvMember, stvPlaceAddress, stvPlaceFloor,
          stvPlaceName, stvPlacePosition, stvPlaceType, stvRegion, stvTimingList, stvWallpaper);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
