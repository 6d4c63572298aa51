/*
 * Wraps the activity_device_add_new_gateway_two view tree in typed references to its fifteen
 * required child views plus the LinearLayout root. inflate creates the tree without attaching it,
 * optionally adds it to a parent, and ends in bind in every case. bind resolves each id in a fixed
 * order and throws on the first one it cannot find, so no field of a returned binding is null. The
 * Wi-Fi fields here are plain EditText views, so only the EditText API is reachable through them.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lib_common.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for activity_device_add_new_gateway_two. Step one (ll_addnet_1) joins the gateway hotspot and sends the Wi-Fi name and password, step two (ll_addnet_2) shows the progress texts.
 */
public final class ActivityDeviceAddNewGatewayTwoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the bound view to LinearLayout, so any other
   * root type makes bind throw ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton butConnect;

  @NonNull
  public final QMUIRoundButton butConnectServer;

  @NonNull
  public final QMUIRoundButton butSet;

  @NonNull
  public final QMUIRoundButton butSet2;

  @NonNull
  public final QMUIRoundButton connection;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final LinearLayout llAddnet1;

  @NonNull
  public final LinearLayout llAddnet2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvStartConfig;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final EditText wifiPwd;

  /**
   * Private: bind is the only caller, and it calls only once all fifteen child lookups have
   * succeeded.
   */
  private ActivityDeviceAddNewGatewayTwoBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton butConnect, @NonNull QMUIRoundButton butConnectServer, @NonNull QMUIRoundButton butSet, @NonNull QMUIRoundButton butSet2, @NonNull QMUIRoundButton connection, @NonNull TextView hint1, @NonNull LinearLayout llAddnet1, @NonNull LinearLayout llAddnet2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvStartConfig, @NonNull EditText wifiName, @NonNull EditText wifiPwd) {
    this.rootView = rootView;
    this.butConnect = butConnect;
    this.butConnectServer = butConnectServer;
    this.butSet = butSet;
    this.butSet2 = butSet2;
    this.connection = connection;
    this.hint1 = hint1;
    this.llAddnet1 = llAddnet1;
    this.llAddnet2 = llAddnet2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvStartConfig = tvStartConfig;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddNewGatewayTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddNewGatewayTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only for layout params; the
    // view is added below when asked. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_add_new_gateway_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddNewGatewayTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the labeled
    // block with that id. The error therefore names the first missing view in this order: if both
    // butSet and wifiPwd were absent, only butSet is reported.
    missingId: {
      id = R.id.butConnect;
      QMUIRoundButton butConnect = ViewBindings.findChildViewById(rootView, id);
      if (butConnect == null) {
        break missingId;
      }

      id = R.id.butConnectServer;
      QMUIRoundButton butConnectServer = ViewBindings.findChildViewById(rootView, id);
      if (butConnectServer == null) {
        break missingId;
      }

      id = R.id.butSet;
      QMUIRoundButton butSet = ViewBindings.findChildViewById(rootView, id);
      if (butSet == null) {
        break missingId;
      }

      id = R.id.butSet2;
      QMUIRoundButton butSet2 = ViewBindings.findChildViewById(rootView, id);
      if (butSet2 == null) {
        break missingId;
      }

      id = R.id.connection;
      QMUIRoundButton connection = ViewBindings.findChildViewById(rootView, id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      // The two step panels are required like every other view, so a layout without either one
      // cannot be bound.
      id = R.id.ll_addnet_1;
      LinearLayout llAddnet1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddnet1 == null) {
        break missingId;
      }

      id = R.id.ll_addnet_2;
      LinearLayout llAddnet2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddnet2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_startConfig;
      TextView tvStartConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConfig == null) {
        break missingId;
      }

      // These ids are the same R.id.wifiName and R.id.wifiPwd that ActivityAddNetBinding binds as
      // WxEditText, but here they are taken as EditText. findChildViewById casts generically, so a
      // view of an unrelated type at these ids fails with ClassCastException.
      id = R.id.wifiName;
      EditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifiPwd;
      EditText wifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwd == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so a swap would still compile but bind the wrong views.
      return new ActivityDeviceAddNewGatewayTwoBinding((LinearLayout) rootView, butConnect, butConnectServer, butSet, butSet2, connection, hint1, llAddnet1, llAddnet2, textView4, textView5, textView6, textView7, tvStartConfig, wifiName, wifiPwd);
    }
    // Resolves the numeric id to its resource name, which the thrown NullPointerException carries
    // in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
