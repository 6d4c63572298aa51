/*
 * Gives typed access to the views of the activity_infrared_projector layout. Control always
 * reaches bind, either directly with a root the caller already holds or through an inflate
 * overload that inflates the layout first. bind checks twelve required children one after another
 * and stops at the first one absent, so a binding object only exists when every field holds a real
 * view. The result is immutable and owns no state beyond these references to one view tree.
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
 * Instances are created only from bind, after every lookup has succeeded.
 */
public final class ActivityInfraredProjectorBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type. A layout with a different
     * top element therefore fails during binding rather than later.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIAlphaImageButton ibScaleDown;

    @NonNull
    public final QMUIAlphaImageButton ibScaleUp;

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
    public final VerIconButton vibPower;

    @NonNull
    public final VerIconButton vipMenu;

    /**
     * Only stores its arguments. All null checking has already happened in bind.
     */
    private ActivityInfraredProjectorBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIAlphaImageButton ibScaleDown, @NonNull QMUIAlphaImageButton ibScaleUp,
            @NonNull QMUIAlphaImageButton ibVolumeDown, @NonNull QMUIAlphaImageButton ibVolumeUp,
            @NonNull QMUIAlphaImageButton ivMenuDown, @NonNull QMUIAlphaImageButton ivMenuLeft,
            @NonNull QMUIAlphaImageButton ivMenuOk, @NonNull QMUIAlphaImageButton ivMenuRight,
            @NonNull QMUIAlphaImageButton ivMenuUp, @NonNull VerIconButton vibBack,
            @NonNull VerIconButton vibPower, @NonNull VerIconButton vipMenu) {
        this.rootView = rootView;
        this.ibScaleDown = ibScaleDown;
        this.ibScaleUp = ibScaleUp;
        this.ibVolumeDown = ibVolumeDown;
        this.ibVolumeUp = ibVolumeUp;
        this.ivMenuDown = ivMenuDown;
        this.ivMenuLeft = ivMenuLeft;
        this.ivMenuOk = ivMenuOk;
        this.ivMenuRight = ivMenuRight;
        this.ivMenuUp = ivMenuUp;
        this.vibBack = vibBack;
        this.vibPower = vibPower;
        this.vipMenu = vipMenu;
    }

    /**
     * The returned root is the same object that was passed to bind or produced by inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfraredProjectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root stands alone and
        // carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfraredProjectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed at false keeps the returned view equal to the layout root.
        // With attach set to true, LayoutInflater would return the parent instead, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_infrared_projector, parent, false);
        // parent is @Nullable but is dereferenced here, so callers passing true must also pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws even though the root may already
        // be in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityInfraredProjectorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order below, and the first null jumps past the return to the
        // exception code with id naming that view. For example, a layout lacking ib_volume_up but
        // containing everything else fails on that id, and the remaining nine lookups are never
        // made.
        missingId: {
            id = R.id.ib_scale_down;
            QMUIAlphaImageButton ibScaleDown = ViewBindings.findChildViewById(rootView, id);
            if (ibScaleDown == null) {
                break missingId;
            }

            id = R.id.ib_scale_up;
            QMUIAlphaImageButton ibScaleUp = ViewBindings.findChildViewById(rootView, id);
            if (ibScaleUp == null) {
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

            id = R.id.vib_power;
            VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
            if (vibPower == null) {
                break missingId;
            }

            id = R.id.vip_menu;
            VerIconButton vipMenu = ViewBindings.findChildViewById(rootView, id);
            if (vipMenu == null) {
                break missingId;
            }

            // All twelve views are present at this point, so every @NonNull public field can be
            // filled.
            return new ActivityInfraredProjectorBinding((LinearLayout) rootView, ibScaleDown,
                    ibScaleUp, ibVolumeDown, ibVolumeUp, ivMenuDown, ivMenuLeft, ivMenuOk,
                    ivMenuRight, ivMenuUp, vibBack, vibPower, vipMenu);
        }
        // Resolves the numeric id to its resource name so the exception text shows a name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
