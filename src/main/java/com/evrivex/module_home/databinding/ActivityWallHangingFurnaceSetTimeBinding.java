/*
 * Binds the activity_wall_hanging_furnace_set_time layout to typed fields. inflate creates the
 * view tree and passes it to bind, which looks up each of the five required children by ID and
 * builds the instance through the private constructor. The layout's root must be a LinearLayout,
 * and every child must be present, or bind throws. Callers keep the returned object, read its
 * public final fields and use getRoot as the content view.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrivex.module_home.R;

public final class ActivityWallHangingFurnaceSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpage;

  private ActivityWallHangingFurnaceSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llBack, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.llBack = llBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallHangingFurnaceSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallHangingFurnaceSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done
    // separately below. attachToParent must be false when parent is null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_wall_hanging_furnace_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallHangingFurnaceSetTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. When a view is absent, the break therefore leaves id
    // naming the first missing view, and the exception message reports that name.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWallHangingFurnaceSetTimeBinding((LinearLayout) rootView, ivSwitch, llBack,
          tabLayout, tvTitle, viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
