/*
 * Binds the view_wx_item_scene_52 layout, whose root is a plain RelativeLayout, to typed fields
 * for two image views, two text views and the root again under the name relativeLayout. inflate
 * creates the view tree and passes its root to bind. bind finds each child by id, takes
 * relativeLayout from the root itself, and then either builds the binding or throws for the first
 * missing id. getRoot() and relativeLayout refer to the same object.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class ViewWxItemScene52Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItemScene52Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgArrow, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvDetail, @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgArrow = imgArrow;
    this.relativeLayout = relativeLayout;
    this.tvDetail = tvDetail;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItemScene52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemScene52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. Any attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wx_item_scene_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemScene52Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break after a failed lookup carries that id to
    // the error message; for example, a missing tv_detail yields a message naming tv_detail.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // This field is the root cast, not a lookup, because findChildViewById searches only below
      // the root and would never match the root's own id. A root that is not a RelativeLayout
      // throws ClassCastException here, after img and img_arrow were already found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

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

      // The same root object is passed twice, once as rootView and once as relativeLayout.
      return new ViewWxItemScene52Binding((RelativeLayout) rootView, img, imgArrow, relativeLayout,
          tvDetail, tvMTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
