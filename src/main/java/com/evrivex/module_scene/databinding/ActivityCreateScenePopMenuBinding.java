/*
 * Gives typed access to the create-scene pop menu layout, which is a LinearLayout root holding one
 * RecyclerView, recyclerMenu. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds recyclerMenu by id and builds the binding, or throws if it is absent, so a returned
 * binding always has both references set.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_scene.R;

public final class ActivityCreateScenePopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMenu;

  private ActivityCreateScenePopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateScenePopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScenePopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout's root, not parent, and bind
    // therefore works on the right view. Attaching is done by hand afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_scene_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScenePopMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      return new ActivityCreateScenePopMenuBinding((LinearLayout) rootView, recyclerMenu);
    }
    // Reached only through break, when id still holds the lookup that failed, so the exception
    // names the recycler_menu resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
