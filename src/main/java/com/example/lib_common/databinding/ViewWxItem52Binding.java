/*
 * Gives typed access to the view_wx_item_52 layout, which is a QMUIRelativeLayout root with an
 * ImageView and two TextViews. inflate hands the root to bind. bind finds img_arrow, tv_detail and
 * tv_mTitle in that order and builds the binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ViewWxItem52Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItem52Binding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView tvDetail, @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvDetail = tvDetail;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItem52Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItem52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root for bind, and addView attaches it
    // only on request. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wx_item_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItem52Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QMUIRelativeLayout.
      return new ViewWxItem52Binding((QMUIRelativeLayout) rootView, imgArrow, tvDetail, tvMTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
