/*
 * Binds the voice set list layout, a ConstraintLayout root, to a QMUIRoundButton, a CheckBox and a
 * RecyclerView. Both inflate overloads end in bind. bind resolves the three children in that order
 * and, if one is absent, throws with the first absent id instead of building a partial object.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityVoiceSetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton butSet;

  @NonNull
  public final CheckBox checkboxAll;

  /**
   * This binding sets no adapter or layout manager on the list; that is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVoiceSetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton butSet, @NonNull CheckBox checkboxAll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.butSet = butSet;
    this.checkboxAll = checkboxAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching keeps the returned view the inflated root itself; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_voice_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSetListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout that holds butSet and recyclerView but not checkbox_all. The first lookup
    // passes, id becomes R.id.checkbox_all, the second lookup returns null, and the message names
    // checkbox_all.
    missingId: {
      id = R.id.butSet;
      QMUIRoundButton butSet = ViewBindings.findChildViewById(rootView, id);
      if (butSet == null) {
        break missingId;
      }

      id = R.id.checkbox_all;
      CheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityVoiceSetListBinding((ConstraintLayout) rootView, butSet, checkboxAll,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
