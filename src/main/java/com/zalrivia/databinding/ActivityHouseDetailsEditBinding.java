/*
 * Binds the house details edit layout to public final fields; its RelativeLayout root holds two
 * text views, a LinearLayout, two QMUIRoundButtons and a RecyclerView. Creation runs one way: an
 * inflate overload inflates the layout and passes its root to bind. bind searches the six ids in a
 * fixed order and calls the private constructor only when every lookup succeeds. A missing view
 * ends in a NullPointerException naming its id, so a layout edit that drops or renames one of
 * these ids surfaces the first time the screen is bound.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityHouseDetailsEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseDetailsEditAddTv;

  @NonNull
  public final LinearLayout houseDetailsEditBottomLl;

  @NonNull
  public final QMUIRoundButton houseDetailsEditCancleBtn;

  @NonNull
  public final QMUIRoundButton houseDetailsEditConfrimBtn;

  @NonNull
  public final TextView houseDetailsEditNameTv;

  @NonNull
  public final RecyclerView houseDetailsEditRv;

  private ActivityHouseDetailsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseDetailsEditAddTv, @NonNull LinearLayout houseDetailsEditBottomLl,
      @NonNull QMUIRoundButton houseDetailsEditCancleBtn,
      @NonNull QMUIRoundButton houseDetailsEditConfrimBtn, @NonNull TextView houseDetailsEditNameTv,
      @NonNull RecyclerView houseDetailsEditRv) {
    this.rootView = rootView;
    this.houseDetailsEditAddTv = houseDetailsEditAddTv;
    this.houseDetailsEditBottomLl = houseDetailsEditBottomLl;
    this.houseDetailsEditCancleBtn = houseDetailsEditCancleBtn;
    this.houseDetailsEditConfrimBtn = houseDetailsEditConfrimBtn;
    this.houseDetailsEditNameTv = houseDetailsEditNameTv;
    this.houseDetailsEditRv = houseDetailsEditRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater is told false so the returned view is the
    // layout root that bind expects, and the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_house_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All six lookups search under rootView. For example, if add_tv, bottom_ll and cancle_btn are
    // found but confrim_btn is not, the break leaves id at house_details_edit_confrim_btn, and
    // name_tv and rv are skipped.
    missingId: {
      id = R.id.house_details_edit_add_tv;
      TextView houseDetailsEditAddTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditAddTv == null) {
        break missingId;
      }

      id = R.id.house_details_edit_bottom_ll;
      LinearLayout houseDetailsEditBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditBottomLl == null) {
        break missingId;
      }

      id = R.id.house_details_edit_cancle_btn;
      QMUIRoundButton houseDetailsEditCancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditCancleBtn == null) {
        break missingId;
      }

      id = R.id.house_details_edit_confrim_btn;
      QMUIRoundButton houseDetailsEditConfrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditConfrimBtn == null) {
        break missingId;
      }

      id = R.id.house_details_edit_name_tv;
      TextView houseDetailsEditNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditNameTv == null) {
        break missingId;
      }

      id = R.id.house_details_edit_rv;
      RecyclerView houseDetailsEditRv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsEditRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type fails here
      // with a ClassCastException after all lookups have passed.
      return new ActivityHouseDetailsEditBinding((RelativeLayout) rootView, houseDetailsEditAddTv,
          houseDetailsEditBottomLl, houseDetailsEditCancleBtn, houseDetailsEditConfrimBtn,
          houseDetailsEditNameTv, houseDetailsEditRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
