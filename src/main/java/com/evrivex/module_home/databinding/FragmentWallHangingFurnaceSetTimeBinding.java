/*
 * Binds the fragment_wall_hanging_furnace_set_time layout. inflate builds the view tree and passes
 * it to bind, which finds the checkbox, the ll_sure row and the RecyclerView under the root and
 * wraps them together with the root LinearLayout. A missing view makes bind throw
 * NullPointerException naming the first absent ID, and a root that is not a LinearLayout fails the
 * cast in bind.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class FragmentWallHangingFurnaceSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWallHangingFurnaceSetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout llSure,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llSure = llSure;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallHangingFurnaceSetTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallHangingFurnaceSetTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wall_hanging_furnace_set_time, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through inflate, keeps the tree passed to bind the layout's
      // own root and not the parent, which is what inflate would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallHangingFurnaceSetTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order checkbox, ll_sure, recyclerView. If both of the first two were
    // absent, the message names checkbox, since id still holds its ID at the break.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWallHangingFurnaceSetTimeBinding((LinearLayout) rootView, checkbox, llSure,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
