/*
 * Shows the device's loop voice settings from SupportInteractor.getLoopVoice in a list and lets
 * the user change them. Entries can be changed one by one in the adapter, or all together with the
 * select-all checkbox. The adapter's data list is the single shared state: it is filled on load,
 * changed in place by the checkbox, and serialized to JSON by getOffLine. The button sends that
 * JSON to getOffLine to build the voice data, checks the returned comData, and then opens
 * VoiceInspectActivity with the device and the response as extras.
 */
package com.evrivex.module_home.activity

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.VoiceSetListAdapter
import com.evrivex.module_home.databinding.ActivityVoiceSetListBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

/**
 * 语音提示设置
 */
class VoiceSetListActivity :
    DeviceBaseActivity<ActivityVoiceSetListBinding, BaseViewModel>() {

    /**
     * Holds the only copy of the list: the checkbox edits it in place and getOffLine serializes
     * it.
     */
    private var mAdapter = VoiceSetListAdapter(ArrayList())

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * 是否显示头部右侧菜单
     */
    override fun rightMenuVisibility(): Int {
        // The menu is hidden only when the device's type is in the switches list. If the bean or
        // its list is null, the menu stays visible.
        return if (BaseApplication.getInstance().deviceTypeListBean != null && BaseApplication.getInstance().deviceTypeListBean.switches != null && BaseApplication.getInstance().deviceTypeListBean.switches.contains(
                device.deviceType
            )
        ) {
            View.INVISIBLE
        } else View.VISIBLE
    }

    override fun initViewObservable() {
        super.initViewObservable()
        recyclerViewSetLayoutManager(findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<QMUIRoundButton>(R.id.butSet).clicks()
            .throttleFirst(
                1,
                TimeUnit.SECONDS
            ) //防爆操作
            .subscribe({
                getOffLine()
            }, {
                it.printStackTrace()
            })

        // The list is loaded once, when the screen's observers are set up.
        getLoopVoice()

        findViewById<CheckBox>(R.id.checkbox_all).setOnCheckedChangeListener { buttonView, isChecked ->
            for (info in mAdapter.data){
                for (info1 in info.loopDatas){
                    // Checking sets every loop's voiceMark to 0, and unchecking sets it to 1,
                    // overriding any choices made per row.
                    info1.voiceMark = if (isChecked) 0 else 1
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun getLoopVoice() {
        SupportInteractor.getLoopVoice(
            device.gatewayIndex,
            device.homeId.toLong(),
            device.voiceVersion
        )
            .subscribe({
                // Entries with a null or empty loopDatas list are collected first and removed
                // after the loop, because removing from it while iterating over it would throw
                // ConcurrentModificationException. For example, [A with 2 loops, B empty, C null]
                // becomes [A].
                val arrayList = ArrayList<VoiceDeviceInfo>()
                for (info in it) {
                    if (info.loopDatas == null || info.loopDatas.size == 0) {
                        arrayList.add(info)
                    }
                }
                for (info in arrayList) {
                    it.remove(info)
                }
                mAdapter.setList(it)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 获取语音数据
     */
    private fun getOffLine() {
        val informationBeans: List<VoiceDeviceInfo> = mAdapter.data
        val s = GsonUtils.getGson().toJson(informationBeans)
        println(s)
        // A null or empty voiceVersion falls back to "v20". The value is written onto device, so
        // later requests and the extras passed on carry it too.
        if (TextUtils.isEmpty(device.voiceVersion)) {
            ToastUtils.showLong("voiceVersion is null")
            device.voiceVersion = "v20"
        }
        viewModel.showLoading()
        SupportInteractor.getOffLine(
            s, "${device.gatewayIndex}", device.homeId, device.voiceVersion
        )
            .doFinally {
                viewModel.dismissLoading()
            }
            .subscribe({
                if (TextUtils.isEmpty(it.comData)) {
                    viewModel.showToast(getString(R.string.voice_file_is_null))
                    return@subscribe
                }
                // comData must have a length that is a multiple of 16. For example, a length of 48
                // passes and a length of 50 is rejected.
                if ((it.comData.length % 16) != 0) {
                    viewModel.showToast(getString(R.string.home_file_length_err))
                    return@subscribe
                }
                // The keys "device" and "offLine" match the extras that VoiceInspectActivity's
                // ARouter syringe reads into its lateinit fields.
                RouterUtil.build("/home/activity/VoiceInspectActivity")
                    .withSerializable("device", device)
                    .withSerializable("offLine", it)
                    .launch()
            }, {
                it.printStackTrace()
            })
    }
}
