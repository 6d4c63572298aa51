/*
 * Binds the activity_shortcut layout, whose LinearLayout root holds three RecyclerViews and a
 * SwipeRefreshLayout. inflate creates the tree and gives its root to bind. bind resolves
 * recycler_other, recycler_quick, recycler_scene_all and swipeRefreshLayout by ID before building
 * the binding. The first ID that cannot be found ends binding with a NullPointerException carrying
 * its resource name. The root must be a LinearLayout.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;

public final class ActivityShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final RecyclerView recyclerQuick;

  @NonNull
  public final RecyclerView recyclerSceneAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerOther, @NonNull RecyclerView recyclerQuick,
      @NonNull RecyclerView recyclerSceneAll, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerOther = recyclerOther;
    this.recyclerQuick = recyclerQuick;
    this.recyclerSceneAll = recyclerSceneAll;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. It is attached below on
    // request, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The three recyclers are checked before the SwipeRefreshLayout. For example, with
      // recycler_quick and swipeRefreshLayout both absent, id is recycler_quick at the break, so
      // that is the name reported.
      id = R.id.recycler_other;
      RecyclerView recyclerOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOther == null) {
        break missingId;
      }

      id = R.id.recycler_quick;
      RecyclerView recyclerQuick = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuick == null) {
        break missingId;
      }

      id = R.id.recycler_scene_all;
      RecyclerView recyclerSceneAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSceneAll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This runs only after every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityShortcutBinding((LinearLayout) rootView, recyclerOther, recyclerQuick,
          recyclerSceneAll, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
