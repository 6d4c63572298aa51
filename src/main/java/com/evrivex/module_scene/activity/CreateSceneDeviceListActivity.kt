/*
 * Lists a place's devices of one type so the user can pick one for a scene condition, then hands
 * the pick to CreateSceneDeviceParamActivity. The model is built from the placeId and deviceType
 * extras and loads on initData and on pull-to-refresh. An OK result under request code 1001 is
 * forwarded unchanged to this screen's caller, and the screen closes. When a SceneDeviceInfo extra
 * is present, initEnd skips the selection and opens the parameter screen with it.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R
import com.evrivex.module_scene.databinding.ActivityCreateSceneDeviceListBinding
import com.evrivex.module_scene.vm.CreateSceneDeviceListActivityModel

class CreateSceneDeviceListActivity :
    BaseActivity<ActivityCreateSceneDeviceListBinding, CreateSceneDeviceListActivityModel>() {

    /**
     * Set in initView, which initViewObservable calls before observing deviceList, so the observer
     * never reads it uninitialized.
     */
    private lateinit var adapter: DeviceListAdapter
    private lateinit var deviceType: String
    override fun getTitleText(): CharSequence? {
        return getString(R.string.scene_create_condition_device_title)
    }

    override fun initParam() {
        super.initParam()
        // Must run before initViewModel, which reads this lateinit value to build the model.
        deviceType = intent?.getStringExtra("deviceType") ?: ""
    }

    override fun initViewModel(): CreateSceneDeviceListActivityModel {

        val placeId = intent.getStringExtra("placeId") ?: ""
        return CreateSceneDeviceListActivityModel(placeId, deviceType)
    }

    override fun initViewObservable() {
        super.initViewObservable()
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
        intent.getSerializableExtra("sceneDeviceInfo")?.let {
            // Reached from the condition screen's autoDevice path; this list stays below to relay
            // the parameter result.
            CreateSceneDeviceParamActivity.start(this, it as SceneDeviceInfo)
        }
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.theme_blue)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.refresh()
            // The spinner is hidden after a fixed 2000 ms, not when loading ends.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            }, 2000)
        }
        adapter = DeviceListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = this@CreateSceneDeviceListActivity.adapter.getItem(position)
                CreateSceneDeviceParamActivity.start(this@CreateSceneDeviceListActivity, item)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_device).adapter = adapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only results under 1001 are relayed. They reach CreateSceneConditionActivity under
            // request code 901, where conditionIndex is added.
            if (requestCode == 1001) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 901
        fun start(context: Activity?, placeId: String, deviceType: String) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, CreateSceneDeviceListActivity::class.java)
            intent.putExtra("deviceType",deviceType)
            intent.putExtra("placeId",placeId)
            context.startActivityForResult(
                intent, REQUEST_CODE
            )
        }
        /**
         * Also stores the SceneDeviceInfo so initEnd opens the parameter screen at once;
         * deviceType is taken from it so the list still loads the matching type.
         */
        fun start(context: Activity?, placeId: String, sceneDeviceInfo: SceneDeviceInfo) {
            context ?: return
            val intent = Intent(context, CreateSceneDeviceListActivity::class.java)
            intent.putExtra("deviceType",sceneDeviceInfo.deviceType)
            intent.putExtra("sceneDeviceInfo",sceneDeviceInfo)
            intent.putExtra("placeId",placeId)
            context.startActivityForResult(
                intent, REQUEST_CODE
            )
        }
    }

}
