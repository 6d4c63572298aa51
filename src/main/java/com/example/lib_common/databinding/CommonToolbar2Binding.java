/*
 * Holds the views of the common_toolbar2 layout, whose root is an AppBarLayout, in final fields so
 * callers can reach them without repeated lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind casts the root, looks up five child views by ID in a fixed order and
 * creates the instance through the private constructor. If any child is absent, bind throws with
 * the name of the first missing ID, so an instance that is returned holds no null view.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class CommonToolbar2Binding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same object as appbar, because bind passes the one
   * root view for both parameters.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final QMUIAlphaImageButton btnRightMenu;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final QMUIAlphaTextView tvRightMenu;

  private CommonToolbar2Binding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull QMUIAlphaImageButton btnRightMenu, @NonNull RelativeLayout llTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull QMUIAlphaTextView tvRightMenu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRightMenu = btnRightMenu;
    this.llTitle = llTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvRightMenu = tvRightMenu;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attaching is done by hand afterwards so bind still receives the AppBarLayout.
    View root = inflater.inflate(R.layout.common_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbar2Binding bind(@NonNull View rootView) {
    // The root is cast rather than looked up because findChildViewById searches only the root's
    // children, never the root itself; a root of another type throws ClassCastException here,
    // before any lookup.
    AppBarLayout appbar = (AppBarLayout) rootView;

    // id keeps the last ID tried, so after a break it names the first view missing in lookup
    // order.
    int id;
    missingId: {
      id = R.id.btn_right_menu;
      QMUIAlphaImageButton btnRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnRightMenu == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      QMUIAlphaTextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      return new CommonToolbar2Binding((AppBarLayout) rootView, appbar, btnRightMenu, llTitle,
          title, toolbar, tvRightMenu);
    }
    // Example: if ll_title is absent, id still holds R.id.ll_title and the message ends with that
    // resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
