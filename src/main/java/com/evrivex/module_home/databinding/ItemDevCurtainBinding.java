/*
 * Binds item_dev_curtain, a ConstraintLayout item with the same name, room, state-icon, state-text
 * and image views as the air-conditioning item, plus three Buttons: swKeyRight, swKeyStop and
 * swKeyleft. inflate creates the view tree and passes its root to bind. bind checks the eight
 * children in order and constructs the binding only when all exist; otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.item.RoundStateView;
import com.evrivex.module_home.R;

/**
 * The three Button fields share one type, so their order in the constructor (right, stop, left)
 * must match the call in bind, or the fields would point at the wrong buttons without any compile
 * error.
 */
public final class ItemDevCurtainBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView deviceName;
    public final RoundStateView deviceStateIcon;
    public final TextView deviceStateText;
    public final ImageView image;
    public final TextView roomName;
    public final Button swKeyRight;
    public final Button swKeyStop;
    public final Button swKeyleft;

    /**
     * Performs no null checks of its own; bind has verified every argument before it gets here.
     */
    private ItemDevCurtainBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView deviceName, @NonNull RoundStateView deviceStateIcon,
                                  @NonNull TextView deviceStateText, @NonNull ImageView image,
                                  @NonNull TextView roomName,
                                  @NonNull Button swKeyRight, @NonNull Button swKeyStop,
                                  @NonNull Button swKeyleft) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.deviceStateIcon = deviceStateIcon;
        this.deviceStateText = deviceStateText;
        this.image = image;
        this.roomName = roomName;
        this.swKeyRight = swKeyRight;
        this.swKeyStop = swKeyStop;
        this.swKeyleft = swKeyleft;
    }

    /**
     * Returns the same root view that bind cast, so callers adding it to a list or container
     * receive the whole item tree.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevCurtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevCurtainBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attach) {
        // The inflater returns the layout's own root because attachToRoot is false; with attach
        // true the next line requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dev_curtain, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemDevCurtainBinding bind(@NonNull View root) {
        // id records the lookup currently being tried. With swKeyStop missing, swKeyleft is never
        // looked up and the message names swKeyStop; with only swKeyleft missing, all seven
        // earlier lookups run first and the message names swKeyleft.
        int id;
        id = R.id.deviceName;
        TextView deviceName = ViewBindings.findChildViewById(root, id);
        if (deviceName != null) {
            id = R.id.deviceStateIcon;
            RoundStateView deviceStateIcon = ViewBindings.findChildViewById(root, id);
            if (deviceStateIcon != null) {
                id = R.id.deviceStateText;
                TextView deviceStateText = ViewBindings.findChildViewById(root, id);
                if (deviceStateText != null) {
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(root, id);
                    if (image != null) {
                        id = R.id.roomName;
                        TextView roomName = ViewBindings.findChildViewById(root, id);
                        if (roomName != null) {
                            id = R.id.swKeyRight;
                            Button swKeyRight = ViewBindings.findChildViewById(root, id);
                            if (swKeyRight != null) {
                                id = R.id.swKeyStop;
                                Button swKeyStop = ViewBindings.findChildViewById(root, id);
                                if (swKeyStop != null) {
                                    id = R.id.swKeyleft;
                                    Button swKeyleft = ViewBindings.findChildViewById(root, id);
                                    if (swKeyleft != null) {
                                        // Reached only after all eight views were found; the cast
                                        // requires the layout's top element to be a
                                        // ConstraintLayout.
                                        return new ItemDevCurtainBinding((ConstraintLayout) root,
                                                deviceName, deviceStateIcon, deviceStateText, image, roomName,
                                                swKeyRight, swKeyStop, swKeyleft);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control arrives here from whichever nested test failed; id still holds that test's id,
        // which getResourceName turns into a readable name for the exception.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
