/*
 * Holds typed references to the root QMUIRelativeLayout and two TextViews from the item_house_type
 * layout. The root is also exposed as a separate field. The inflate overloads build the tree and
 * pass it to bind. bind checks hintInfo, then casts the root, then checks title, and throws naming
 * the first missing id.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_place.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemHouseTypeBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView hintInfo;

  /**
   * Refers to the same object as rootView, so item and getRoot() return one layout and a change
   * made through either shows in both.
   */
  @NonNull
  public final QMUIRelativeLayout item;

  @NonNull
  public final TextView title;

  private ItemHouseTypeBinding(@NonNull QMUIRelativeLayout rootView, @NonNull TextView hintInfo,
      @NonNull QMUIRelativeLayout item, @NonNull TextView title) {
    this.rootView = rootView;
    this.hintInfo = hintInfo;
    this.item = item;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked before the root cast, so a missing hintInfo is reported by name even if the root
      // has the wrong type.
      id = R.id.hintInfo;
      TextView hintInfo = ViewBindings.findChildViewById(rootView, id);
      if (hintInfo == null) {
        break missingId;
      }

      // The root layout itself is the "item" view.
      QMUIRelativeLayout item = (QMUIRelativeLayout) rootView;

      // The cast above runs once hintInfo is found, so a root of another type fails with
      // ClassCastException before title is checked.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHouseTypeBinding((QMUIRelativeLayout) rootView, hintInfo, item, title);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
