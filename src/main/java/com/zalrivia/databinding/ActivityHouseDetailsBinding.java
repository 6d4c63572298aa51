/*
 * Binds the house details screen's layout to typed view references, so callers reach its views
 * without doing their own lookups. Both inflate overloads lead into bind. bind checks the eight
 * required ids in a fixed order, then either builds an instance holding them all or throws on the
 * first one that is absent. Instances keep no state beyond the final references set once in the
 * private constructor, and getRoot returns the RelativeLayout that the layout was inflated into.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityHouseDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so a layout whose
   * top element is not a RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseDetailsAllPriceTv;

  @NonNull
  public final QMUIRoundButton houseDetailsChoiceBtn;

  @NonNull
  public final View houseDetailsLineView1;

  @NonNull
  public final TextView houseDetailsNameTv;

  @NonNull
  public final TextView houseDetailsNumberTv;

  @NonNull
  public final RecyclerView houseDetailsRecyclerView;

  @NonNull
  public final TextView houseDetailsShowTv;

  @NonNull
  public final ConstraintLayout houseDetailsTopCl;

  private ActivityHouseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseDetailsAllPriceTv, @NonNull QMUIRoundButton houseDetailsChoiceBtn,
      @NonNull View houseDetailsLineView1, @NonNull TextView houseDetailsNameTv,
      @NonNull TextView houseDetailsNumberTv, @NonNull RecyclerView houseDetailsRecyclerView,
      @NonNull TextView houseDetailsShowTv, @NonNull ConstraintLayout houseDetailsTopCl) {
    this.rootView = rootView;
    this.houseDetailsAllPriceTv = houseDetailsAllPriceTv;
    this.houseDetailsChoiceBtn = houseDetailsChoiceBtn;
    this.houseDetailsLineView1 = houseDetailsLineView1;
    this.houseDetailsNameTv = houseDetailsNameTv;
    this.houseDetailsNumberTv = houseDetailsNumberTv;
    this.houseDetailsRecyclerView = houseDetailsRecyclerView;
    this.houseDetailsShowTv = houseDetailsShowTv;
    this.houseDetailsTopCl = houseDetailsTopCl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the result is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand below. The parent therefore
    // only supplies layout params, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_house_details, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup reassigns id before the null test, so the id left in place names the missing
    // view. For example, if the name text view is found but house_details_number_tv is not, the
    // block exits holding that id and the checks after it are skipped.
    missingId: {
      id = R.id.house_details_all_price_tv;
      TextView houseDetailsAllPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsAllPriceTv == null) {
        break missingId;
      }

      id = R.id.house_details_choice_btn;
      QMUIRoundButton houseDetailsChoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsChoiceBtn == null) {
        break missingId;
      }

      id = R.id.house_details_line_view1;
      View houseDetailsLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsLineView1 == null) {
        break missingId;
      }

      id = R.id.house_details_name_tv;
      TextView houseDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.house_details_number_tv;
      TextView houseDetailsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsNumberTv == null) {
        break missingId;
      }

      id = R.id.house_details_recyclerView;
      RecyclerView houseDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.house_details_show_tv;
      TextView houseDetailsShowTv = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsShowTv == null) {
        break missingId;
      }

      id = R.id.house_details_top_cl;
      ConstraintLayout houseDetailsTopCl = ViewBindings.findChildViewById(rootView, id);
      if (houseDetailsTopCl == null) {
        break missingId;
      }

      return new ActivityHouseDetailsBinding((RelativeLayout) rootView, houseDetailsAllPriceTv,
          houseDetailsChoiceBtn, houseDetailsLineView1, houseDetailsNameTv, houseDetailsNumberTv,
          houseDetailsRecyclerView, houseDetailsShowTv, houseDetailsTopCl);
    }
    // getResourceName gives a package:type/entry string ending in id/house_details_number_tv for
    // that example, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
