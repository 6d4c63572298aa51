/*
 * Holds typed references to the root ConstraintLayout, an icon ImageView and three TextViews from
 * the item_place_linkage_list layout. The inflate overloads create the tree and pass it to bind.
 * bind looks up the four children in a fixed order. It builds the binding only if all are present;
 * otherwise it throws naming the first id it could not find.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_place.R;

public final class ItemPlaceLinkageListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class; a tree rooted at
   * any other view cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  private ItemPlaceLinkageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvAction, @NonNull TextView tvName,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceLinkageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceLinkageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root so the binding wraps the right view; the separate
    // attach step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_place_linkage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceLinkageListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that failed; if
      // only tv_region is absent, three lookups pass and the message names tv_region.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a wrong root type yields ClassCastException
      // rather than a missing-id message.
      return new ItemPlaceLinkageListBinding((ConstraintLayout) rootView, ivIcon, tvAction, tvName,
          tvRegion);
    }
    // Only a break leads here; getResourceName turns id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
