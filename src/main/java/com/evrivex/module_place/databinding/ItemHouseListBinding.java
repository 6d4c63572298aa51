/*
 * Holds typed references to the root ConstraintLayout, an ImageView and three TextViews from the
 * item_house_list layout. The inflate overloads create the tree, optionally add it to a parent and
 * pass it to bind. bind checks the four children in a fixed order. It returns a binding only when
 * all four are present; otherwise it throws naming the first missing id.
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

public final class ItemHouseListBinding implements ViewBinding {
  /**
   * Unlike the activity bindings in this package, the root here is a ConstraintLayout, so bind
   * accepts only a tree rooted at one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDevCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  private ItemHouseListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvDevCount, @NonNull TextView tvName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDevCount = tvDevCount;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; with attachToParent true, the row
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is updated before each one; if only tv_name is
      // absent, the first two pass and the error names tv_name.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_dev_count;
      TextView tvDevCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDevCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows the four lookups, so a wrong root type shows up as
      // ClassCastException, not a missing-id error.
      return new ItemHouseListBinding((ConstraintLayout) rootView, ivArrow, tvDevCount, tvName,
          tvShare);
    }
    // Only a break reaches here; the failed id is expanded to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
