/*
 * Gives typed access to the view_wx_item_45 layout, a QMUIRelativeLayout root with an ImageView
 * and two TextViews, with the root also exposed as itemLayout. bind looks up img_arrow, tv_detail
 * and tv_mTitle in that order, taking itemLayout from the root between the first two lookups. It
 * throws naming the first id it does not find.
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

public final class ViewWxItem45Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * This is the same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final QMUIRelativeLayout itemLayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItem45Binding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull QMUIRelativeLayout itemLayout, @NonNull TextView tvDetail,
      @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.itemLayout = itemLayout;
    this.tvDetail = tvDetail;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItem45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItem45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. attachToParent true
    // without a parent fails in addView.
    View root = inflater.inflate(R.layout.view_wx_item_45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItem45Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // itemLayout is taken from rootView, not looked up, so it never triggers the missing-view
      // path or changes which id is reported. A root that is not a QMUIRelativeLayout throws
      // ClassCastException here.
      QMUIRelativeLayout itemLayout = (QMUIRelativeLayout) rootView;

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

      return new ViewWxItem45Binding((QMUIRelativeLayout) rootView, imgArrow, itemLayout, tvDetail,
          tvMTitle);
    }
    // id holds the id the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
