/*
 * Lets the user pick which loop actions of one scene device go into a scene action, then returns
 * the choice to the calling screen as an activity result. Callers launch it through start for a
 * new action or edit for an existing one; edit also passes the previously checked entries plus two
 * tags that come back unchanged. initParam has to run before initViewModel, because the view model
 * is built from the device id. initView has to run before the paramList observer fills the
 * adapter. Each row pairs a loop info with a check flag, and saving wraps the checked infos in a
 * SceneActionDevice.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneDeviceInfo
import com.evrivex.module_scene.R
import com.evrivex.module_scene.config.SceneActionDevice
import com.evrivex.module_scene.config.SceneDeviceLoop
import com.evrivex.module_scene.databinding.ActivityCreateSceneAction3DeviceLoopBinding
import com.evrivex.module_scene.vm.CreateSceneAction3DeviceLoopActivityModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable

class CreateSceneAction3DeviceLoopActivity :
    BaseActivity<ActivityCreateSceneAction3DeviceLoopBinding, CreateSceneAction3DeviceLoopActivityModel>() {


   private lateinit var device: SceneDeviceInfo
   private var isEdit = false
   private  val checkedLoops = mutableListOf<String>()
   private  var groupTag = ""
   private  var devTag = -1

    private lateinit var adapter: DeviceLoopAdapter


    override fun initParam() {
        super.initParam()
        device = intent?.getSerializableExtra("device") as SceneDeviceInfo
        isEdit = intent.getBooleanExtra("isEdit",false)
        if(isEdit){
            // Entries are loopName and actionMsg joined with no separator, such as "L1on,L2off",
            // which becomes ["L1on","L2off"]; a missing extra becomes one empty entry.
            checkedLoops.addAll(intent.getStringExtra("checkedLoops").orEmpty().split(","))
            groupTag = intent.getStringExtra("groupTag").orEmpty()
            devTag = intent.getIntExtra("devTag",-1)
        }
    }

    override fun getTitleText() = getString(R.string.scene_create_action_title)

    override fun initViewModel() = CreateSceneAction3DeviceLoopActivityModel(device.id.toString())

    override fun initViewObservable() {
        super.initViewObservable()

        initView()

        viewModel.paramList.observe(this) {

           val list =  it.map { info ->
                val checked = checkedLoops.firstOrNull {
                    it == info.loopName + info.actionMsg }!=null

                SceneDeviceLoopEntity(checked,info)
            }


            adapter.setList(list)
            // The save button is shown once at least one row exists and is not hidden again here.
            if (!adapter.data.isNullOrEmpty())
                findViewById<QMUIRoundButton>(R.id.btn_save).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        viewModel.refresh()
    }

    private fun initView() {

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setColorSchemeResources(R.color.theme_blue)
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The spinner is cleared after a fixed 2000 ms, whether or not the refresh has
            // finished.
            refreshLayout.postDelayed({
                refreshLayout.isRefreshing = false
            }, 2000)
        }


        adapter = DeviceLoopAdapter()


        adapter.setOnItemClickListener { _, _, position ->
           val item =  adapter.getItem(position)


            // selecting an item unchecks the other entries of the same loop
            adapter.data.forEach {
                if(it.item.loopNumber == item.item.loopNumber){
                    // The test uses the clicked row's state before the toggle, so clicking a
                    // checked row only unchecks that row. Clicking an unchecked row clears it and
                    // its siblings, then the toggle below sets it, leaving at most one checked row
                    // per loopNumber.
                    if(!item.check)
                        it.check = false

                }
            }
            item.check = !item.check
            adapter.notifyDataSetChanged()


        }


        findViewById<RecyclerView>(R.id.recycler_action).adapter = adapter


        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {

            val checkItems = adapter.data.filter { it.check }.map { it.item }
            // With nothing checked, a toast is shown and the activity stays open.
            if(checkItems.isEmpty()){
             viewModel.showToast(getString(R.string.scene_create_step2_tip4))
                return@onDebounceClick
            }

           val info =  SceneDeviceLoop(device,checkItems)
           val actionDevice =  SceneActionDevice(info)

            if(isEdit)
                // The launching intent is reused as the result, so its original extras travel back
                // together with item, tag and devTag.
                setResult(RESULT_OK, intent.putExtra("item", actionDevice).putExtra("tag",groupTag).putExtra("devTag",devTag))
            else
                setResult(RESULT_OK, intent.putExtra("item", actionDevice))
            finish()



        }

    }


    companion object {

        /**
         * The two codes let the caller's result handler tell a new action apart from an edited
         * one.
         */
        const val REQUEST_CODE = 1501
        const val REQUEST_CODE_EDIT = 1502

        fun start(context: Activity?,device: SceneDeviceInfo) {
            // A null context means nothing is launched.
            context ?: return
            val startIntent = Intent(context, CreateSceneAction3DeviceLoopActivity::class.java)
            startIntent.putExtra("device",device as Serializable)
            context.startActivityForResult(startIntent, REQUEST_CODE)
        }

        fun edit(context: Activity?,device: SceneDeviceInfo,checkedLoops:String, groupTag: String,devTag: Int) {
            context ?: return
            val startIntent = Intent(context, CreateSceneAction3DeviceLoopActivity::class.java)
            startIntent.putExtra("isEdit",true)
            startIntent.putExtra("device",device as Serializable)
            startIntent.putExtra("checkedLoops",checkedLoops)
            startIntent.putExtra("groupTag",groupTag)
            startIntent.putExtra("devTag",devTag)

            context.startActivityForResult(startIntent, REQUEST_CODE_EDIT)
        }
    }
}
