/*
 * The first step of adding a scene action: it lists device types for a home and forwards the
 * action that the later screens build. The view model loads the types for the home id, and a
 * tapped type opens CreateSceneAction2DeviceActivity with the place and that type. When a device
 * is passed in, initEnd skips the list and opens the device screen for that device. An OK result
 * from the device screen is passed unchanged to this screen's caller, and then this screen closes.
 * edit() does not open this screen at all; it goes straight to the loop screen.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.entity2.SceneDeviceType
import com.evrivex.module_scene.R
import com.evrivex.module_scene.databinding.ActivityCreateSceneAction1Binding
import com.evrivex.module_scene.vm.CreateSceneAction1ActivityModel

class CreateSceneAction1Activity :
    BaseActivity<ActivityCreateSceneAction1Binding, CreateSceneAction1ActivityModel>() {

    companion object {
        const val REQUEST_CODE = 1601

        fun start(context: Activity, homeId: String) {
            val intent = Intent(context, CreateSceneAction1Activity::class.java)
            intent.putExtra("homeId", homeId)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * With a device given, the screen goes straight on to that device's loops.
         */
        fun start(context: Activity, placeId: String, sceneDeviceInfo: SceneDeviceInfo) {
            val intent = Intent(context, CreateSceneAction1Activity::class.java)
            intent.putExtra("homeId", placeId)
            intent.putExtra("sceneDeviceInfo", sceneDeviceInfo)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Edits an action row: the device's loop screen opens with the row's loops checked and
         * answers the caller under CreateSceneAction3DeviceLoopActivity.REQUEST_CODE_EDIT. A row
         * holds one device, so its devTag is 0; the caller knows the row. The loops stay those of
         * the same device, so the home is not needed.
         */
        fun edit(context: Activity, homeId: String, sceneDeviceInfo: SceneDeviceInfo, loops: List<SceneDeviceParam>) {
            // Each loop becomes its name followed by its action text, and the entries are joined
            // by commas; for example, loops named L1 and L2 with actions "on" and "off" give
            // "L1on,L2off".
            val checkedLoops = loops.joinToString(",") { it.loopName + it.actionMsg }
            CreateSceneAction3DeviceLoopActivity.edit(context, sceneDeviceInfo, checkedLoops, "", 0)
        }
    }

    private var sceneDeviceInfo: SceneDeviceInfo? = null

    override fun initViewModel(): CreateSceneAction1ActivityModel {
        // The "homeId" extra is used as the view model's placeId, or an empty string when it is
        // missing.
        return CreateSceneAction1ActivityModel(intent?.getStringExtra("homeId") ?: "")
    }

    override fun initParam() {
        super.initParam()
        sceneDeviceInfo = intent?.getSerializableExtra("sceneDeviceInfo") as SceneDeviceInfo?
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // initView creates the adapter first, so the observer below has a list to fill.
        initView()
        viewModel.deviceTypeList.observe(this) {
            adapter?.setList(it)
        }
        viewModel.refresh()
    }

    private var adapter: ConditionDeviceTypeAdapter? = null

    override fun getTitleText(): CharSequence {
        return getString(R.string.scene_create_action_title)
    }

    override fun initEnd() {
        super.initEnd()
        // a device passed in skips the type list and goes straight to the device screen
        sceneDeviceInfo?.apply {
            // This screen stays below the device screen, so that screen's result still comes back
            // here and is forwarded.
            CreateSceneAction2DeviceActivity.start(this@CreateSceneAction1Activity, viewModel.placeId, this)
        }
    }

    private fun initView() {

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_blue)
        swipeRefreshLayout.setOnRefreshListener {
            //刷新数据
            viewModel.refresh()
            // The spinner stops after a fixed two seconds, whether or not the reload has finished.
            swipeRefreshLayout.postDelayed({ swipeRefreshLayout.isRefreshing = false }, 2000)
        }
        adapter = ConditionDeviceTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                adapter?.getItem(position)?.let {
                    // The type's deviceType string is passed on, not its display name.
                    CreateSceneAction2DeviceActivity.start(
                        this@CreateSceneAction1Activity, viewModel.placeId, it.deviceType
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_device_type).adapter = adapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result under the device screen's request code is forwarded; a cancelled step
        // leaves this list open so another type can be chosen.
        if (resultCode == RESULT_OK && requestCode == CreateSceneAction2DeviceActivity.REQUEST_CODE) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * The class name here refers to this nested adapter, which labels each row with
     * deviceTypeName.
     */
    class ConditionDeviceTypeAdapter :
        BaseQuickAdapter<SceneDeviceType, BaseViewHolder>(R.layout.item_create_scene_device_type) {
        override fun convert(holder: BaseViewHolder, item: SceneDeviceType) {
            holder.getView<SuperTextView>(R.id.stv_device_type).setLeftString(item.deviceTypeName)
        }
    }

}
