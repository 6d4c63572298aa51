/*
 * Gives typed access to the view_wx_item4 layout, which is a ConstraintLayout root with two
 * ImageViews and two TextViews. Both inflate overloads go through bind. bind resolves the four
 * child ids in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class ViewWxItem4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvDTitle;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItem4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgArrow, @NonNull TextView tvDTitle, @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgArrow = imgArrow;
    this.tvDTitle = tvDTitle;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the layout_ attributes on the root are not turned into
   * LayoutParams at this point.
   */
  @NonNull
  public static ViewWxItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root instead of parent, which bind
    // relies on. addView then attaches the root when the caller asks for it.
    View root = inflater.inflate(R.layout.view_wx_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItem4Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The order decides which id is reported. For example, if both img and tv_mTitle are absent,
      // the message names img.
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

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ViewWxItem4Binding((ConstraintLayout) rootView, img, imgArrow, tvDTitle, tvMTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
