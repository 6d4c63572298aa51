/*
 * Lists the loops of a Device passed in the "device" extra as key rows labelled by position, and
 * lets the user rename each one. Tapping a row offers two routes: typing a custom name, or
 * choosing from default names fetched for that loop's type. Either way the DeviceLoop object is
 * changed in place, its row is redrawn, and the new name is sent through the view model's
 * upKeyName with the device and loop ids. Only one default-name request is kept at a time, and it
 * is disposed when the screen is destroyed.
 */
package com.lorvanix.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.lorvanix.R
import com.lorvanix.databinding.ActivityAddDeviceActionSettingActivityBinding
import com.lorvanix.m.DeviceKeySettingModel
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_add_device_action_setting_activity.*

class DeviceKeySettingActivity : BaseActivity<ActivityAddDeviceActionSettingActivityBinding, DeviceKeySettingModel>() {

    var device: Device? = null
    // Holds the pending default-name request so it can be cancelled before a new one starts or
    // when the screen is destroyed.
    private var loopNameRequest: Disposable? = null

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_action_setting_label)
    }

    @SuppressLint("CheckResult")
    override fun initViewObservable() {

        // The cast is to a non-null type, so opening this screen without the "device" extra throws
        // here.
        device = intent.getSerializableExtra("device") as Device


        val mAdapter = object : BaseQuickAdapter<DeviceLoop, BaseViewHolder>(R.layout.item_add_device_action_setting) {
            override fun convert(holder: BaseViewHolder, item: DeviceLoop) {
                // The label is the key-press text followed by the row's one-based position, so the
                // first row ends in 1 and the third in 3.
                holder.setText(R.id.tv_action_label, context.getString(R.string.common_key_press) + (holder.absoluteAdapterPosition + 1))
                holder.setText(R.id.tv_action, item.loopName)
            }

        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val deviceLoop = adapter.data[position] as DeviceLoop
            Components.showSingleChoiceDialog(this,
                    arrayOf(getString(R.string.add_custom_name), getString(R.string.add_voice_name))
            ) { which ->
                when (which) {
                    // Choice 0 is the custom name, typed in a text dialog.
                    0 -> {
                        Components.showInputTextDialog(
                                this@DeviceKeySettingActivity,
                                getString(R.string.common_update_name)) { text ->
                            deviceLoop.loopName = text
                            adapter.notifyItemChanged(position)
                            // Both ids are force-unwrapped, so a device or loop without an id
                            // throws here.
                            viewModel.upKeyName(device!!.id!!, deviceLoop.id!!, text)

                        }
                    }
                    // Choice 1 fetches the default names for this loop's type before showing them.
                    1 -> {
                        // Any request still running is disposed first, so a slow earlier reply
                        // cannot open a second dialog.
                        loopNameRequest?.dispose()
                        loopNameRequest = DeviceManagerInteractor.getLoopNameDefault(deviceLoop.loopType)
                                .subscribe({ list ->

                                    val names = ArrayList<String>()
                                    // Every default entry must have a loopName, or the forced
                                    // unwrap throws.
                                    list.forEach { names.add(it.loopName!!) }
                                    // The chosen index maps straight back into names, which keeps
                                    // the order of the server list.
                                    Components.showSingleChoiceDialog(this, names.toTypedArray()) {   itemIndex ->
                                        deviceLoop.loopName = names[itemIndex]
                                        adapter.notifyItemChanged(position)
                                        viewModel.upKeyName(device!!.id!!, deviceLoop.id!!, names[itemIndex])
                                    }
                                }, {
                                    // A failed fetch only prints the stack trace; no dialog is
                                    // shown and the name stays as it was.
                                    it.printStackTrace()
                                }
                                )
                    }
                }

            }
        }
        // The layout manager is set before the adapter is attached.
        recyclerViewSetLayoutManager(recycler_actions)
        recycler_actions.adapter = mAdapter
        // The rows come from the device's loopDates, in their stored order.
        mAdapter.setList(device?.loopDates)
    }

    override fun initViewModel(): DeviceKeySettingModel {
        return DeviceKeySettingModel()
    }

    // Disposing here stops a late reply from opening a dialog after the screen is gone.
    override fun onDestroy() {
        loopNameRequest?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Hands the device, with any renamed loops, back to the caller under REQUEST_CODE. This is
        // set before super, which closes the screen.
        setResult(REQUEST_CODE, Intent().putExtra("device", device))
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CODE = 1030


        /**
         * A null activity starts nothing; the screen opens for result under REQUEST_CODE, and its
         * result comes back with that same code as the result code.
         */
        fun start(context: Activity?, device: Device) {
            context?.startActivityForResult(Intent(context, DeviceKeySettingActivity::class.java)
                    .putExtra("device", device)
                    , REQUEST_CODE)
        }
    }
}
