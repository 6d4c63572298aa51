/*
 * Binds the house device details layout to public final fields of a RelativeLayout-rooted binding;
 * its nine required views include a Banner, a JzvdStd player, two RecyclerViews and a
 * NestedScrollView. The inflate overloads produce the layout root and hand it to bind. bind
 * searches the ids one after another, then either constructs the binding with every reference or
 * throws a NullPointerException naming the first absent id. The class sets nothing on these
 * widgets; it only holds the references.
 */
package com.zalrivia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.zalrivia.R;
import com.youth.banner.Banner;

public final class ActivityHouseDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogHouseDeviceSkuTv;

  @NonNull
  public final Banner hosuseDeviceDetailsBanner;

  @NonNull
  public final TextView hosuseDeviceDetailsNameTv;

  @NonNull
  public final TextView hosuseDeviceDetailsPriceTv;

  @NonNull
  public final RecyclerView hosuseDeviceDetailsRv;

  @NonNull
  public final RecyclerView hosuseDeviceDetailsSkuRv;

  @NonNull
  public final TextView hosuseDeviceDetailsTv1;

  @NonNull
  public final JzvdStd hosuseDeviceDetailsVideo;

  @NonNull
  public final NestedScrollView scrollViewGoods;

  private ActivityHouseDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogHouseDeviceSkuTv, @NonNull Banner hosuseDeviceDetailsBanner,
      @NonNull TextView hosuseDeviceDetailsNameTv, @NonNull TextView hosuseDeviceDetailsPriceTv,
      @NonNull RecyclerView hosuseDeviceDetailsRv, @NonNull RecyclerView hosuseDeviceDetailsSkuRv,
      @NonNull TextView hosuseDeviceDetailsTv1, @NonNull JzvdStd hosuseDeviceDetailsVideo,
      @NonNull NestedScrollView scrollViewGoods) {
    this.rootView = rootView;
    this.dialogHouseDeviceSkuTv = dialogHouseDeviceSkuTv;
    this.hosuseDeviceDetailsBanner = hosuseDeviceDetailsBanner;
    this.hosuseDeviceDetailsNameTv = hosuseDeviceDetailsNameTv;
    this.hosuseDeviceDetailsPriceTv = hosuseDeviceDetailsPriceTv;
    this.hosuseDeviceDetailsRv = hosuseDeviceDetailsRv;
    this.hosuseDeviceDetailsSkuRv = hosuseDeviceDetailsSkuRv;
    this.hosuseDeviceDetailsTv1 = hosuseDeviceDetailsTv1;
    this.hosuseDeviceDetailsVideo = hosuseDeviceDetailsVideo;
    this.scrollViewGoods = scrollViewGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attach is false here so that bind
    // receives the inflated root. A true flag is honored by the addView that follows, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_house_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order follows the field order, from the SKU text view first to scrollView_goods last.
    // For example, a layout missing only the video view breaks with id at
    // hosuse_device_details_video, and the scroll view check never runs.
    missingId: {
      id = R.id.dialog_house_device_sku_tv;
      TextView dialogHouseDeviceSkuTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHouseDeviceSkuTv == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_banner;
      Banner hosuseDeviceDetailsBanner = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsBanner == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_name_tv;
      TextView hosuseDeviceDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_price_tv;
      TextView hosuseDeviceDetailsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsPriceTv == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_rv;
      RecyclerView hosuseDeviceDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsRv == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_sku_rv;
      RecyclerView hosuseDeviceDetailsSkuRv = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsSkuRv == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_tv1;
      TextView hosuseDeviceDetailsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsTv1 == null) {
        break missingId;
      }

      id = R.id.hosuse_device_details_video;
      // findChildViewById returns its result through an unchecked generic cast. A view under this
      // id that is not a JzvdStd therefore surfaces as a ClassCastException at this assignment,
      // not as the missing-id message.
      JzvdStd hosuseDeviceDetailsVideo = ViewBindings.findChildViewById(rootView, id);
      if (hosuseDeviceDetailsVideo == null) {
        break missingId;
      }

      id = R.id.scrollView_goods;
      NestedScrollView scrollViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewGoods == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which matches the @NonNull marks on
      // every field.
      return new ActivityHouseDeviceDetailsBinding((RelativeLayout) rootView,
          dialogHouseDeviceSkuTv, hosuseDeviceDetailsBanner, hosuseDeviceDetailsNameTv,
          hosuseDeviceDetailsPriceTv, hosuseDeviceDetailsRv, hosuseDeviceDetailsSkuRv,
          hosuseDeviceDetailsTv1, hosuseDeviceDetailsVideo, scrollViewGoods);
    }
    // id still holds the failing lookup, which is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
