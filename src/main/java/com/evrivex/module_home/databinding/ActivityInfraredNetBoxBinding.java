/*
 * Binds the views of the activity_infrared_net_box layout to typed fields so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind, and bind can also be given
 * a root that is already inflated. bind resolves each required child in a fixed order and then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. All fields are final, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.button.VerIconButton;
import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class ActivityInfraredNetBoxBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
     * element is some other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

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
    public final TextView tvVolume;

    @NonNull
    public final VerIconButton vibBack;

    @NonNull
    public final VerIconButton vibMenu;

    @NonNull
    public final VerIconButton vibPower;

    /**
     * Private, so every instance has passed bind's null checks before it exists.
     */
    private ActivityInfraredNetBoxBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIAlphaImageButton ibVolumeDown, @NonNull QMUIAlphaImageButton ibVolumeUp,
            @NonNull QMUIAlphaImageButton ivMenuDown, @NonNull QMUIAlphaImageButton ivMenuLeft,
            @NonNull QMUIAlphaImageButton ivMenuOk, @NonNull QMUIAlphaImageButton ivMenuRight,
            @NonNull QMUIAlphaImageButton ivMenuUp, @NonNull TextView tvVolume,
            @NonNull VerIconButton vibBack, @NonNull VerIconButton vibMenu,
            @NonNull VerIconButton vibPower) {
        this.rootView = rootView;
        this.ibVolumeDown = ibVolumeDown;
        this.ibVolumeUp = ibVolumeUp;
        this.ivMenuDown = ivMenuDown;
        this.ivMenuLeft = ivMenuLeft;
        this.ivMenuOk = ivMenuOk;
        this.ivMenuRight = ivMenuRight;
        this.ivMenuUp = ivMenuUp;
        this.tvVolume = tvVolume;
        this.vibBack = vibBack;
        this.vibMenu = vibMenu;
        this.vibPower = vibPower;
    }

    /**
     * Returns the top view of the inflated layout, which is the view to hand to setContentView or
     * to add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfraredNetBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfraredNetBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that the parent only supplies layout params.
        // Attaching is done separately below so that bind receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_infrared_net_box, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfraredNetBoxBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is a single failure exit. Any null lookup breaks out with id still
        // holding the id that failed. Only the first missing view in lookup order is reported: if
        // both vib_menu and vib_power were absent, the message would name only vib_menu.
        missingId: {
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

            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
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

            id = R.id.vib_power;
            VerIconButton vibPower = ViewBindings.findChildViewById(rootView, id);
            if (vibPower == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, which keeps the @NonNull
            // promise on every public field.
            return new ActivityInfraredNetBoxBinding((LinearLayout) rootView, ibVolumeDown,
                    ibVolumeUp, ivMenuDown, ivMenuLeft, ivMenuOk, ivMenuRight, ivMenuUp, tvVolume,
                    vibBack, vibMenu, vibPower);
        }
        // Turns the failed id into its full package:type/name form. If the id itself cannot be
        // resolved, this throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
