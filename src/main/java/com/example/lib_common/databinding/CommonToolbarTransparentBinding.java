/*
 * Holds the views of the common_toolbar_transparent layout, an AppBarLayout root with a back
 * button, one right image button, a right text button, a title and a subtitle. The inflate
 * overloads build the layout and delegate to bind, which looks up six children in a fixed order,
 * stops at the first absent one and throws with its resource name. Otherwise it passes every view,
 * plus the root in two roles, to the private constructor, so each field of a returned instance is
 * set.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class CommonToolbarTransparentBinding implements ViewBinding {
  /**
   * Returned by getRoot; same reference as appbar.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Must be a QMUIAlphaImageButton in the layout, since the found view is assigned to that type in
   * bind.
   */
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnRightMenu;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUIAlphaTextView tvRightMenu;

  private CommonToolbarTransparentBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull QMUIAlphaImageButton btnBack,
      @NonNull QMUIAlphaImageButton btnRightMenu, @NonNull RelativeLayout llTitle,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull QMUIAlphaTextView tvRightMenu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnRightMenu = btnRightMenu;
    this.llTitle = llTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.tvRightMenu = tvRightMenu;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root, not parent; had it been true the
    // result would be the parent and the cast in bind would not see the AppBarLayout.
    View root = inflater.inflate(R.layout.common_toolbar_transparent, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the AppBarLayout that bind expects; a
      // null parent here would fail on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarTransparentBinding bind(@NonNull View rootView) {
    // findChildViewById skips the root, so the root's own view is obtained by casting; a
    // non-AppBarLayout root fails here with ClassCastException.
    AppBarLayout appbar = (AppBarLayout) rootView;

    // Assigned before each lookup so that, after any break, it holds exactly the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_back;
      QMUIAlphaImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      // Checked before title, so a layout lacking both subTitle and title reports subTitle.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      QMUIAlphaTextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      return new CommonToolbarTransparentBinding((AppBarLayout) rootView, appbar, btnBack,
          btnRightMenu, llTitle, subTitle, title, tvRightMenu);
    }
    // Only reachable through a break; the resource name makes the error identify the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
