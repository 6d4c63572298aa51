/*
 * Binds item_dev_air_conditioning, a ConstraintLayout item with deviceName and roomName texts, a
 * RoundStateView state icon with its state text, an image, a Switch, two Buttons and a temp
 * TextView. inflate turns the layout into a view tree and passes the root to bind. bind finds the
 * nine children by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first id it could not find.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.widget.item.RoundStateView;
import com.evrivex.module_home.R;

/**
 * The fields are public and final, so holders read them directly but can never point them
 * elsewhere; getRoot is the only route to the ConstraintLayout itself.
 */
public final class ItemDevAirConditioningBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView deviceName;
    public final RoundStateView deviceStateIcon;
    public final TextView deviceStateText;
    public final ImageView image;
    public final TextView roomName;
    /**
     * swKey is the only Switch, while swKeyRight and swKeyleft are both Buttons; the constructor
     * takes the two Buttons right then left, and a swapped call would still compile.
     */
    public final Switch swKey;
    public final Button swKeyRight;
    public final Button swKeyleft;
    public final TextView temp;

    private ItemDevAirConditioningBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView deviceName, @NonNull RoundStateView deviceStateIcon,
                                          @NonNull TextView deviceStateText, @NonNull ImageView image,
                                          @NonNull TextView roomName, @NonNull Switch swKey,
                                          @NonNull Button swKeyRight, @NonNull Button swKeyleft,
                                          @NonNull TextView temp) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.deviceStateIcon = deviceStateIcon;
        this.deviceStateText = deviceStateText;
        this.image = image;
        this.roomName = roomName;
        this.swKey = swKey;
        this.swKeyRight = swKeyRight;
        this.swKeyleft = swKeyleft;
        this.temp = temp;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevAirConditioningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevAirConditioningBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflater returns this layout's own root for bind to cast;
        // attaching is done separately and needs a non-null parent when attach is true.
        View root = inflater.inflate(R.layout.item_dev_air_conditioning, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemDevAirConditioningBinding bind(@NonNull View root) {
        // id keeps the id of the latest lookup, in the order deviceName, deviceStateIcon,
        // deviceStateText, image, roomName, swKey, swKeyRight, swKeyleft, temp. For example, with
        // swKey absent the search stops there, the two Buttons and temp are never looked up, and
        // the message names swKey.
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
                            id = R.id.swKey;
                            Switch swKey = ViewBindings.findChildViewById(root, id);
                            if (swKey != null) {
                                id = R.id.swKeyRight;
                                Button swKeyRight = ViewBindings.findChildViewById(root, id);
                                if (swKeyRight != null) {
                                    id = R.id.swKeyleft;
                                    Button swKeyleft = ViewBindings.findChildViewById(root, id);
                                    if (swKeyleft != null) {
                                        id = R.id.temp;
                                        TextView temp = ViewBindings.findChildViewById(root, id);
                                        if (temp != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root cast requires the item layout's top element to
                                            // be a ConstraintLayout.
                                            return new ItemDevAirConditioningBinding((ConstraintLayout) root,
                                                    deviceName, deviceStateIcon, deviceStateText, image, roomName,
                                                    swKey, swKeyRight, swKeyleft, temp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its full resource name for the
        // exception text, so the message points straight at the id missing from the layout.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
