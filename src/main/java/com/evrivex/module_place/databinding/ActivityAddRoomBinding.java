/*
 * Binds activity_add_room to typed view fields. inflate builds the view tree, and bind looks up
 * the add button, the RecyclerView and the SwipeRefreshLayout in that order, then wraps them with
 * the root. A missing view makes bind throw with the first missing id, so a binding never holds a
 * null field.
 */
package com.evrivex.module_place.databinding;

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

import com.evrivex.module_place.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

/**
 * Views of activity_add_room: the room list in its pull-to-refresh container and the add button.
 */
public final class ActivityAddRoomBinding implements ViewBinding {
  /**
   * bind casts its root to LinearLayout, so a layout whose top element is another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaTextView addNewRoom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private ActivityAddRoomBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaTextView addNewRoom,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addNewRoom = addNewRoom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the layout's own root as
    // the result; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported; e.g. if both the RecyclerView and the
      // SwipeRefreshLayout are missing, the message names recyclerView.
      id = R.id.add_new_room;
      // The view is assigned as QMUIAlphaTextView, so a layout element of another class throws
      // ClassCastException here.
      QMUIAlphaTextView addNewRoom = ViewBindings.findChildViewById(rootView, id);
      if (addNewRoom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityAddRoomBinding((LinearLayout) rootView, addNewRoom, recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
