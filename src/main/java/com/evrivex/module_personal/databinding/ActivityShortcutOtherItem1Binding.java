/*
 * Binds the activity_shortcut_other_item1 layout, whose root is a single TextView. That root is
 * exposed twice: through getRoot and through the public tvRoom field, which refer to the same
 * object.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_personal.R;

public final class ActivityShortcutOtherItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRoom;

  private ActivityShortcutOtherItem1Binding(@NonNull TextView rootView, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutOtherItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutOtherItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached afterwards when requested, and then
    // it must not be null.
    View root = inflater.inflate(R.layout.activity_shortcut_other_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutOtherItem1Binding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure checked. It is reported by
    // parameter name rather than as a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the tv_room view, so both fields get the same TextView. A root of any
    // other type fails here with ClassCastException.
    TextView rootView1 = (TextView) rootView;
    TextView tvRoom = (TextView) rootView;

    return new ActivityShortcutOtherItem1Binding(rootView1, tvRoom);
  }
}
