/*
 * Maps the activity_infrared_set_top_box layout onto a binding with one typed field per required
 * view. Callers obtain it from inflate, which inflates the layout, optionally attaches it to a
 * parent and then delegates, or from bind with an existing root. bind performs fourteen lookups in
 * sequence and produces a binding only when none of them comes back null. Otherwise it throws with
 * the resource name of the first missing id. Once built, the binding holds final references to
 * views of a single tree and changes nothing in them.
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
 * Each public field is final and filled exactly once by the private constructor, which only bind
 * calls.
 */
public final class ActivityInfraredSetTopBoxBinding implements ViewBinding {
    /**
     * The root is kept private and handed out through getRoot. Its LinearLayout type comes from
     * the cast in bind, so the layout's top element must be a LinearLayout.
     */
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
    public final VerIconButton vibMenu;

    @NonNull
    public final VerIconButton vibNum;

    @NonNull
    public final VerIconButton vibPower;

    @NonNull
    public final VerIconButton vibQuiet;

    /**
     * The parameter order must match the argument order in bind's return statement, since most
     * parameters share a type and a swap would compile silently.
     */
    private ActivityInfraredSetTopBoxBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIAlphaImageButton ibChannelDown, @NonNull QMUIAlphaImageButton ibChannelUp,
            @NonNull QMUIAlphaImageButton ibVolumeDown, @NonNull QMUIAlphaImageButton ibVolumeUp,
            @NonNull QMUIAlphaImageButton ivMenuDown, @NonNull QMUIAlphaImageButton ivMenuLeft,
            @NonNull QMUIAlphaImageButton ivMenuOk, @NonNull QMUIAlphaImageButton ivMenuRight,
            @NonNull QMUIAlphaImageButton ivMenuUp, @NonNull VerIconButton vibBack,
            @NonNull VerIconButton vibMenu, @NonNull VerIconButton vibNum,
            @NonNull VerIconButton vibPower, @NonNull VerIconButton vibQuiet) {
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
        this.vibMenu = vibMenu;
        this.vibNum = vibNum;
        this.vibPower = vibPower;
        this.vibQuiet = vibQuiet;
    }

    /**
     * Satisfies ViewBinding, so generic code can fetch the root without knowing this concrete
     * class.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfraredSetTopBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating into no parent. The caller is then responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfraredSetTopBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Because attach is false here, the returned
        // view is always the layout's own root, which is what bind's cast and searches expect.
        View root = inflater.inflate(R.layout.activity_infrared_set_top_box, parent, false);
        // Attaching happens after inflating. Passing true with a null parent throws
        // NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every binding goes through bind, whichever inflate overload was used.
        return bind(root);
    }

    @NonNull
    public static ActivityInfraredSetTopBoxBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any lookup that returns null breaks out of this block with id left at the failing id,
        // skipping the constructor call. For example, if vib_num were missing, the first eleven
        // lookups would succeed, the twelfth would break out, and vib_power and vib_quiet would
        // not be checked.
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

            id = R.id.vib_menu;
            VerIconButton vibMenu = ViewBindings.findChildViewById(rootView, id);
            if (vibMenu == null) {
                break missingId;
            }

            id = R.id.vib_num;
            VerIconButton vibNum = ViewBindings.findChildViewById(rootView, id);
            if (vibNum == null) {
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

            // Runs only after all fourteen lookups succeeded, so no field of the new binding can
            // be null.
            return new ActivityInfraredSetTopBoxBinding((LinearLayout) rootView, ibChannelDown,
                    ibChannelUp, ibVolumeDown, ibVolumeUp, ivMenuDown, ivMenuLeft, ivMenuOk,
                    ivMenuRight, ivMenuUp, vibBack, vibMenu, vibNum, vibPower, vibQuiet);
        }
        // getResourceName gives the package:type/name form of the failing id, so the message names
        // the view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch it see a missing-view failure as a
        // null failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
