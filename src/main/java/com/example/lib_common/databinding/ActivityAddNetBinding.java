/*
 * Wraps the activity_add_net view tree in typed references to its seven required child views, each
 * found once by id. Both inflate overloads build the tree and pass it to bind. bind looks up every
 * child in a fixed order and throws on the first one it cannot find, so a returned binding never
 * holds a null field. Callers use getRoot as the content view and reach the widgets through the
 * public final fields.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lib_common.R;
import com.example.lib_common.widget.edittext.WxEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for activity_add_net. Step one (layout1) shows the hint and the next button, step two (layout2) the Wi-Fi name, password and the add button.
 */
public final class ActivityAddNetBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot. bind casts the bound view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddNet;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final WxEditText wifiName;

  @NonNull
  public final WxEditText wifiPwd;

  /**
   * Private: only bind creates instances, and only after all seven lookups have returned non-null
   * views.
   */
  private ActivityAddNetBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnAddNet, @NonNull QMUIRoundButton btnNext, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull TextView tvHint1, @NonNull WxEditText wifiName, @NonNull WxEditText wifiPwd) {
    this.rootView = rootView;
    this.btnAddNet = btnAddNet;
    this.btnNext = btnNext;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvHint1 = tvHint1;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped. Use the three-argument form when the view goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent only supplies layout
    // params. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view it sought.
    // The code after the block then reports the first missing view in this order, so btn_add_net
    // is reported before btn_next.
    missingId: {
      id = R.id.btn_add_net;
      QMUIRoundButton btnAddNet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNet == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityAddNetBinding((LinearLayout) rootView, btnAddNet, btnNext, layout1, layout2, tvHint1, wifiName, wifiPwd);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
