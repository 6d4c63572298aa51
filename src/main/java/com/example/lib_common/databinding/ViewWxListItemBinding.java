/*
 * Binds the view_wx_list_item layout to typed fields for an arrow image, two plain views, a
 * RoundStateView, two text views and its RelativeLayout root, the root also exposed as wxItem2.
 * inflate creates the view tree and passes its root to bind. bind resolves six children in a fixed
 * order, takes wxItem2 from the root, and builds the binding only when every child exists.
 * Otherwise it throws NullPointerException naming the first id it could not find. All fields are
 * final and set once in the private constructor.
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
import com.example.lib_common.widget.item.RoundStateView;

public final class ViewWxListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundStateView newTip;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView tvMTitle;

  @NonNull
  public final RelativeLayout wxItem2;

  private ViewWxListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull View line, @NonNull View line2, @NonNull RoundStateView newTip,
      @NonNull TextView textDetail, @NonNull TextView tvMTitle, @NonNull RelativeLayout wxItem2) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.line = line;
    this.line2 = line2;
    this.newTip = newTip;
    this.textDetail = textDetail;
    this.tvMTitle = tvMTitle;
    this.wxItem2 = wxItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root and not the parent.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_wx_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img_arrow, line, line2, newTip, text_detail, tv_mTitle, with id updated before
    // each. If the first four exist and text_detail does not, the break leaves id at
    // R.id.text_detail.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // line and line2 are typed as plain View, so any kind of view with these ids is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // A view with the newTip id that is not a RoundStateView throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      id = R.id.newTip;
      RoundStateView newTip = ViewBindings.findChildViewById(rootView, id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never checks the root's own id; a root
      // that is not a RelativeLayout fails this cast.
      RelativeLayout wxItem2 = (RelativeLayout) rootView;

      return new ViewWxListItemBinding((RelativeLayout) rootView, imgArrow, line, line2, newTip,
          textDetail, tvMTitle, wxItem2);
    }
    // The message ends with the full resource name of the missing id, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
