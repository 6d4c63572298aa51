/*
 * Binds the house home layout, a ConstraintLayout root holding one RecyclerView, to a typed field.
 * An inflate overload passes the inflated root to bind. bind finds house_home_rv and builds the
 * binding, or throws a NullPointerException naming that id when it is absent.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivia.R;

public final class ActivityHouseHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView houseHomeRv;

  private ActivityHouseHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView houseHomeRv) {
    this.rootView = rootView;
    this.houseHomeRv = houseHomeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so bind gets the ConstraintLayout root itself. The addView below does
    // the attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.house_home_rv;
      RecyclerView houseHomeRv = ViewBindings.findChildViewById(rootView, id);
      if (houseHomeRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, unlike the RelativeLayout roots of the other
      // house bindings; any other root type fails with a ClassCastException.
      return new ActivityHouseHomeBinding((ConstraintLayout) rootView, houseHomeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
