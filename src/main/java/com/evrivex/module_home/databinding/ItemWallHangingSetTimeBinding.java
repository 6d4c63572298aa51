/*
 * Binds the item_wall_hanging_set_time layout to its root LinearLayout and the ll_time and tv_time
 * children. inflate creates the tree, and bind checks that both children exist before building the
 * instance through the private constructor.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ItemWallHangingSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  private ItemWallHangingSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallHangingSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params, so sizes declared on
    // the root element are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallHangingSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wall_hanging_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallHangingSetTimeBinding bind(@NonNull View rootView) {
    int id;
    // If ll_time is absent, the break fires with id still holding its ID, so tv_time is never
    // checked and the exception names ll_time. The name comes from getResourceName, in
    // package:type/entry form.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWallHangingSetTimeBinding((LinearLayout) rootView, llTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
