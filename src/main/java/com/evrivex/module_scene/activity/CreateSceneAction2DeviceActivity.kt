/*
 * The second step of adding a scene action: it lists the devices of one type in a place and opens
 * the loop screen for the chosen device. The place and type come from the intent and go to the
 * view model, whose deviceList fills the adapter after refresh(). The second start() also passes a
 * device and "type" "2", so initEnd opens that device's loop screen at once. An OK result under
 * request code 1501 is passed back to the caller, and then this screen closes.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R
import com.evrivex.module_scene.databinding.ActivityCreateSceneAction2DeviceBinding
import com.evrivex.module_scene.vm.CreateSceneAction2DeviceActivityModel

class CreateSceneAction2DeviceActivity :
    BaseActivity<ActivityCreateSceneAction2DeviceBinding, CreateSceneAction2DeviceActivityModel>() {

    companion object {
        const val REQUEST_CODE = 1401
        fun start(context: Activity?, placeId: String, deviceType: String) {
            // A null activity means nothing is started.
            context?.apply {
                val intent = Intent(context, CreateSceneAction2DeviceActivity::class.java)
                intent.putExtra("deviceType", deviceType)
                intent.putExtra("placeId", placeId)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }

        fun start(
            context: Activity?,
            placeId: String,
            sceneDeviceInfo: SceneDeviceInfo
        ) {
            context?.apply {
                val intent = Intent(context, CreateSceneAction2DeviceActivity::class.java)
                intent.putExtra("sceneDeviceInfo", sceneDeviceInfo)
                intent.putExtra("placeId", placeId)
                intent.putExtra("deviceType", sceneDeviceInfo.deviceType)
                // This marker makes initEnd skip the list and go straight to this device's loops.
                intent.putExtra("type", "2")
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    private lateinit var adapter: Action2DeviceListAdapter
    private var deviceType: String? = null

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty type here, so the field is null only before this runs.
        deviceType = intent?.getStringExtra("deviceType") ?: ""
    }

    /**
     * deviceType is read in initParam; if the base class calls this method first, the model gets
     * an empty type.
     */
    override fun initViewModel(): CreateSceneAction2DeviceActivityModel {
        return CreateSceneAction2DeviceActivityModel(
            intent?.getStringExtra("placeId") ?: "",
            deviceType ?: ""
        )
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.scene_create_action_title)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // adapter is lateinit, so it must be assigned here before the observer below can call
        // setList.
        initView()
        viewModel.deviceList.observe(this) {
            adapter.setList(it)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.refresh()
    }

    override fun initEnd() {
        super.initEnd()
        // type "2": a device was passed in, open its loop screen directly
        if (intent?.getStringExtra("type").toString() == "2") {
            intent?.getSerializableExtra("sceneDeviceInfo")?.apply {
                // The extra is cast back to SceneDeviceInfo because only the second start() puts
                // it together with type "2".
                CreateSceneAction3DeviceLoopActivity.start(
                    this@CreateSceneAction2DeviceActivity,
                    this as SceneDeviceInfo
                )
            }
        }
    }

    private fun initView() {
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setColorSchemeResources(R.color.theme_blue)
        refreshLayout.setOnRefreshListener {
            //刷新数据
            viewModel.refresh()
            // As on the type screen, the spinner stops after two seconds whatever the reload does.
            refreshLayout.postDelayed({ refreshLayout.isRefreshing = false }, 2000)
        }
        adapter = Action2DeviceListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                adapter.getItem(position).apply {
                    CreateSceneAction3DeviceLoopActivity.start(
                        this@CreateSceneAction2DeviceActivity,
                        this
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_device).adapter = adapter

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handed up unchanged; the type screen receives it under 1401 and forwards
        // it to its own caller in turn.
        if (resultCode == RESULT_OK && requestCode == 1501) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

}
