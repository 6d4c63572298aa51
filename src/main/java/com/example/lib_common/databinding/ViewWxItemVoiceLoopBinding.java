/*
 * Binds the view_wx_item_voice_loop layout to typed fields for a CheckBox, a text view and its
 * RelativeLayout root, the root also being exposed as wxItem2. inflate produces the view tree and
 * passes its root to bind. bind finds the two children by id and takes wxItem2 from the root
 * itself. It returns a complete binding or throws naming the missing id.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class ViewWxItemVoiceLoopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvMTitle;

  @NonNull
  public final RelativeLayout wxItem2;

  private ViewWxItemVoiceLoopBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvMTitle, @NonNull RelativeLayout wxItem2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvMTitle = tvMTitle;
    this.wxItem2 = wxItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxItemVoiceLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxItemVoiceLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root that bind
    // expects. addView then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_wx_item_voice_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxItemVoiceLoopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only checkbox and tv_mTitle are searched. id keeps the last one tried, so if checkbox is
    // found and tv_mTitle is not, the error names tv_mTitle.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_mTitle;
      TextView tvMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMTitle == null) {
        break missingId;
      }

      // wxItem2 comes from the root because child lookups never match the root itself. A root that
      // is not a RelativeLayout throws ClassCastException here, after both children were found.
      RelativeLayout wxItem2 = (RelativeLayout) rootView;

      return new ViewWxItemVoiceLoopBinding((RelativeLayout) rootView, checkbox, tvMTitle,
          wxItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
