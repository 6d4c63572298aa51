/*
 * Gives typed access to the scene main layout, which has a LinearLayoutCompat root and the
 * FrameLayout fragmentContainerScene. The inflate overloads inflate the layout and pass its root
 * to bind. bind must find that FrameLayout by id before a binding is built and otherwise throws,
 * so callers never receive a binding with a null container.
 */
package com.evrivex.module_scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_scene.R;

public final class ActivitySceneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentContainerScene;

  private ActivitySceneMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentContainerScene) {
    this.rootView = rootView;
    this.fragmentContainerScene = fragmentContainerScene;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is called separately so that this call returns the layout
    // root, not parent.
    View root = inflater.inflate(R.layout.activity_scene_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_scene;
      FrameLayout fragmentContainerScene = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerScene == null) {
        break missingId;
      }

      return new ActivitySceneMainBinding((LinearLayoutCompat) rootView, fragmentContainerScene);
    }
    // id still holds R.id.fragment_container_scene here, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
