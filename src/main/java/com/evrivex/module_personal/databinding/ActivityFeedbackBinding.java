/*
 * Gives typed access to the activity_feedback layout. inflate creates the tree and calls bind,
 * which requires the fullWebView1 WebView below the ConstraintLayout root and throws an exception
 * naming its id when that view cannot be found.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fullWebView1;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fullWebView1) {
    this.rootView = rootView;
    this.fullWebView1 = fullWebView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. attachToParent is handled by addView, so bind
    // still sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target for a failed lookup, and id keeps the value of the view that was
    // not found.
    missingId: {
      id = R.id.fullWebView1;
      WebView fullWebView1 = ViewBindings.findChildViewById(rootView, id);
      if (fullWebView1 == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, fullWebView1);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
