/*
 * Holds the views of the fragment_personal layout: a ConstraintLayout root with three TextViews,
 * two LinearLayouts, an ImageView and a QMUI radius image view. inflate builds the tree from the
 * layout resource, and bind then resolves all seven children by id in a fixed order. The first id
 * whose lookup returns null ends the search and is named in the thrown NullPointerException. A
 * returned binding therefore always has every field non-null, and callers may use the fields
 * without checks.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devSum;

  @NonNull
  public final LinearLayout groupListView;

  @NonNull
  public final ImageView perBgImg;

  @NonNull
  public final QMUIRadiusImageView perIcon;

  @NonNull
  public final TextView perName;

  @NonNull
  public final TextView perVersionCode;

  @NonNull
  public final LinearLayout userLayout;

  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView devSum,
      @NonNull LinearLayout groupListView, @NonNull ImageView perBgImg,
      @NonNull QMUIRadiusImageView perIcon, @NonNull TextView perName,
      @NonNull TextView perVersionCode, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.devSum = devSum;
    this.groupListView = groupListView;
    this.perBgImg = perBgImg;
    this.perIcon = perIcon;
    this.perName = perName;
    this.perVersionCode = perVersionCode;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no container yet; the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // parent.addView runs only on request and dereferences parent, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for diagnostics: with devSum present but both per_icon and userLayout
      // absent, the break after per_icon fires and the message names per_icon only.
      id = R.id.devSum;
      TextView devSum = ViewBindings.findChildViewById(rootView, id);
      if (devSum == null) {
        break missingId;
      }

      id = R.id.groupListView;
      LinearLayout groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.per_bgImg;
      ImageView perBgImg = ViewBindings.findChildViewById(rootView, id);
      if (perBgImg == null) {
        break missingId;
      }

      id = R.id.per_icon;
      QMUIRadiusImageView perIcon = ViewBindings.findChildViewById(rootView, id);
      if (perIcon == null) {
        break missingId;
      }

      id = R.id.per_name;
      TextView perName = ViewBindings.findChildViewById(rootView, id);
      if (perName == null) {
        break missingId;
      }

      id = R.id.per_versionCode;
      TextView perVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (perVersionCode == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // All seven views are found at this point. The arguments reach the constructor in the order
      // of its parameters, and the root cast requires a ConstraintLayout.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, devSum, groupListView,
          perBgImg, perIcon, perName, perVersionCode, userLayout);
    }
    // id still holds the failing lookup's resource id, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
