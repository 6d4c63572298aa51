/*
 * Binds the view_wx_item_msg_52 layout to typed fields for its QMUIRelativeLayout root, one image
 * view and two text views. inflate turns the layout into a view tree and hands the root to bind.
 * bind resolves the children in a fixed order and either returns a complete binding or throws
 * NullPointerException for the first absent id. Fields are final and assigned only in the private
 * constructor, which bind alone calls.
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

public final class ViewWxItemMsg52Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgGateway;

  @NonNull
  public final TextView tvDTitle;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItemMsg52Binding(@NonNull QMUIRelativeLayout rootView,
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
  public static ViewWxItemMsg52Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters for the root, so
    // its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemMsg52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so the view passed to bind is the layout's root and
    // not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wx_item_msg_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemMsg52Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_gateway;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself.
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

      return new ViewWxItemMsg52Binding((QMUIRelativeLayout) rootView, imgGateway, tvDTitle,
          tvMTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. For
    // example, if only tv_mTitle is absent, the message ends in id/tv_mTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
