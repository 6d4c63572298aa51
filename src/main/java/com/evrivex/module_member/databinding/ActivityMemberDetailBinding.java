/*
 * Wraps the nine views of activity_member_detail: the remove button, the avatar, four
 * SuperTextView rows and three text views. inflate creates the layout detached and passes its root
 * to bind, which checks the ids one after another. The private constructor runs only when all nine
 * are found, so every public field of a built binding is set.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.evrivex.module_member.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The views of activity_member_detail, each looked up once in bind.
 */
public final class ActivityMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRemove;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SuperTextView stvDevice;

  @NonNull
  public final SuperTextView stvPermission;

  @NonNull
  public final SuperTextView stvState;

  @NonNull
  public final SuperTextView stvTimeEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Only bind calls this, and only after all nine lookups have succeeded.
   */
  private ActivityMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnRemove,
      @NonNull CircleImageView ivAvatar,
      @NonNull SuperTextView stvDevice,
      @NonNull SuperTextView stvPermission,
      @NonNull SuperTextView stvState,
      @NonNull SuperTextView stvTimeEnd,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone,
      @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.stvDevice = stvDevice;
    this.stvPermission = stvPermission;
    this.stvState = stvState;
    this.stvTimeEnd = stvTimeEnd;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the same view that inflate created.
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root rather than the parent, so bind
    // gets the layout's own top view.
    View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if a view is missing, naming the first absent id.
   */
  @NonNull
  public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first one that finds nothing leaves its id in id
    // and jumps past the return.
    missingId: {
      id = R.id.btn_remove;
      QMUIRoundButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.stv_device;
      SuperTextView stvDevice = ViewBindings.findChildViewById(rootView, id);
      if (stvDevice == null) {
        break missingId;
      }

      id = R.id.stv_permission;
      SuperTextView stvPermission = ViewBindings.findChildViewById(rootView, id);
      if (stvPermission == null) {
        break missingId;
      }

      id = R.id.stv_state;
      SuperTextView stvState = ViewBindings.findChildViewById(rootView, id);
      if (stvState == null) {
        break missingId;
      }

      id = R.id.stv_time_end;
      SuperTextView stvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (stvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        // For example, if only tv_time_start is absent, the eight earlier lookups pass and the
        // message names tv_time_start.
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityMemberDetailBinding((LinearLayout) rootView, btnRemove, ivAvatar, stvDevice, stvPermission, stvState, stvTimeEnd, tvName, tvPhone, tvTimeStart);
    }
    // Turns the id number into its resource name, such as com.evrivex.module_member:id/tv_phone,
    // so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
