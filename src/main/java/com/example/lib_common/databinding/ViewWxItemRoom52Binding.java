/*
 * Binds the view_wx_item_room_52 layout to typed fields for its QMUIRelativeLayout root, an image
 * view, a CheckBox and two text views. Both inflate overloads produce the root and pass it to
 * bind. bind looks up the four children in a fixed order and either builds the binding or throws
 * naming the first id it could not find. Because every field is final and @NonNull, a binding
 * always holds all four children or is never created.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ViewWxItemRoom52Binding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CheckBox roomCheckBox;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMTitle;

  private ViewWxItemRoom52Binding(@NonNull QMUIRelativeLayout rootView,
      @NonNull ImageView imgArrow, @NonNull CheckBox roomCheckBox, @NonNull TextView tvDevice,
      @NonNull TextView tvMTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.roomCheckBox = roomCheckBox;
    this.tvDevice = tvDevice;
    this.tvMTitle = tvMTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItemRoom52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemRoom52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout root; when
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_wx_item_room_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemRoom52Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order img_arrow, room_checkBox, tv_device, tv_mTitle, and id tracks the
    // current one. If img_arrow and room_checkBox exist but tv_device does not, the break leaves
    // id equal to R.id.tv_device.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.room_checkBox;
      // The lookup returns a generic View type, so the conversion to CheckBox happens at this
      // assignment. A view with this id that is not a CheckBox throws ClassCastException here
      // rather than reaching the missing-id path.
      CheckBox roomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (roomCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      return new ViewWxItemRoom52Binding((QMUIRelativeLayout) rootView, imgArrow, roomCheckBox,
          tvDevice, tvMTitle);
    }
    // The exception is raised only after the label block is left through a break; success returns
    // from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
