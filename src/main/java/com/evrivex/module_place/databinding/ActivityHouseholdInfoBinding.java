/*
 * Inflates activity_household_info and holds its LinearLayout root, the delete button and both
 * group lists in final fields. inflate always ends in bind, which looks up the three children by
 * id in a fixed order. It builds the binding only when every one is present; the first absent one
 * ends the search with a NullPointerException naming its id.
 */
package com.evrivex.module_place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_place.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views of activity_household_info: the two groups of place rows and the delete button.
 */
public final class ActivityHouseholdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDel;

  @NonNull
  public final QMUIGroupListView grouplistView1;

  @NonNull
  public final QMUIGroupListView grouplistView2;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private ActivityHouseholdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnDel,
      @NonNull QMUIGroupListView grouplistView1,
      @NonNull QMUIGroupListView grouplistView2) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.grouplistView1 = grouplistView1;
    this.grouplistView2 = grouplistView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseholdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseholdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout's root rather than the parent. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_household_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseholdInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The order matters for the message. With btn_del found and grouplistView1 missing, id still
      // holds grouplistView1 at the break, so that id is named and grouplistView2 is never looked
      // up.
      id = R.id.btn_del;
      QMUIRoundButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.grouplistView1;
      QMUIGroupListView grouplistView1 = ViewBindings.findChildViewById(rootView, id);
      if (grouplistView1 == null) {
        break missingId;
      }

      id = R.id.grouplistView2;
      QMUIGroupListView grouplistView2 = ViewBindings.findChildViewById(rootView, id);
      if (grouplistView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHouseholdInfoBinding((LinearLayout) rootView, btnDel, grouplistView1, grouplistView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
