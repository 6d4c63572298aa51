/*
 * Gives typed access to the view_inspet_item layout, which is a RelativeLayout root holding an
 * InspectHintView and a TextView. inflate creates the view tree and passes its root to bind. bind
 * needs both ids to resolve beneath the root and otherwise throws a NullPointerException naming
 * the first one that is absent.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;
import com.example.lib_common.widget.button.InspectHintView;

public final class ViewInspetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InspectHintView hintState;

  @NonNull
  public final TextView hintText;

  private ViewInspetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull InspectHintView hintState, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintState = hintState;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the layout_
   * attributes on the root are not applied here.
   */
  @NonNull
  public static ViewInspetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInspetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_inspet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInspetItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If both views are missing, the
      // message names only hintState.
      id = R.id.hintState;
      InspectHintView hintState = ViewBindings.findChildViewById(rootView, id);
      if (hintState == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new ViewInspetItemBinding((RelativeLayout) rootView, hintState, hintText);
    }
    // Control reaches this line only through a break, so id holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
