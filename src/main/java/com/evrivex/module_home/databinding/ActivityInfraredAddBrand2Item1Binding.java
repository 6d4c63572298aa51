/*
 * Wraps a layout whose root is a single TextView and exposes that view both as the root and as
 * tvHeader. Both inflate overloads end in bind. bind only checks for null and casts, so the two
 * references always point to the same view.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrivex.module_home.R;

public final class ActivityInfraredAddBrand2Item1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @Nullable
  public final TextView tvHeader;

  private ActivityInfraredAddBrand2Item1Binding(@NonNull TextView rootView,
      @Nullable TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredAddBrand2Item1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredAddBrand2Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters while the returned view stays
    // the layout root, which bind needs. If attachToParent is true, the view is then added to
    // parent by hand.
    View root = inflater.inflate(R.layout.activity_infrared_add_brand2_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredAddBrand2Item1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // A null root fails here with the message rootView, before the cast is reached.
      throw new NullPointerException("rootView");
    }

    TextView tvHeader = (TextView) rootView;

    return new ActivityInfraredAddBrand2Item1Binding((TextView) rootView, tvHeader);
  }
}
