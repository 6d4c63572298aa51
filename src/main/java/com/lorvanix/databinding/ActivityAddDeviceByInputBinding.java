/*
 * Binds the activity_add_device_by_input layout, whose LinearLayout root contains a search
 * EditText, a RecyclerView and a QMUIAlphaTextView. Inflating goes through bind(), which finds the
 * three children by id in order and builds the binding only when all are present. If one is
 * absent, it throws with the resource name of the first missing id.
 */
package com.lorvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvanix.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ActivityAddDeviceByInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerDevice;

    @NonNull
    public final QMUIAlphaTextView tvSearchSearch;

    private ActivityAddDeviceByInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull RecyclerView recyclerDevice,
            @NonNull QMUIAlphaTextView tvSearchSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.recyclerDevice = recyclerDevice;
        this.tvSearchSearch = tvSearchSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceByInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceByInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back; attaching, when
        // asked, is done separately by addView on the next lines, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_add_device_by_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceByInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        // Lookup order is et_search, recycler_device, tv_search_search; if, say, recycler_device
        // is absent, id still equals R.id.recycler_device when the block exits and
        // tv_search_search is never searched for.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recycler_device;
            RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDevice == null) {
                break missingId;
            }

            id = R.id.tv_search_search;
            QMUIAlphaTextView tvSearchSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchSearch == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityAddDeviceByInputBinding((LinearLayout) rootView, etSearch,
                    recyclerDevice, tvSearchSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
