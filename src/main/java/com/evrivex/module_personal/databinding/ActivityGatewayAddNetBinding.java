/*
 * Gives typed access to the activity_gateway_add_net layout under a RelativeLayout root. bind
 * finds ten required children in a fixed order: two round buttons, an image, a nested
 * RelativeLayout and LinearLayout, three hint texts and two WxEditText fields. The first lookup
 * that returns null ends the labeled block, and the method throws a NullPointerException carrying
 * that view's resource name. Otherwise all ten are handed to the private constructor along with
 * the cast root. inflate adds the tree to a parent only when asked, and always binds the inflated
 * root.
 */
package com.evrivex.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.edittext.WxEditText;
import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityGatewayAddNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddNet;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView img;

  /**
   * A child container separate from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final WxEditText wifiName;

  @NonNull
  public final WxEditText wifiPwd;

  private ActivityGatewayAddNetBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnAddNet, @NonNull QMUIRoundButton btnNext, @NonNull ImageView img,
      @NonNull RelativeLayout layout1, @NonNull LinearLayout layout2, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull WxEditText wifiName,
      @NonNull WxEditText wifiPwd) {
    this.rootView = rootView;
    this.btnAddNet = btnAddNet;
    this.btnNext = btnNext;
    this.img = img;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayAddNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayAddNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the new root. Passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_gateway_add_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayAddNetBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_hint2 is absent, id holds R.id.tv_hint2 when the break runs, so the
    // message names it, and tv_hint3, wifiName and wifiPwd are never looked up.
    missingId: {
      id = R.id.btn_addNet;
      QMUIRoundButton btnAddNet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNet == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.wifiName;
      WxEditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifiPwd;
      WxEditText wifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityGatewayAddNetBinding((RelativeLayout) rootView, btnAddNet, btnNext, img,
          layout1, layout2, tvHint1, tvHint2, tvHint3, wifiName, wifiPwd);
    }
    // This point is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
