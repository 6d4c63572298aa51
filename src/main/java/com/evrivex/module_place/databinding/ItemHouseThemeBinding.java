/*
 * Holds a typed reference to the root RelativeLayout and its single ImageView from the
 * item_house_theme layout. The inflate overloads build the tree and pass it to bind. bind either
 * returns the binding or throws naming the missing image id.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_place.R;

public final class ItemHouseThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  private ItemHouseThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's root comes back; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_house_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseThemeBinding bind(@NonNull View rootView) {
    // With one required view, the missing-id check is inline rather than in a labelled block, and
    // id never changes.
    int id = R.id.img;
    ImageView img = ViewBindings.findChildViewById(rootView, id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens after the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when img exists.
    return new ItemHouseThemeBinding((RelativeLayout) rootView, img);
  }
}
