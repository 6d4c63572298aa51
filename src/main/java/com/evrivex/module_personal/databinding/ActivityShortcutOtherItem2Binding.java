/*
 * Binds the activity_shortcut_other_item2 layout, whose ConstraintLayout root holds a
 * QMUIRoundButton, a QMUIRadiusImageView and two TextViews. The inflate overloads build the tree
 * and pass its root to bind. bind finds btn_select, iv_icon, tv_name and tv_room by ID in that
 * order, then builds the binding. If one is absent, bind throws a NullPointerException naming the
 * first one that is missing.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityShortcutOtherItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSelect;

  @NonNull
  public final QMUIRadiusImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoom;

  private ActivityShortcutOtherItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSelect, @NonNull QMUIRadiusImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutOtherItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutOtherItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent here only gives the root layout params. Attaching is done below and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shortcut_other_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutOtherItem2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. For example, if iv_icon and tv_room were both
      // missing, id would hold iv_icon at the break.
      id = R.id.btn_select;
      QMUIRoundButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QMUIRadiusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // This is reached only after all four views were found. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityShortcutOtherItem2Binding((ConstraintLayout) rootView, btnSelect, ivIcon,
          tvName, tvRoom);
    }
    // getResourceName converts the failing numeric ID into its resource name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
