/*
 * Gives typed access to the view_wx_item layout, a QMUIRelativeLayout root with an ImageView and
 * two TextViews, in the same shape as ViewWxItem52Binding. Both inflate overloads lead to bind.
 * bind resolves img_arrow, tv_detail and tv_mTitle in order and throws a NullPointerException
 * naming the first one missing.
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

public final class ViewWxItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItemBinding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView imgArrow,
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
  public static ViewWxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root are not resolved into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, which bind needs, and addView
    // then attaches it. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The checks stop at the first null. If tv_detail is missing, tv_mTitle is never searched
      // and id stays R.id.tv_detail.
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

      return new ViewWxItemBinding((QMUIRelativeLayout) rootView, imgArrow, tvDetail, tvMTitle);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
