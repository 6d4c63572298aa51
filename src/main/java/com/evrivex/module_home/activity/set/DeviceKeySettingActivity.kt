/*
 * Shows a device's keys as a list and lets the user rename each one, either by typing a name or by
 * picking from default names fetched for that key's loop type. The Device arrives as an Intent
 * extra from start(). Each rename changes the DeviceLoop object in place, redraws its row and
 * passes the change to the view model. On back, the same Device object, including its edited
 * loops, goes back to the caller as the result Intent's "device" extra. One default-name request
 * is tracked at a time and is disposed when a new one starts or the screen is destroyed.
 */
package com.evrivex.module_home.activity.set

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityDeviceKeySettingBinding
import com.evrivex.module_home.m.DeviceKeySettingModel
import io.reactivex.disposables.Disposable

class DeviceKeySettingActivity : BaseActivity<ActivityDeviceKeySettingBinding, DeviceKeySettingModel>() {
    var device: Device? = null
    /**
     * The pending default-name fetch; it is kept so it can be cancelled.
     */
    private var loopNameRequest: Disposable? = null

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_action_setting_label)
    }

    override fun initViewObservable() {
        // The cast needs the "device" extra; start() always puts it there.
        device = intent.getSerializableExtra("device") as Device
        val mAdapter: BaseQuickAdapter<DeviceLoop, BaseViewHolder> = object : BaseQuickAdapter<DeviceLoop, BaseViewHolder>(R.layout.item_add_device_action_setting) {
            override fun convert(holder: BaseViewHolder, item: DeviceLoop) {
                // The label is the key-press string plus the 1-based row number, so row 0 reads as
                // key 1.
                holder.setText(R.id.tv_action_label, context.getString(R.string.common_key_press) + (holder.absoluteAdapterPosition + 1))
                holder.setText(R.id.tv_action, item.loopName)
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, i ->
            val loop = adapter.data[i] as DeviceLoop
            // Choice 0 opens a free-text input and choice 1 loads the default names; a null or any
            // other index does nothing.
            Components.showSingleChoiceDialog(this, arrayOf(getString(R.string.home_custom_name), getString(R.string.home_voice_name))) { integer: Int? ->
                if (integer == null || integer != 0) {
                    if (integer != null && integer == 1) {
                        val loopType = loop.loopType
                        // Cancelling the earlier fetch means a slow earlier response cannot open a
                        // second picker.
                        loopNameRequest?.dispose()
                        loopNameRequest = DeviceManagerInteractor.getLoopNameDefault(loopType).subscribe({ list ->
                            val list1 = mutableListOf<String>()
                            // Only the names are kept, so the picked index maps straight back to
                            // list1.
                            list.forEach { bean ->
                                list1.add(bean.loopName)
                            }
                            Components.showSingleChoiceDialog(this, list1.toTypedArray()) {
                                // The loop is changed locally and its row redrawn before the view
                                // model is told, so the list updates at once.
                                loop.loopName = list1[it]
                                adapter.notifyItemChanged(i)
                                viewModel.upKeyName(device!!.id, loop.id, list1[it], device!!, i)
                            }
                        },{ it.printStackTrace() })
                    }
                } else {
                    Components.showInputTextDialog(this, getString(R.string.common_update_name)) { loopName: String ->
                        loop.loopName = loopName
                        adapter.notifyItemChanged(i)
                        viewModel.upKeyName(device!!.id, loop.id, loopName, device!!, i)
                    }
                }
            }
        }
        // The layout manager is set before the adapter is attached.
        findViewById<RecyclerView>(R.id.recycler_actions).also { recyclerViewSetLayoutManager(it) }.run {
            adapter = mAdapter
        }

        // The rows are the device's own loop objects, so the in-place edits show up in the Device
        // that onBackPressed returns.
        mAdapter.setList(device?.loopDates)
    }

    override fun initViewModel(): DeviceKeySettingModel {
        return DeviceKeySettingModel()
    }

    override fun onDestroy() {
        // Disposing here stops a late response from opening a dialog on a destroyed activity.
        loopNameRequest?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The edited device goes into the result Intent under the same "device" key that start()
        // used.
        setResult(REQUEST_CODE, Intent().putExtra("device", device))
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CODE = 0x406
        /**
         * The screen opens for a result so that the caller gets the edited device back.
         */
        fun start(context: Activity?, device: Device) {
            context?.startActivityForResult(Intent(context, DeviceKeySettingActivity::class.java)
                .putExtra("device", device), REQUEST_CODE)

        }
    }
}
