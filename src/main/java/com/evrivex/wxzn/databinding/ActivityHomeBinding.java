/*
 * Inflates activity_home and holds its LinearLayout root, the fragment container and the bottom
 * navigation bar in final fields. bind looks up the container, then the bar, and builds the
 * binding only if both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.evrivex.wxzn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.wxzn.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_home: the tab pages' host above the bottom navigation.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentMain;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentMain,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's root as the returned view. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Nested checks take the place of a labeled block: id changes only after the container is
    // found. So if the container is missing, the message names nav_host_fragment_content_main and
    // navigation is never looked up.
    int id = R.id.nav_host_fragment_content_main;
    FragmentContainerView navHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragmentContentMain != null) {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation != null) {
        // The cast fails when the root is not a LinearLayout.
        return new ActivityHomeBinding((LinearLayout) rootView, navHostFragmentContentMain, navigation);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
