/*
 * Lets the user pick one trigger for a scene: run it manually, set a time, or choose a device of
 * some type. The choice goes back to the caller as an activity result. The conditionIndex extra
 * decides which options appear and which time picker opens, and isEdit with sceneType narrows the
 * options to the kind already chosen. Device and time choices open further screens;
 * onActivityResult tags their results with conditionIndex and finishes, so each answer passes back
 * up the chain.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allen.library.SuperTextView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R
import com.evrivex.module_scene.config.SceneConditionIfManual
import com.evrivex.module_scene.databinding.ActivityCreateSceneConditionBinding
import com.evrivex.module_scene.vm.CreateSceneConditionActivityModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import java.io.Serializable

class CreateSceneConditionActivity :
    BaseActivity<ActivityCreateSceneConditionBinding, CreateSceneConditionActivityModel>() {

    /*  "condition_main","condition_or","condition_and"*/
    private var conditionIndex: String = ""
    /**
     * Created in initView before the deviceTypeList observer is registered, so setList always
     * finds it. In edit mode for manual or timing scenes it is filled but never attached to the
     * RecyclerView.
     */
    private var adapter: ConditionDeviceTypeAdapter? = null
    /**
     * Compared with localized labels from string resources, so it must hold the exact text of
     * scene_manual or scene_create_label_timing to match those branches.
     */
    private var sceneType: String = ""
    private var isEdit: Boolean = false

    override fun getTitleText(): CharSequence? {
        return getString(R.string.scene_create_step1_title)
    }

    override fun initViewModel(): CreateSceneConditionActivityModel {
        // Falls back to an empty id when the extra is missing; the model's homeId is later passed
        // on to the device list.
        val placeId = intent.getStringExtra("homeId") ?: ""
        return CreateSceneConditionActivityModel(placeId)
    }

    override fun initParam() {
        super.initParam()
        conditionIndex = intent.getStringExtra("conditionIndex") ?: ""
        sceneType = intent.getStringExtra("sceneType") ?: ""
        isEdit = intent.getBooleanExtra("isEdit", false)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.deviceTypeList.observe(this) {
            adapter?.setList(it)
        }
        // First load of device types; the pull-to-refresh listener repeats this call.
        viewModel.refresh()
    }

    private fun initView() {
        // Manual is offered only for the main condition; OR and AND conditions hide it from the
        // start.
        findViewById<SuperTextView>(R.id.stv_if_manual).visibility =
            if (conditionIndex == CONDITION_MAIN) View.VISIBLE else View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.theme_blue)

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
            // The spinner is cleared after a fixed 2000 ms, whether or not the refresh has
            // finished.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }

        adapter = ConditionDeviceTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                this@CreateSceneConditionActivity.adapter?.getItem(position)?.let {
                    CreateSceneDeviceListActivity.start(this@CreateSceneConditionActivity, viewModel.homeId, it.deviceType)
                }
            }
        }
        // Example: a sceneType equal to the scene_manual text hides timing and leaves the list
        // without an adapter, so only manual remains. A sceneType matching neither known label
        // hides both and shows only device types.
        if (isEdit) {
            when (sceneType) {
                // 显示当前
                getString (R.string.scene_manual) -> {
                    findViewById<SuperTextView>(R.id.stv_if_timing).visibility = View.GONE
                }

                getString (R.string.scene_create_label_timing) -> {
                    findViewById<SuperTextView>(R.id.stv_if_manual).visibility = View.GONE
                }

                else -> {
                    findViewById<SuperTextView>(R.id.stv_if_timing).visibility = View.GONE
                    findViewById<SuperTextView>(R.id.stv_if_manual).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recycler_device_type).adapter = adapter
                }
            }
        } else {
            findViewById<RecyclerView>(R.id.recycler_device_type).adapter = adapter
        }
        findViewById<SuperTextView>(R.id.stv_if_manual).onDebounceClick {
            // Returns this screen's own launching intent, so the caller also gets back its extras,
            // such as conditionIndex, together with the item.
            setResult(RESULT_OK, intent?.putExtra("item", SceneConditionIfManual as Serializable))
            finish()
        }
        findViewById<SuperTextView>(R.id.stv_if_timing).onDebounceClick {
            // OR and AND conditions pick a time range; the main condition picks a single point in
            // time.
            if (conditionIndex == CONDITION_OR || conditionIndex == CONDITION_AND) {
                CreateScenePickTimeRangeActivity.start(this)
            } else {
                CreateScenePickTimeWhenActivity.start(this)
            }


        }
        // Runs after the adapter setup, so AND conditions never show device types even when an
        // adapter is attached.
        if (conditionIndex == CONDITION_AND) {
            findViewById<RecyclerView>(R.id.recycler_device_type).visibility = View.GONE
        }

    }


    override fun initEnd() {
        super.initEnd()
        // Opens the next step at once, while this screen stays underneath to relay its result
        // through onActivityResult.
        if (intent.getBooleanExtra("autoTiming", false)) {
            CreateScenePickTimeWhenActivity.start(this)
        }
        if (intent.getBooleanExtra("autoDevice", false)) {
            // Uses the SceneDeviceInfo overload, which itself jumps straight on to the parameter
            // screen.
            intent.getSerializableExtra("sceneDeviceInfo")?.let {
                CreateSceneDeviceListActivity.start(
                    this,
                    viewModel.homeId,
                    it as SceneDeviceInfo
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results leave this screen open so the user can choose again.
        if (resultCode == RESULT_OK) {
            if (requestCode == CreateSceneDeviceListActivity.REQUEST_CODE
                || requestCode == 1101
                || requestCode == 1201
            ) {
                // Tags the result so the caller knows which slot the condition fills. When data is
                // null, the result carries no extras at all.
                data?.putExtra("conditionIndex", conditionIndex)
                setResult(
                    RESULT_OK, data
                )
                finish()
            }
        }
    }

    companion object {
        const val CONDITION_MAIN = "condition_main"
        const val CONDITION_OR = "condition_or"
        const val CONDITION_AND = "condition_and"
        const val IS_TIMING = 1
        const val IS_MANUAL = 0
        const val REQUEST_CODE = 902
        /**
         * Request code 902 is what callers match in their own onActivityResult; a null context
         * starts nothing.
         */
        fun start(
            context: Activity?,
            homeId: String,
            conditionIndex: String,
            sceneType: String,
            isEdit: Boolean
        ) {
            val intent = Intent(context, CreateSceneConditionActivity::class.java)
            intent.putExtra("conditionIndex", conditionIndex)
            intent.putExtra("homeId", homeId)
            intent.putExtra("sceneType", sceneType)
            intent.putExtra("isEdit", isEdit)
            context?.startActivityForResult(
                intent, REQUEST_CODE
            )
        }

        fun autoTiming(context: Activity?, homeId: String) {
            val intent = Intent(context, CreateSceneConditionActivity::class.java)
            intent.putExtra("autoTiming", true)
            intent.putExtra("conditionIndex", CONDITION_MAIN)
            intent.putExtra("homeId", homeId)
            context?.startActivityForResult(
                intent, REQUEST_CODE
            )
        }

        fun autoDevice(
            context: Activity?,
            homeId: String,
            sceneDeviceInfo: SceneDeviceInfo
        ) {
            val intent = Intent(context, CreateSceneConditionActivity::class.java)
            intent.putExtra("autoDevice", true)
            intent.putExtra("sceneDeviceInfo", sceneDeviceInfo)
            intent.putExtra("conditionIndex", CONDITION_MAIN)
            intent.putExtra("homeId", homeId)
            context?.startActivityForResult(
                intent, REQUEST_CODE
            )
        }
    }
}
