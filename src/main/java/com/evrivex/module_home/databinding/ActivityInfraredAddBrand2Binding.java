/*
 * Gives typed access to the activity_infrared_add_brand2 layout, a LinearLayout root holding a
 * search EditText, a brand RecyclerView, a SwipeRefreshLayout and a QMUIAlphaTextView. The inflate
 * overloads build the tree and pass its root to bind. bind looks the four ids up in a fixed order
 * and passes the views to the private constructor, so a returned binding has every field set. The
 * first id it cannot find is reported by resource name in a NullPointerException.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ActivityInfraredAddBrand2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to et_search; tvSearchSearch is a separate view under tv_search_search, and the binding
   * only exposes both without linking them.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerBrand;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Exposed as the QMUI type itself, so its alpha-related methods need no cast; a view with this
   * id of another class fails with a ClassCastException at assignment in bind.
   */
  @NonNull
  public final QMUIAlphaTextView tvSearchSearch;

  private ActivityInfraredAddBrand2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerBrand,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull QMUIAlphaTextView tvSearchSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerBrand = recyclerBrand;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearchSearch = tvSearchSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAddBrand2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAddBrand2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching to it is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_infrared_add_brand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAddBrand2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by its resource name.
    int id;
    // Example: if et_search and recycler_brand are found but swipeRefreshLayout is not, id ends as
    // R.id.swipeRefreshLayout, tv_search_search is never checked, and the exception names
    // swipeRefreshLayout.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_brand;
      RecyclerView recyclerBrand = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrand == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_search;
      QMUIAlphaTextView tvSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all four views are found, so a root of another
      // type throws a ClassCastException at this point.
      return new ActivityInfraredAddBrand2Binding((LinearLayout) rootView, etSearch, recyclerBrand,
          swipeRefreshLayout, tvSearchSearch);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
