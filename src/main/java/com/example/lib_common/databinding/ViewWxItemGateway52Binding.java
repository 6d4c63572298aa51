/*
 * Binds the view_wx_item_gateway_52 layout, whose root is a QMUIRelativeLayout, to typed fields
 * for one image view and two text views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and builds the binding only when all three are
 * found; otherwise it throws with the name of the missing id. Fields are final and set once in the
 * private constructor, so a binding is obtained only through inflate or bind.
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

public final class ViewWxItemGateway52Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgGateway;

  @NonNull
  public final TextView tvDTitle;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItemGateway52Binding(@NonNull QMUIRelativeLayout rootView,
      @NonNull ImageView imgGateway, @NonNull TextView tvDTitle, @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.imgGateway = imgGateway;
    this.tvDTitle = tvDTitle;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItemGateway52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemGateway52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and that root is what bind needs. Passing parent still lets the root's layout
    // parameters be built for that parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_wx_item_gateway_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemGateway52Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found; if
    // img_gateway is present but tv_dTitle is absent, the message names tv_dTitle.
    missingId: {
      id = R.id.img_gateway;
      ImageView imgGateway = ViewBindings.findChildViewById(rootView, id);
      if (imgGateway == null) {
        break missingId;
      }

      id = R.id.tv_dTitle;
      TextView tvDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDTitle == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUIRelativeLayout, even when all
      // three children were found.
      return new ViewWxItemGateway52Binding((QMUIRelativeLayout) rootView, imgGateway, tvDTitle,
          tvMTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
