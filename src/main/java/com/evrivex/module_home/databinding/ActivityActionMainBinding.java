/*
 * Binds the activity_action_main layout. It inflates or takes a root view, finds the
 * fragment_container_action FrameLayout under it, and keeps both in final fields for typed access.
 * Both inflate overloads end in bind, which throws if the frame is absent.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;

public final class ActivityActionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentContainerAction;

  private ActivityActionMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentContainerAction) {
    this.rootView = rootView;
    this.fragmentContainerAction = fragmentContainerAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attachment is decided below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_action_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.fragment_container_action;
      FrameLayout fragmentContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAction == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; otherwise this cast fails with ClassCastException.
      return new ActivityActionMainBinding((LinearLayoutCompat) rootView, fragmentContainerAction);
    }
    // Reached only through the break above. getResourceName turns the id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
