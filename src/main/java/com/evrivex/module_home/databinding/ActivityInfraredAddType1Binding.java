/*
 * Binds a LinearLayout root containing a RecyclerView and a SwipeRefreshLayout, both looked up by
 * id under the root. inflate builds the view tree from activity_infrared_add_type1 and hands it to
 * bind. bind can also be called on a view inflated elsewhere. It succeeds for any LinearLayout
 * root with both ids beneath it, because it checks nothing else.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityInfraredAddType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityInfraredAddType1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerDevice, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerDevice = recyclerDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAddType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAddType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout parameters apply. With false the inflater returns
    // the new root, and attachToParent true adds it afterwards.
    View root = inflater.inflate(R.layout.activity_infrared_add_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAddType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. A missing recycler_device breaks out first and
    // swipeRefreshLayout is never searched, so the error names recycler_device even when both are
    // absent.
    missingId: {
      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityInfraredAddType1Binding((LinearLayout) rootView, recyclerDevice,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
