/*
 * Binds the infrared television remote layout. inflate builds the view tree and hands it to bind,
 * which resolves fifteen controls by id: nine QMUIAlphaImageButton views for channel, volume and
 * the directional menu pad, and six VerIconButton views for back, home, menu, power, quiet and
 * signal. It passes them, with the LinearLayout root, to the private constructor. Construction
 * happens only after every control was found, so a returned binding has no null field. Any absence
 * ends in a NullPointerException naming the first missing id.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.VerIconButton;
import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Two widget types mix here: the ib and iv fields are QMUIAlphaImageButton, while the vib and vip
 * fields are VerIconButton from the common library's button package. Each field's declared type
 * decides what bind's lookup result is cast to.
 */
public final class ActivityInfraredTelevisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton ibChannelDown;

  @NonNull
  public final QMUIAlphaImageButton ibChannelUp;

  @NonNull
  public final QMUIAlphaImageButton ibVolumeDown;

  @NonNull
  public final QMUIAlphaImageButton ibVolumeUp;

  @NonNull
  public final QMUIAlphaImageButton ivMenuDown;

  @NonNull
  public final QMUIAlphaImageButton ivMenuLeft;

  @NonNull
  public final QMUIAlphaImageButton ivMenuOk;

  @NonNull
  public final QMUIAlphaImageButton ivMenuRight;

  @NonNull
  public final QMUIAlphaImageButton ivMenuUp;

  @NonNull
  public final VerIconButton vibBack;

  @NonNull
  public final VerIconButton vibHome;

  @NonNull
  public final VerIconButton vibMenu;

  @NonNull
  public final VerIconButton vibPower;

  @NonNull
  public final VerIconButton vibQuiet;

  /**
   * bind looks this field up by R.id.vip_signal, so the layout must keep that exact id for the
   * binding to succeed.
   */
  @NonNull
  public final VerIconButton vipSignal;

  /**
   * Parameter order mirrors the argument list in bind. Many parameters share a type, so swapping
   * two of them would still compile but silently attach views to the wrong fields.
   */
  private ActivityInfraredTelevisionBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton ibChannelDown, @NonNull QMUIAlphaImageButton ibChannelUp,
      @NonNull QMUIAlphaImageButton ibVolumeDown, @NonNull QMUIAlphaImageButton ibVolumeUp,
      @NonNull QMUIAlphaImageButton ivMenuDown, @NonNull QMUIAlphaImageButton ivMenuLeft,
      @NonNull QMUIAlphaImageButton ivMenuOk, @NonNull QMUIAlphaImageButton ivMenuRight,
      @NonNull QMUIAlphaImageButton ivMenuUp, @NonNull VerIconButton vibBack,
      @NonNull VerIconButton vibHome, @NonNull VerIconButton vibMenu,
      @NonNull VerIconButton vibPower, @NonNull VerIconButton vibQuiet,
      @NonNull VerIconButton vipSignal) {
    this.rootView = rootView;
    this.ibChannelDown = ibChannelDown;
    this.ibChannelUp = ibChannelUp;
    this.ibVolumeDown = ibVolumeDown;
    this.ibVolumeUp = ibVolumeUp;
    this.ivMenuDown = ivMenuDown;
    this.ivMenuLeft = ivMenuLeft;
    this.ivMenuOk = ivMenuOk;
    this.ivMenuRight = ivMenuRight;
    this.ivMenuUp = ivMenuUp;
    this.vibBack = vibBack;
    this.vibHome = vibHome;
    this.vibMenu = vibMenu;
    this.vibPower = vibPower;
    this.vibQuiet = vibQuiet;
    this.vipSignal = vipSignal;
  }

  /**
   * Returns the same LinearLayout that bind received, the view a host displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent-derived LayoutParams and comes back
   * unattached.
   */
  @NonNull
  public static ActivityInfraredTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; inflate never attaches here. The addView below
    // does that when asked, which is why a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_infrared_television, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in this order: channel, volume, menu pad, then the VerIconButton row.
   * The first null result stops the search. A view found under the right id but of another class
   * raises ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityInfraredTelevisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ib_channel_down;
      QMUIAlphaImageButton ibChannelDown = ViewBindings.findChildViewById(rootView, id);
      if (ibChannelDown == null) {
        break missingId;
      }

      id = R.id.ib_channel_up;
      QMUIAlphaImageButton ibChannelUp = ViewBindings.findChildViewById(rootView, id);
      if (ibChannelUp == null) {
        break missingId;
      }

      id = R.id.ib_volume_down;
      QMUIAlphaImageButton ibVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeDown == null) {
        break missingId;
      }

      id = R.id.ib_volume_up;
      QMUIAlphaImageButton ibVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ibVolumeUp == null) {
        break missingId;
      }

      id = R.id.iv_menu_down;
      QMUIAlphaImageButton ivMenuDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDown == null) {
        break missingId;
      }

      id = R.id.iv_menu_left;
      QMUIAlphaImageButton ivMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLeft == null) {
        break missingId;
      }

      id = R.id.iv_menu_ok;
      QMUIAlphaImageButton ivMenuOk = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuOk == null) {
        break missingId;
      }

      id = R.id.iv_menu_right;
      QMUIAlphaImageButton ivMenuRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRight == null) {
        break missingId;
      }

      id = R.id.iv_menu_up;
      QMUIAlphaImageButton ivMenuUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUp == null) {
        break missingId;
      }

      id = R.id.vib_back;
      VerIconButton vibBack = ViewBindings.findChildViewById(rootView, id);
      if (vibBack == null) {
        break missingId;
      }

      id = R.id.vib_home;
      VerIconButton vibHome = ViewBindings.findChildViewById(rootView, id);
      if (vibHome == null) {
        break missingId;
      }

      id = R.id.vib_menu;
      VerIconButton vibMenu = ViewBindings.findChildViewById(rootView, id);
      if (vibMenu == null) {
        break missingId;
      }

      id = R.id.vib_power;
      VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
      if (vibPower == null) {
        break missingId;
      }

      id = R.id.vib_quiet;
      VerIconButton vibQuiet = ViewBindings.findChildViewById(rootView, id);
      if (vibQuiet == null) {
        break missingId;
      }

      id = R.id.vip_signal;
      VerIconButton vipSignal = ViewBindings.findChildViewById(rootView, id);
      if (vipSignal == null) {
        break missingId;
      }

      // Reached only after all fifteen checks passed. rootView must itself be a LinearLayout for
      // the cast to succeed.
      return new ActivityInfraredTelevisionBinding((LinearLayout) rootView, ibChannelDown,
          ibChannelUp, ibVolumeDown, ibVolumeUp, ivMenuDown, ivMenuLeft, ivMenuOk, ivMenuRight,
          ivMenuUp, vibBack, vibHome, vibMenu, vibPower, vibQuiet, vipSignal);
    }
    // Converts the id of the first missing view into its full resource name. Example: if every
    // QMUIAlphaImageButton is present but vib_home is absent, id was last set to R.id.vib_home.
    // The message therefore names vib_home, and vib_menu through vip_signal are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
