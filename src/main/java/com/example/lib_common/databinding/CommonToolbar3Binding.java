/*
 * Holds the views of the common_toolbar3 layout, whose AppBarLayout root wraps a
 * CollapsingToolbarLayout, in final fields. Either inflate overload creates the view tree and
 * hands its root to bind, the only path to the private constructor. bind checks six children in a
 * fixed order and either returns a fully filled instance or throws naming the first child it could
 * not find.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class CommonToolbar3Binding implements ViewBinding {
  /**
   * Same object as appbar; kept separately so getRoot can satisfy ViewBinding with the precise
   * AppBarLayout type.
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

  /**
   * Unlike the other toolbar bindings, this one requires a CollapsingToolbarLayout, so a layout
   * without R.id.toolbarLayout cannot be bound here.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final QMUIAlphaTextView tvRightMenu;

  private CommonToolbar3Binding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull QMUIAlphaImageButton btnRightMenu, @NonNull RelativeLayout llTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull QMUIAlphaTextView tvRightMenu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRightMenu = btnRightMenu;
    this.llTitle = llTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRightMenu = tvRightMenu;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbar3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root pick up layout params from
    // that parent, yet inflate still returns the layout root itself; addView then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.common_toolbar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbar3Binding bind(@NonNull View rootView) {
    // A cast, not a lookup, because the root is outside the search scope of findChildViewById; a
    // wrong root type fails here with ClassCastException.
    AppBarLayout appbar = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_right_menu;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException on assignment rather than with the missing-view message.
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

      // Checked after toolbar and before tv_right_menu; if both toolbar and toolbarLayout are
      // missing, the message names toolbar.
      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      QMUIAlphaTextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      return new CommonToolbar3Binding((AppBarLayout) rootView, appbar, btnRightMenu, llTitle,
          title, toolbar, toolbarLayout, tvRightMenu);
    }
    // Reached only through a break, so id is the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
