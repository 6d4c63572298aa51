/*
 * Shows the current home's scenes in three grids: manual, trigger-based ("touch") and timed. It
 * lets the user create, edit, run or enable them. initViewObservable wires pull-to-refresh and the
 * toolbar, builds the three adapters, and only then registers the list observers, so each list
 * lands in an adapter that already exists. The activity-scoped home model's currentHome feeds
 * viewModel.init, so the lists follow whichever home the activity selects. Every tap action reads
 * viewModel.homeId and then either opens CreateSceneActivity or calls into the view model.
 */
package com.evrivex.module_scene.fragment

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.model.HomeFragmentModel
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.evrivex.module_scene.R
import com.evrivex.module_scene.activity.CreateSceneActivity
import com.evrivex.module_scene.adapter.AutoSceneAdapter
import com.evrivex.module_scene.adapter.AutoSceneEnableListener
import com.evrivex.module_scene.adapter.ManualSceneAdapter
import com.evrivex.module_scene.databinding.FragmentSceneBinding
import com.evrivex.module_scene.vm.SceneFragmentModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_scene.*

/**
 * 场景页
 */
class SceneFragment : BaseNavFragment<FragmentSceneBinding, SceneFragmentModel>() {

    private var manualAdapter: ManualSceneAdapter? = null
    private var autoAdapter: AutoSceneAdapter? = null
    private var timingAdapter: AutoSceneAdapter? = null
    // Scoped to the host activity rather than this fragment, so it is shared with other screens
    // and is the source of which home is shown here.
    private val homeModel by activityViewModels<HomeFragmentModel>()

    override fun initViewModel(): SceneFragmentModel = SceneFragmentModel()

    override fun initViewObservable() {
        super.initViewObservable()
        //颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_blue)
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // The spinner is cleared after a fixed 2000 ms whether or not the refresh has
            // finished; the delay is posted through the toolbar view.
            toolbar.postDelayed({ swipeRefreshLayout.isRefreshing = false }, 2000)
        }
        setupToolbar()
        setupManualScene()
        setupAutoScene()
        setupTimingScene()
        // Unlike the other two sections, the manual section's header and grid are never hidden,
        // even when its list is empty.
        viewModel.manualList.observe(this, Observer {
            manualAdapter?.setList(it)
        })
        viewModel.touchList.observe(this, Observer {
            autoAdapter?.setList(it)
            // The header label and the grid are hidden together when the list is empty, so an
            // empty touch list leaves no title over a blank area.
            tv_auto.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            recycler_auto.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.timingList.observe(this, Observer {
            timingAdapter?.setList(it)
            tv_timing.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            recycler_timing.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
        })
        // Every delivery of the current home, including the first one, re-initialises the view
        // model for that home.
        homeModel.currentHome.observe(this, Observer {
            viewModel.init(it)
        })
    }

    private fun setupToolbar() {
        toolbar.findViewById<QMUIAlphaImageButton>(R.id.btn_back).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.title).text = getString(R.string.scene_title)
        val btnAdd = toolbar.findViewById<QMUIAlphaImageButton>(R.id.btn_right_menu)
        btnAdd.visibility = View.VISIBLE
        btnAdd.setImageResource(R.mipmap.ic_toolbar_menu_add)
        btnAdd.onDebounceClick {
            // The add button does nothing until a home is loaded and HomeHelper allows adding in a
            // shared home; a null homeId also skips it.
            if (viewModel.home == null) return@onDebounceClick
            if (!HomeHelper.isShareHomeAddDelete()) return@onDebounceClick
            viewModel.homeId?.let { it1 -> CreateSceneActivity.start(context, it1) }
        }
    }

    //手动场景
    private fun setupManualScene() {
        manualAdapter = ManualSceneAdapter()
        // Each grid gets its own decoration with the same arguments (4 columns, 10 dp and 12 dp),
        // so change all three together.
        recycler_manual.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 12),
                false
            )
        )
        manualAdapter?.addChildClickViewIds(R.id.btn_action)
        // Tapping the action button inside a card runs the scene after a confirmation dialog,
        // while tapping elsewhere on the card opens the editor.
        manualAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_action) {
                val scene: SceneListBean.SceneList? = manualAdapter?.getItem(position)
                if (scene != null) {
                    runManualScene(scene.sceneName, scene.id)
                }
            }
        }
        // The editor opens only when both the home id and the scene id are non-null and non-empty;
        // otherwise the tap is ignored.
        manualAdapter?.setOnItemClickListener { _, _, position ->
            val homeId = viewModel.homeId
            val sceneId: String? = manualAdapter?.getItem(position)?.id
            if (!homeId.isNullOrEmpty() && !sceneId.isNullOrEmpty()) {
                CreateSceneActivity.edit(context, homeId, sceneId)
            }
        }
        recycler_manual.adapter = manualAdapter
    }

    //自动场景
    private fun setupAutoScene() {
        // The automatic and timed adapters share the same toggle callback, which passes the switch
        // itself along with the scene id and its new checked state.
        autoAdapter = AutoSceneAdapter(object : AutoSceneEnableListener {
            override fun onChange(button: CompoundButton, sceneId: String, isCheck: Boolean) {
                //启用/禁用
                viewModel.enableAutoScene(button, sceneId, isCheck)
            }
        })
        autoAdapter!!.setOnItemClickListener { _, _, position ->
            val homeId = viewModel.homeId
            val sceneId: String? = autoAdapter?.getItem(position)?.id
            if (!homeId.isNullOrEmpty() && !sceneId.isNullOrEmpty()) {
                CreateSceneActivity.edit(
                    context,
                    homeId,
                    sceneId,
                )
            }
        }
        recycler_auto.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 12),
                false
            )
        )
        recycler_auto.adapter = autoAdapter
    }

    //定时场景
    private fun setupTimingScene() {
        // The timed section reuses AutoSceneAdapter; only the list fed to it through timingList
        // differs from the automatic section.
        timingAdapter = AutoSceneAdapter(object : AutoSceneEnableListener {
            override fun onChange(button: CompoundButton, sceneId: String, isCheck: Boolean) {
                //启用/禁用
                viewModel.enableAutoScene(button, sceneId, isCheck)
            }
        })

        timingAdapter!!.setOnItemClickListener { _, _, position ->
            val homeId = viewModel.homeId
            val sceneId: String? = timingAdapter?.getItem(position)?.id
            if (!homeId.isNullOrEmpty() && !sceneId.isNullOrEmpty()) {
                CreateSceneActivity.edit(context, homeId, sceneId)
            }
        }
        recycler_timing.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 12),
                false
            )
        )
        recycler_timing.adapter = timingAdapter
    }

    //场景运行
    private fun runManualScene(sceneName: String, sceneId: String) {
        // The tip text embeds sceneName, and viewModel.runManualScene is called only from the
        // dialog's confirm callback.
        Components.showMessageNegativeDelDialog2(
            context,
            getString(R.string.common_dialog_title_tip),
            getString(R.string.scene_run_manual_tip, sceneName)
        ) { viewModel.runManualScene(sceneId) }
    }
}
