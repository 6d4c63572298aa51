/*
 * Gives typed access to the view_wx_item3 layout, whose QMUIRelativeLayout root holds an
 * ImageView, a QMUIRadiusImageView and a TextView. The fields match ViewWxItem2Binding one for
 * one, including the root field named wxItem2, and only the inflated layout differs. bind resolves
 * the children in a fixed order and throws naming the first id it cannot find.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ViewWxItem3Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final QMUIRadiusImageView imgDetail;

  @NonNull
  public final TextView tvMTitle;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final QMUIRelativeLayout wxItem2;

  private ViewWxItem3Binding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull QMUIRadiusImageView imgDetail, @NonNull TextView tvMTitle,
      @NonNull QMUIRelativeLayout wxItem2) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgDetail = imgDetail;
    this.tvMTitle = tvMTitle;
    this.wxItem2 = wxItem2;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the result is the layout root. parent supplies
    // LayoutParams here, and the later addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_wx_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItem3Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The checks stop at the first null. With img_arrow absent, neither later id is searched and
      // the message names img_arrow.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_detail;
      QMUIRadiusImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      QMUIRelativeLayout wxItem2 = (QMUIRelativeLayout) rootView;

      return new ViewWxItem3Binding((QMUIRelativeLayout) rootView, imgArrow, imgDetail, tvMTitle,
          wxItem2);
    }
    // This line is reached only by a break, so id is the id whose lookup failed, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
