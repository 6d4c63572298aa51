/*
 * Wraps the view_wx_seekbar layout, whose root is itself a SeekBar, in a binding with no child
 * fields. inflate creates the view and passes it to bind, which only checks for null and casts it.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lib_common.R;

public final class ViewWxSeekbarBinding implements ViewBinding {
  @NonNull
  private final SeekBar rootView;

  private ViewWxSeekbarBinding(@NonNull SeekBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.view_wx_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxSeekbarBinding bind(@NonNull View rootView) {
    // No child lookup is needed, since the SeekBar root is the only bound view. A null root is
    // rejected here, while a non-null root that is not a SeekBar throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWxSeekbarBinding((SeekBar) rootView);
  }
}
