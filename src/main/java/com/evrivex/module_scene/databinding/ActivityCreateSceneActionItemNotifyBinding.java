/*
 * Binds the notify action item layout, a LinearLayout root with one required SuperTextView child.
 * Both inflate overloads end in bind, which finds that child and only then builds the instance, so
 * a returned binding always has a non-null stvItem.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.evrivex.module_scene.R;

public final class ActivityCreateSceneActionItemNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvItem;

  private ActivityCreateSceneActionItemNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvItem) {
    this.rootView = rootView;
    this.stvItem = stvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSceneActionItemNotifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSceneActionItemNotifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which is the view bind
    // expects. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_scene_action_item_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSceneActionItemNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and goes to the exception, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.stv_item;
      SuperTextView stvItem = ViewBindings.findChildViewById(rootView, id);
      if (stvItem == null) {
        break missingId;
      }

      return new ActivityCreateSceneActionItemNotifyBinding((LinearLayout) rootView, stvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
