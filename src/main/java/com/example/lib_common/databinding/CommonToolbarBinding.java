/*
 * Holds the views of the common_toolbar layout, an AppBarLayout root with a back button, two right
 * image buttons, a right text button, a title and a subtitle. Both inflate overloads create the
 * layout and pass its root to bind, which looks up seven children in declaration order and passes
 * them, with the root twice, to the private constructor. A successful bind leaves every field
 * non-null; a missing child stops the chain and raises NullPointerException naming that child.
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

public final class CommonToolbarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it refers to the same view as appbar.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Button fields are typed as QMUIAlphaImageButton, so the layout must use that class or a
   * subclass for these IDs or bind fails on assignment.
   */
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnRightMenu;

  @NonNull
  public final QMUIAlphaImageButton btnRightMenu2;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUIAlphaTextView tvRightMenu;

  private CommonToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull QMUIAlphaImageButton btnBack, @NonNull QMUIAlphaImageButton btnRightMenu,
      @NonNull QMUIAlphaImageButton btnRightMenu2, @NonNull RelativeLayout llTitle,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull QMUIAlphaTextView tvRightMenu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnRightMenu = btnRightMenu;
    this.btnRightMenu2 = btnRightMenu2;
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
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so root is the AppBarLayout itself and
    // not the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // The root cannot be found by findChildViewById, which looks only below the root, so it is
    // cast directly and reused for appbar.
    AppBarLayout appbar = (AppBarLayout) rootView;

    // Updated before each lookup so the error path can report which ID failed.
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

      // Example: with both btn_right_menu2 and subTitle missing, the break happens here and the
      // message names btn_right_menu2, since subTitle is never reached.
      id = R.id.btn_right_menu2;
      QMUIAlphaImageButton btnRightMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRightMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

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

      // The root is passed twice: once as the value getRoot returns and once as the public appbar
      // field.
      return new CommonToolbarBinding((AppBarLayout) rootView, appbar, btnBack, btnRightMenu,
          btnRightMenu2, llTitle, subTitle, title, tvRightMenu);
    }
    // getResourceName yields the package-qualified name; the NullPointerException carries it so a
    // layout and binding mismatch is easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
