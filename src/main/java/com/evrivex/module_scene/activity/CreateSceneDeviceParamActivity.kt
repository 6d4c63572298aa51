/*
 * Lets the user choose parameters of one scene device and hands them back to the calling screen as
 * a scene condition. The caller starts it for a result with the device in the extras. The view
 * model is built from that device's id, and its paramList fills the adapter with unchecked
 * entries. Tapping entries allows one selection per loop number, and save packs the checked
 * entries into a SceneConditionIfDevice returned under "item".
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R
import com.evrivex.module_scene.config.SceneConditionIfDevice
import com.evrivex.module_scene.config.SceneDeviceLoop
import com.evrivex.module_scene.databinding.ActivityCreateSceneDeviceParamBinding
import com.evrivex.module_scene.vm.CreateSceneDeviceParamActivityModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.android.synthetic.main.activity_create_scene_device_param.*

class CreateSceneDeviceParamActivity : BaseActivity<ActivityCreateSceneDeviceParamBinding, CreateSceneDeviceParamActivityModel>() {
    companion object {
        const val REQUEST_CODE = 1001
        fun start(context: Activity?, device: SceneDeviceInfo) {
            if (context == null) return
            val starter = Intent(context, CreateSceneDeviceParamActivity::class.java)
                .putExtra("device", device)
            // The caller receives the result in onActivityResult, matched against REQUEST_CODE
            // 1001.
            context.startActivityForResult(starter, REQUEST_CODE)
        }
    }

    private lateinit var device: SceneDeviceInfo
    private lateinit var adapter: DeviceParamAdapter


    override fun initParam() {
        super.initParam()
        // initViewModel dereferences device, so this lateinit must be assigned before it runs; a
        // missing extra makes the cast throw.
        device = intent.getSerializableExtra("device") as SceneDeviceInfo
    }

    override fun initViewModel(): CreateSceneDeviceParamActivityModel {
        return CreateSceneDeviceParamActivityModel(device.id.toString())
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.scene_create_device_param_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.paramList.observe(this) {
            val list = it.map { device ->
                SceneDeviceParamEntity(false, device)
            }
            adapter.setList(list)
            // The save button is only ever made visible here and is never hidden again if a later
            // refresh yields an empty list.
            if (adapter.data.isNotEmpty()) {
                btn_save.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.refresh()
    }

    private fun initView() {
        refreshLayout.setColorSchemeResources(R.color.theme_blue)
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The spinner stops after a fixed 2000 ms whether or not the refresh has finished.
            refreshLayout.postDelayed({
                refreshLayout.isRefreshing = false
            }, 2000)
        }

        adapter = DeviceParamAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Selecting an item clears any other selection on the same loop
            adapter.data.forEach {
                if(it.item.loopNumber == item.item.loopNumber){
                    // Example: A and B share loop 1 and A is checked; tapping B clears A, then
                    // checks B. Tapping a checked A clears nothing and just unchecks A.
                    if(!item.check){
                        it.check = false
                    }
                }
            }
            item.check = !item.check
            adapter.notifyDataSetChanged()
        }

        recycler_device.adapter = adapter
        btn_save.onDebounceClick {
            val collect = adapter.data.filter {
                it.check
            }.map {
                it.item
            }
            if (collect.isEmpty()) {
                viewModel.showToast(getString(R.string.scene_create_device_param_tip1))
                return@onDebounceClick
            }

            val deviceLoop = SceneDeviceLoop(device, collect)
            val ifDevice = SceneConditionIfDevice(deviceLoop)
            // The result reuses the incoming intent, so it still carries the "device" extra
            // alongside "item".
            setResult(RESULT_OK, intent.putExtra("item", ifDevice))
            finish()
        }
    }
}
