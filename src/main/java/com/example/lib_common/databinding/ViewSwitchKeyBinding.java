/*
 * Gives typed access to the view_switch_key layout. Its RelativeLayout root holds two plain Views,
 * an ImageView and a TextView, and the root is exposed a second time as swLayout. inflate passes
 * the inflated root to bind. bind checks five child ids in order and either returns the binding or
 * throws naming the first missing id.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class ViewSwitchKeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed only as View, so a caller must cast it to use anything beyond the View
   * API.
   */
  @NonNull
  public final View iconState;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView keyName;

  @NonNull
  public final View layoutMain;

  @NonNull
  public final View layoutState;

  /**
   * This is the same object that getRoot returns. bind fills it by casting rootView, not by
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout swLayout;

  private ViewSwitchKeyBinding(@NonNull RelativeLayout rootView, @NonNull View iconState,
      @NonNull ImageView imageView, @NonNull TextView keyName, @NonNull View layoutMain,
      @NonNull View layoutState, @NonNull RelativeLayout swLayout) {
    this.rootView = rootView;
    this.iconState = iconState;
    this.imageView = imageView;
    this.keyName = keyName;
    this.layoutMain = layoutMain;
    this.layoutState = layoutState;
    this.swLayout = swLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, and the later addView
    // keeps bind working on that root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_switch_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchKeyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The lookups run in field order, and id is overwritten before each one. After a break, the
      // message names the failing view, for example R.id.keyName when only keyName is absent.
      id = R.id.icon_state;
      View iconState = ViewBindings.findChildViewById(rootView, id);
      if (iconState == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.keyName;
      TextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      id = R.id.layout_main;
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_state;
      View layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so this step can never take the missing-view
      // path. The cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout swLayout = (RelativeLayout) rootView;

      return new ViewSwitchKeyBinding((RelativeLayout) rootView, iconState, imageView, keyName,
          layoutMain, layoutState, swLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
