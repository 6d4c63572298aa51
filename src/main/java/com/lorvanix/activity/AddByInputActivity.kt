/*
 * Lets the user look up devices by a typed code and pick one to add. The view model loads device
 * types through initHome, and its deviceType live data fills the result list each time it emits.
 * Searches start from the keyboard's search key, from the debounced search button, or from a bus
 * event whose what value is 282; when the screen is opened with a non-empty "sn" extra, it fills
 * the box and searches at once. Tapping a result opens AddDeviceInfoActivity, and a RESULT_OK
 * coming back under request code 1009 closes this screen with RESULT_OK.
 */
package com.lorvanix.activity

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.lorvanix.R
import com.lorvanix.databinding.ActivityAddDeviceByInputBinding
import com.lorvanix.m.AddDeviceByInputModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.android.synthetic.main.activity_add_device_by_input.*

class AddByInputActivity : BaseActivity<ActivityAddDeviceByInputBinding, AddDeviceByInputModel>() {

    override fun initViewModel(): AddDeviceByInputModel {
        return AddDeviceByInputModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        initView()

        // Read here, after initView has set up the list and before the check below that uses it.
        sn = intent.getStringExtra("sn")

        viewModel.initHome()
        // Each emission replaces the whole list rather than appending to it.
        viewModel.deviceType.observe(this) { list ->
            adapter?.setList(list)
        }

        // A missing or empty extra skips the automatic search, so the box stays empty until the
        // user types.
        if (!sn.isNullOrEmpty()) {
            et_search.setText(sn as String)
            viewModel.searchByCode(sn as String)
        }
        // Only the search action is consumed by returning true; any other action returns false so
        // the system handles it as usual.
        et_search.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        tv_search_search.onDebounceClick {
            search()
        }
    }

    // Shared by the keyboard action, the search button and bus event 282, so all three check the
    // input and hide the keyboard the same way.
    private fun search() {
        val trim = et_search.text?.toString()
        // Null or empty text shows the input hint as a toast and sends no request; the text is
        // passed on as typed, without trimming spaces.
        if (trim.isNullOrEmpty()) {
            viewModel.showToast(getString(R.string.home_add_device_input_hint))
            return
        }
        // The keyboard is hidden before the request so the results are not covered.
        KeyboardUtils.hideSoftInput(et_search)
        viewModel.searchByCode(trim)
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_search_title)
    }

    // Stays null until initView runs, which is why it is used with safe calls.
    private var adapter: BaseQuickAdapter<AddDeviceTypeBean, BaseViewHolder>? = null
    private var sn: String? = null

    private fun initView() {
        recycler_device.addItemDecoration(DividerLineItemDecoration(this))
        adapter =
            object : BaseQuickAdapter<AddDeviceTypeBean, BaseViewHolder>(R.layout.item_add_device_search_result) {
                // Each row shows the device name, and the bar code after an "SN:" prefix.
                override fun convert(holder: BaseViewHolder, item: AddDeviceTypeBean) {
                    holder.setText(R.id.tv_name, item.deviceName)
                            .setText(R.id.tv_sn, "SN:" + item.barCode)
                    if (DeviceType.gateways.contains(item.deviceType)) {
                        holder.setText(R.id.tv_isExist, null)
                    } else {
                        holder.setText(R.id.tv_isExist, null)
                    }
                    // The icon is loaded only when there is a URL, and the default device icon is
                    // shown while it loads and if loading fails.
                    if (!TextUtils.isEmpty(item.iconImage)) {
                        holder.getView<ImageView>(R.id.iv_icon)
                        Glide.with(context)
                                .load(item.iconImage)
                                .placeholder(R.mipmap.icon_device_default)
                                .error(R.mipmap.icon_device_default)
                                .into(holder.getView<ImageView>(R.id.iv_icon))
                    }
                }
            }
        // The tapped item is looked up by position and handed to the details screen.
        adapter?.setOnItemClickListener { _, _, position ->
            this.adapter?.getItem(position)?.let {
                AddDeviceInfoActivity.start(this@AddByInputActivity, it)
            }
        }
        recycler_device.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled details screen leaves the user here to pick
        // again.
        if (resultCode == RESULT_OK && requestCode == 1009) {
            setResult(RESULT_OK)
            finish()
        }
    }

    // Any loading dialog still open is closed every time the screen comes back to the front.
    override fun onResume() {
        viewModel.dismissDialog()
        super.onResume()
    }

    // Returning true turns on delivery of bus events to eventComing.
    override fun registerRxBus(): Boolean {
        return true
    }

    companion object {
        const val REQUEST_CODE = 1010
        /**
         * A null fragment starts nothing; the screen opens for result under REQUEST_CODE with the
         * code as the "sn" extra.
         */
        fun start(fragment: Fragment?, sn: String) {
            fragment?.startActivityForResult(Intent(fragment.context, AddByInputActivity::class.java)
                    .putExtra("sn", sn), REQUEST_CODE)
        }
    }

    // Only a what value of 282 re-runs the search with the current text; null events and other
    // values are ignored.
    override fun eventComing(t: BusEvent?) {
        t?.what?.run {
            if (this == 282) {
                search()
            }
        }
    }
}
