/*
 * Binds the activity_dev_config layout, holding typed references to its save button, three URL
 * text fields, and three radio groups with their dev and product choices, plus LAN for the API
 * group. inflate builds the view tree without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind looks up every required child by id and throws a NullPointerException
 * naming the first id it cannot find. On success each view is stored once in a final field, read
 * through the public fields and getRoot.
 */
package com.evrivex.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_login.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityDevConfigBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final EditText etApiUrl;

  @NonNull
  public final EditText etHopeUrl;

  @NonNull
  public final EditText etMqttUrl;

  @NonNull
  public final RadioButton rbApiDev;

  @NonNull
  public final RadioButton rbApiLan;

  @NonNull
  public final RadioButton rbApiProduct;

  @NonNull
  public final RadioButton rbHopeDev;

  @NonNull
  public final RadioButton rbHopeProduct;

  @NonNull
  public final RadioButton rbMqttDev;

  @NonNull
  public final RadioButton rbMqttProduct;

  @NonNull
  public final RadioGroup rgApi;

  @NonNull
  public final RadioGroup rgHope;

  @NonNull
  public final RadioGroup rgMqtt;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private ActivityDevConfigBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnSave,
      @NonNull EditText etApiUrl, @NonNull EditText etHopeUrl, @NonNull EditText etMqttUrl,
      @NonNull RadioButton rbApiDev, @NonNull RadioButton rbApiLan, @NonNull RadioButton rbApiProduct,
      @NonNull RadioButton rbHopeDev, @NonNull RadioButton rbHopeProduct,
      @NonNull RadioButton rbMqttDev, @NonNull RadioButton rbMqttProduct, @NonNull RadioGroup rgApi,
      @NonNull RadioGroup rgHope, @NonNull RadioGroup rgMqtt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etApiUrl = etApiUrl;
    this.etHopeUrl = etHopeUrl;
    this.etMqttUrl = etMqttUrl;
    this.rbApiDev = rbApiDev;
    this.rbApiLan = rbApiLan;
    this.rbApiProduct = rbApiProduct;
    this.rbHopeDev = rbHopeDev;
    this.rbHopeProduct = rbHopeProduct;
    this.rbMqttDev = rbMqttDev;
    this.rbMqttProduct = rbMqttProduct;
    this.rgApi = rgApi;
    this.rgHope = rgHope;
    this.rgMqtt = rgMqtt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while still
    // returning the layout root. Attaching is then done by hand below, so bind never receives the
    // parent.
    View root = inflater.inflate(R.layout.activity_dev_config, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the id that failed, instead of repeating the throw fourteen times.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the root's descendants. A null result means no view with this
      // id exists in the inflated tree.
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_api_url;
      EditText etApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (etApiUrl == null) {
        break missingId;
      }

      id = R.id.et_hope_url;
      EditText etHopeUrl = ViewBindings.findChildViewById(rootView, id);
      if (etHopeUrl == null) {
        break missingId;
      }

      id = R.id.et_mqtt_url;
      EditText etMqttUrl = ViewBindings.findChildViewById(rootView, id);
      if (etMqttUrl == null) {
        break missingId;
      }

      id = R.id.rb_api_dev;
      RadioButton rbApiDev = ViewBindings.findChildViewById(rootView, id);
      if (rbApiDev == null) {
        break missingId;
      }

      id = R.id.rb_api_lan;
      RadioButton rbApiLan = ViewBindings.findChildViewById(rootView, id);
      if (rbApiLan == null) {
        break missingId;
      }

      id = R.id.rb_api_product;
      RadioButton rbApiProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbApiProduct == null) {
        break missingId;
      }

      id = R.id.rb_hope_dev;
      RadioButton rbHopeDev = ViewBindings.findChildViewById(rootView, id);
      if (rbHopeDev == null) {
        break missingId;
      }

      id = R.id.rb_hope_product;
      RadioButton rbHopeProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbHopeProduct == null) {
        break missingId;
      }

      id = R.id.rb_mqtt_dev;
      RadioButton rbMqttDev = ViewBindings.findChildViewById(rootView, id);
      if (rbMqttDev == null) {
        break missingId;
      }

      id = R.id.rb_mqtt_product;
      RadioButton rbMqttProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbMqttProduct == null) {
        break missingId;
      }

      id = R.id.rg_api;
      RadioGroup rgApi = ViewBindings.findChildViewById(rootView, id);
      if (rgApi == null) {
        break missingId;
      }

      id = R.id.rg_hope;
      RadioGroup rgHope = ViewBindings.findChildViewById(rootView, id);
      if (rgHope == null) {
        break missingId;
      }

      id = R.id.rg_mqtt;
      RadioGroup rgMqtt = ViewBindings.findChildViewById(rootView, id);
      if (rgMqtt == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new ActivityDevConfigBinding((LinearLayout) rootView, btnSave, etApiUrl, etHopeUrl,
          etMqttUrl, rbApiDev, rbApiLan, rbApiProduct, rbHopeDev, rbHopeProduct, rbMqttDev,
          rbMqttProduct, rgApi, rgHope, rgMqtt);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing save button produces a message ending in id/btn_save rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
