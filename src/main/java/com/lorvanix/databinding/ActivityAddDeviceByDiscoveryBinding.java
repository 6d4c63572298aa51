/*
 * Holds typed references to the views of the activity_add_device_by_discovery layout. The root is
 * a ConstraintLayout, and it contains three round buttons, step images and containers, two
 * RecyclerViews, a SwipeRefreshLayout and several TextViews. Both inflate overloads end in bind(),
 * which looks up each required child by id. Only after all 25 lookups succeed does bind() call the
 * private constructor, so a binding object exists only when every view was found. Callers reach
 * each view through the public final fields, which are set once in the constructor and never
 * change.
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvanix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityAddDeviceByDiscoveryBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and handed out only through getRoot(); bind()
     * obtains it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnCancel;

    @NonNull
    public final QMUIRoundButton btnRetry;

    @NonNull
    public final QMUIRoundButton btnSubmit;

    @NonNull
    public final ConstraintLayout clGateway;

    /**
     * SimpleDraweeView is Fresco's image view, so this slot is typed for Fresco image loading
     * rather than as a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView ivScan;

    @NonNull
    public final ImageView ivSearchFail;

    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final ImageView ivStep4;

    @NonNull
    public final ImageView ivYiwancheng;

    @NonNull
    public final ConstraintLayout llScan;

    @NonNull
    public final ConstraintLayout llStep2Notfind;

    @NonNull
    public final ConstraintLayout llStep3;

    @NonNull
    public final ConstraintLayout llStep4;

    @NonNull
    public final RecyclerView rvAdd;

    @NonNull
    public final RecyclerView rvGateway;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvChoseTips;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvStep;

    @NonNull
    public final TextView tvStep1Devicecount;

    @NonNull
    public final TextView tvStep2Tips;

    @NonNull
    public final TextView tvStep2notTip1;

    @NonNull
    public final TextView tvStep4;

    /**
     * Only bind() calls this, and it supplies each argument after its null check; the constructor
     * itself stores the references without checking them.
     */
    private ActivityAddDeviceByDiscoveryBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnRetry,
            @NonNull QMUIRoundButton btnSubmit, @NonNull ConstraintLayout clGateway,
            @NonNull SimpleDraweeView ivScan, @NonNull ImageView ivSearchFail,
            @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
            @NonNull ImageView ivStep4, @NonNull ImageView ivYiwancheng,
            @NonNull ConstraintLayout llScan, @NonNull ConstraintLayout llStep2Notfind,
            @NonNull ConstraintLayout llStep3, @NonNull ConstraintLayout llStep4,
            @NonNull RecyclerView rvAdd, @NonNull RecyclerView rvGateway,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvChoseTips,
            @NonNull TextView tvHint, @NonNull TextView tvStep,
            @NonNull TextView tvStep1Devicecount, @NonNull TextView tvStep2Tips,
            @NonNull TextView tvStep2notTip1, @NonNull TextView tvStep4) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRetry = btnRetry;
        this.btnSubmit = btnSubmit;
        this.clGateway = clGateway;
        this.ivScan = ivScan;
        this.ivSearchFail = ivSearchFail;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ivStep4 = ivStep4;
        this.ivYiwancheng = ivYiwancheng;
        this.llScan = llScan;
        this.llStep2Notfind = llStep2Notfind;
        this.llStep3 = llStep3;
        this.llStep4 = llStep4;
        this.rvAdd = rvAdd;
        this.rvGateway = rvGateway;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvChoseTips = tvChoseTips;
        this.tvHint = tvHint;
        this.tvStep = tvStep;
        this.tvStep1Devicecount = tvStep1Devicecount;
        this.tvStep2Tips = tvStep2Tips;
        this.tvStep2notTip1 = tvStep2notTip1;
        this.tvStep4 = tvStep4;
    }

    /**
     * Returns the same root instance each time; every other field was found beneath this view, so
     * attaching it brings all of them along.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated without a parent and is not attached
     * anywhere, leaving the caller to add it, for example through setContentView.
     */
    @NonNull
    public static ActivityAddDeviceByDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false,
     * because the attach step calls a method on it.
     */
    @NonNull
    public static ActivityAddDeviceByDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate() returns the layout's own root rather
        // than the parent; the parent, when given, is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_add_device_by_discovery, parent, false);
        // Attaching is done by hand with addView so that bind() always receives the inflated root;
        // with attachToParent true and a null parent the next line throws NullPointerException
        // before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id in field order and constructs the binding
     * only if every lookup succeeds; otherwise it throws with the name of the first id not found,
     * and later ids are never looked up.
     */
    @NonNull
    public static ActivityAddDeviceByDiscoveryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // The labelled block lets one shared error path after it serve all 25 lookups instead of
        // repeating the throw after each.
        missingId: {
            // id is assigned before each lookup so that, when a lookup returns null, the break
            // leaves id holding exactly that view's id; for example, if only tv_hint is missing,
            // the nineteen lookups before it succeed and the error names tv_hint.
            id = R.id.btn_cancel;
            QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            QMUIRoundButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_gateway;
            ConstraintLayout clGateway = ViewBindings.findChildViewById(rootView, id);
            if (clGateway == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            SimpleDraweeView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_search_fail;
            ImageView ivSearchFail = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchFail == null) {
                break missingId;
            }

            id = R.id.iv_step1;
            ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.iv_step2;
            ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep2 == null) {
                break missingId;
            }

            id = R.id.iv_step3;
            ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep3 == null) {
                break missingId;
            }

            id = R.id.iv_step4;
            ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStep4 == null) {
                break missingId;
            }

            id = R.id.iv_yiwancheng;
            ImageView ivYiwancheng = ViewBindings.findChildViewById(rootView, id);
            if (ivYiwancheng == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            ConstraintLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.ll_step2_notfind;
            ConstraintLayout llStep2Notfind = ViewBindings.findChildViewById(rootView, id);
            if (llStep2Notfind == null) {
                break missingId;
            }

            id = R.id.ll_step3;
            ConstraintLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
            if (llStep3 == null) {
                break missingId;
            }

            id = R.id.ll_step4;
            ConstraintLayout llStep4 = ViewBindings.findChildViewById(rootView, id);
            if (llStep4 == null) {
                break missingId;
            }

            id = R.id.rv_add;
            RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
            if (rvAdd == null) {
                break missingId;
            }

            id = R.id.rv_gateway;
            RecyclerView rvGateway = ViewBindings.findChildViewById(rootView, id);
            if (rvGateway == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_chose_tips;
            TextView tvChoseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvChoseTips == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_step1_devicecount;
            TextView tvStep1Devicecount = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Devicecount == null) {
                break missingId;
            }

            id = R.id.tv_step2_tips;
            TextView tvStep2Tips = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Tips == null) {
                break missingId;
            }

            id = R.id.tv_step2not_tip1;
            TextView tvStep2notTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2notTip1 == null) {
                break missingId;
            }

            id = R.id.tv_step4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; if bind() is handed a view
            // of another type, this throws ClassCastException instead of the missing-view error.
            return new ActivityAddDeviceByDiscoveryBinding((ConstraintLayout) rootView, btnCancel,
                    btnRetry, btnSubmit, clGateway, ivScan, ivSearchFail, ivStep1, ivStep2, ivStep3,
                    ivStep4, ivYiwancheng, llScan, llStep2Notfind, llStep3, llStep4, rvAdd,
                    rvGateway, swipeRefreshLayout, tvChoseTips, tvHint, tvStep, tvStep1Devicecount,
                    tvStep2Tips, tvStep2notTip1, tvStep4);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form,
        // ending in id/tv_hint for the example above, so the message is readable; this is reached
        // only via a break, when id holds the failing lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch it, and a binding
        // is never returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
