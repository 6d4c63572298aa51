/*
 * Binds the view_wx_switch layout to typed fields for an image view, a text view and its
 * QMUIRelativeLayout root, the root also exposed as swLayout. inflate produces the view tree and
 * passes its root to bind. bind takes swLayout from the root, then looks up sw_state and sw_text.
 * It either builds the binding or throws naming the first missing id.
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

public final class ViewWxSwitchBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRelativeLayout swLayout;

  @NonNull
  public final ImageView swState;

  @NonNull
  public final TextView swText;

  private ViewWxSwitchBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRelativeLayout swLayout, @NonNull ImageView swState, @NonNull TextView swText) {
    this.rootView = rootView;
    this.swLayout = swLayout;
    this.swState = swState;
    this.swText = swText;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned root is what bind expects. When
    // attachToParent is true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wx_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, since child searches never match the root itself. A
      // root of another type therefore fails with ClassCastException before sw_state is even
      // checked.
      QMUIRelativeLayout swLayout = (QMUIRelativeLayout) rootView;

      // id is updated before each lookup, so a missing sw_text after a found sw_state yields a
      // message naming sw_text.
      id = R.id.sw_state;
      ImageView swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      id = R.id.sw_text;
      TextView swText = ViewBindings.findChildViewById(rootView, id);
      if (swText == null) {
        break missingId;
      }

      // rootView and swLayout are the same object, given once as the root and once as the named
      // field.
      return new ViewWxSwitchBinding((QMUIRelativeLayout) rootView, swLayout, swState, swText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
