/*
 * Wraps the four views of activity_member_add under its LinearLayout root. Both inflate overloads
 * end in bind. The private constructor is reached only from bind, after every lookup has found its
 * view, so no field of a built binding is null.
 */
package com.evrivex.module_member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_member.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The views of activity_member_add, each looked up once in bind.
 */
public final class ActivityMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnInvite;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final RadioButton radioAdmin;

  @NonNull
  public final RadioButton radioOrdinaryUsers;

  private ActivityMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnInvite,
      @NonNull QMUIGroupListView groupListView,
      @NonNull RadioButton radioAdmin,
      @NonNull RadioButton radioOrdinaryUsers) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.groupListView = groupListView;
    this.radioAdmin = radioAdmin;
    this.radioOrdinaryUsers = radioOrdinaryUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views detached, with no parent, and leaves it to the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root itself, which is what bind needs.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_member_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if a view is missing, naming the first absent id.
   */
  @NonNull
  public static ActivityMemberAddBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.btn_invite;
      QMUIRoundButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.radio_admin;
      RadioButton radioAdmin = ViewBindings.findChildViewById(rootView, id);
      if (radioAdmin == null) {
        break missingId;
      }

      id = R.id.radio_ordinary_users;
      RadioButton radioOrdinaryUsers = ViewBindings.findChildViewById(rootView, id);
      if (radioOrdinaryUsers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityMemberAddBinding((LinearLayout) rootView, btnInvite, groupListView, radioAdmin, radioOrdinaryUsers);
    }
    // getResourceName gives the full name, such as com.evrivex.module_member:id/radio_admin, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
