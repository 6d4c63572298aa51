/*
 * Binds the activity_add_device_info layout. Its LinearLayout root holds a submit button, a
 * CheckBox, a name EditText, an icon ImageView, a room RecyclerView, a Switch and four TextViews.
 * inflate() creates the view tree and hands its root to bind(), which looks up all ten children by
 * id in a fixed order. Only when none is missing does bind() call the private constructor, so
 * every public field of a constructed binding is non-null. A missing child aborts with a
 * NullPointerException naming that child's resource.
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvanix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityAddDeviceInfoBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot(); bind() fills it by casting its argument to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRoundButton btnSubmit;

    @NonNull
    public final CheckBox cbGatewayNo;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RecyclerView recyclerRoom;

    @NonNull
    public final Switch swAction;

    @NonNull
    public final TextView tvActionSetting;

    @NonNull
    public final TextView tvGateway;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSn;

    /**
     * Stores the ten looked-up views as given; bind() is its only caller and has already rejected
     * nulls.
     */
    private ActivityAddDeviceInfoBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRoundButton btnSubmit, @NonNull CheckBox cbGatewayNo,
            @NonNull EditText etName, @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerRoom,
            @NonNull Switch swAction, @NonNull TextView tvActionSetting,
            @NonNull TextView tvGateway, @NonNull TextView tvName, @NonNull TextView tvSn) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbGatewayNo = cbGatewayNo;
        this.etName = etName;
        this.ivIcon = ivIcon;
        this.recyclerRoom = recyclerRoom;
        this.swAction = swAction;
        this.tvActionSetting = tvActionSetting;
        this.tvGateway = tvGateway;
        this.tvName = tvName;
        this.tvSn = tvSn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; the returned binding's root stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false keeps the return value the layout root,
        // which bind() needs, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_add_device_info, parent, false);
        // If attachToParent is true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Ids are tried as btn_submit, cb_gateway_no, et_name, iv_icon, recycler_room, sw_action,
        // tv_action_setting, tv_gateway, tv_name, tv_sn; the first null stops the search, so with
        // both et_name and tv_sn missing only et_name is reported.
        missingId: {
            id = R.id.btn_submit;
            QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_gateway_no;
            CheckBox cbGatewayNo = ViewBindings.findChildViewById(rootView, id);
            if (cbGatewayNo == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recycler_room;
            RecyclerView recyclerRoom = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRoom == null) {
                break missingId;
            }

            id = R.id.sw_action;
            // The field type is the platform android.widget.Switch from the imports, so the view
            // under sw_action must be that class or a subclass, or the assignment fails with
            // ClassCastException.
            Switch swAction = ViewBindings.findChildViewById(rootView, id);
            if (swAction == null) {
                break missingId;
            }

            id = R.id.tv_action_setting;
            TextView tvActionSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvActionSetting == null) {
                break missingId;
            }

            id = R.id.tv_gateway;
            TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
            if (tvGateway == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            return new ActivityAddDeviceInfoBinding((LinearLayout) rootView, btnSubmit, cbGatewayNo,
                    etName, ivIcon, recyclerRoom, swAction, tvActionSetting, tvGateway, tvName,
                    tvSn);
        }
        // Reached only by a break; the resource name, ending in id/et_name in the example above,
        // lets the message identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
