/*
 * Shows the regions of one place as an expandable list that can be dragged into a new order, and
 * lets the user add, rename and delete regions. The place comes in through the routing library's
 * injection and is handed to RegionListModel, which loads the regions and sends each change to the
 * server. The editMode flag is shared by the toolbar button, the click handlers and deleteRegion,
 * and it is passed on to the adapter. Each loaded list replaces the adapter's rows in full, and
 * the list is fetched again after a region is added and on pull-to-refresh.
 */
package com.evrivex.module_place.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.entity2.place.RegionTypeBean
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.qm.Components2
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.NodeRegion
import com.evrivex.module_place.adapter.OnItemDragEnd
import com.evrivex.module_place.adapter.RegionListDragAdapter
import com.evrivex.module_place.databinding.ActivityRegionListBinding
import com.evrivex.module_place.vm.RegionListModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

/**
 * 区域列表
 */
class RegionListActivity :
    BaseActivity<ActivityRegionListBinding, RegionListModel>() {

    /**
     * Created in initView. Every handler reaches it through safe calls, so a call made before it
     * exists does nothing.
     */
    private var adapter: RegionListDragAdapter? = null

    /**
     * 默认不开启编辑模式
     */
    private var editMode: Boolean = false

    /**
     * Filled from the intent extra "place" by the generated injector. It must be set before
     * initViewModel runs, because the `!!` there throws if it is null.
     */
    @Autowired
    @JvmField
    var place: PlaceDetailBean? = null

    override fun getTitleText(): CharSequence? {
        return getString(R.string.region_title)
    }


    override fun initViewModel(): RegionListModel {
        return RegionListModel(place!!)
    }

    /**
     * initView runs first so that the adapter exists before the observer can deliver a list to it.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.regionList.observe(this, Observer {
            // Each region is wrapped in a NodeRegion. A null list passes null through to setList.
            adapter?.setList(it?.map { NodeRegion(it) })
        })

        viewModel.fetchRegionList()

    }


    private fun initView() {
        adapter = RegionListDragAdapter(object : OnItemDragEnd {
            override fun onDragEnd(regionId: Long, newPosition: Int) {
                // The callback's regionId and newPosition are not used. Instead the adapter's
                // whole new order is sent in one update.
                viewModel.updatePosition(adapter?.getNewIndex() ?: emptyList())
            }
        })

        //item点击事件
        adapter?.also {
            // Expand and collapse work only outside edit mode and drag mode, so a tap made while
            // reordering does not change the tree.
            it.setOnItemClickListener { _, _, position ->
                if (editMode || adapter?.getDragMode() == true) return@setOnItemClickListener
                val node = adapter?.getItem(position)
                if (node is NodeRegion) {
                    //展开和折叠动作
                    if (node.isExpanded) {
                        adapter?.collapse(position)
                    } else {
                        // Opening one region also collapses whichever other region is open, so at
                        // most one stays expanded.
                        adapter?.expandAndCollapseOther(position)
                    }
                }
            }

            //启动拖动
            it.setOnItemLongClickListener { _, _, position ->
                if (!editMode) return@setOnItemLongClickListener false
                // Only region nodes can start a drag. The event is consumed in edit mode even when
                // the node is not a region. Outside edit mode it returns false, so normal handling
                // goes on.
                if (adapter?.getItem(position) is NodeRegion) {
                    adapter?.setDragMode(true)
                }
                true
            }

            //子item点击监听
            it.setOnItemChildClickListener { _, view, position ->
                val node = adapter?.getItem(position) as NodeRegion?
                node?.apply {
                    regionListBean?.let {
                        // The `!!` on regionId and regionName throws if the server left either one
                        // null.
                        if (view.id == R.id.iv_menu_edit) {
                            //修该区域名称
                            upRegionName(it.regionId!!, position)
                        } else if (view.id == R.id.iv_menu_delete) {
                            //删除区域
                            if (it.deviceList?.isNotEmpty() == true) {
                                // A region that still has devices is not deleted. Only the tip is
                                // shown and no dialog opens.
                                viewModel.showToast(getString(R.string.region_delete_tip2))
                            } else {
                                deleteRegion(it.regionId!!, it.regionName!!, position)
                            }

                        }
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_region).adapter = adapter

        //刷新
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.theme_blue
            )
        )
        // The spinner is stopped by a fixed 2000 ms timer, not when the fetch ends. A slow or
        // failed fetch still clears it.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.fetchRegionList()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }

    }

    override fun initEnd() {
        super.initEnd()
        //编辑事件
        findViewById<QMUIAlphaImageButton>(R.id.btn_right_menu).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_personal_room_edit)
            onDebounceClick {
                // Each tap flips the mode and passes it to the adapter. The icon shows the action
                // the next tap will take.
                editMode = !editMode
                adapter?.setEditMode(editMode)
                setImageResource(
                    if (editMode)
                        R.mipmap.ic_done
                    else R.mipmap.ic_personal_room_edit
                )
            }
        }

        //添加菜单
        findViewById<QMUIAlphaImageButton>(R.id.btn_right_menu2).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_toolbar_menu_add)
            onDebounceClick {
                showAddMenu()
            }
        }

    }

    /**
     * 修改区域名称
     */
    private fun upRegionName(regionId: Long, position: Int) {
        Components.showInputTextDialog(this, getString(R.string.region_up_name)) {
            // The row is updated locally at once, without waiting for the server. If updateName
            // fails, the screen keeps showing the new name until the list is fetched again.
            viewModel.updateName(regionId, it)
            //刷新当前项数据
            (adapter?.getItem(position) as NodeRegion?)?.regionListBean?.regionName = it
            adapter?.notifyItemChanged(position)
        }
    }

    private fun deleteRegion(regionId: Long, regionName: String, position: Int) {

        Components.showMessageNegativeDelDialog2(
            this,
            getString(R.string.common_dialog_title_tip),
            "${getString(R.string.region_delete_tip)}$regionName"
        ) {
            // After the delete is requested, the row at the given position is removed straight
            // away. The timer below then runs once after 500 ms, because its interval equals its
            // total length.
            viewModel.deleteRegion(regionId)

            object : CountDownTimer(500, 500) {
                override fun onTick(p0: Long) {}
                override fun onFinish() {
                    //退出编辑模式
                    val rightMenu = findViewById<QMUIAlphaImageButton>(R.id.btn_right_menu)
                    // This flips the flag in the same way as the toolbar button rather than
                    // setting it to false, and it keeps the adapter and the icon in step.
                    editMode = !editMode
                    adapter?.setEditMode(editMode)
                    rightMenu.setImageResource(
                        if (editMode)
                            R.mipmap.ic_done
                        else R.mipmap.ic_personal_room_edit
                    )
                    viewModel.showToast(getString(R.string.region_add_tip3))
                }

            }.start()

            adapter?.removeAt(position)

        }
    }


    /**
     * 显示添加菜单
     */
    private fun showAddMenu() {
        val data = mutableListOf(
            getString(R.string.region_add_menu1),
            getString(R.string.region_add_menu2)
        )
        Components2.showListBottomSheet(
            this,
            getString(R.string.region_add_dialog_title),
            data
        ) { dialog, view, pos ->
            dialog.dismiss()
            // The chosen path starts 300 ms after the sheet is dismissed. pos[0] is the chosen
            // row: 0 picks from the server's region types, 1 asks for a custom name.
            findViewById<RecyclerView>(R.id.recycler_region).postDelayed({
                when (pos[0]) {
                    0 -> chooseRegionType()
                    1 -> showCustomRegion()
                }
            }, 300)


        }
    }

    /**
     * 选择区域名称
     */
    private fun chooseRegionType() {

        // Set by listener and read by okListener. While it is null, confirming shows a tip
        // and keeps the sheet open.
        var chooseType: RegionTypeBean? = null
        // Loading is shown before the request starts. doFinally hides it again whether the request
        // succeeds or fails, and errors are only printed.
        viewModel.showLoading()
        viewModel.getRegionTypeList()
            .doFinally {
                viewModel.dismissLoading()
            }
            .subscribe({
                // The sheet shows type names in server order, so a picked row index is also an
                // index into the loaded list.
                val regionTypeList = it.map { it.regionTypeName }.toMutableList()

                Components2.showListBottomSheet(
                    this,
                    getString(R.string.region_add_dialog_title),
                    regionTypeList,
                    false,
                    false,
                    true,
                    false,
                    mutableListOf(),
                    mutableListOf(),
                    true,
                    false,
                    true,
                    okListener = {
                        //确定按钮点击 底部对话框
                        if (chooseType == null) {
                            // Until a row is picked the sheet stays open and the tip is shown.
                            // Once a row is picked, OK closes the sheet and adds a region with
                            // that type's name.
                            viewModel.showToast(getString(R.string.region_add_tip1))
                        } else {
                            it.dismiss()
                            addRegion(chooseType?.regionTypeName ?: "")
                        }
                    },
                    listener = { dialog, view, positions ->
                        chooseType = it[positions[0]]
                        Log.d("chooseRegionType", chooseType?.regionTypeName.toString())
                    }
                )
            }, {
                it.printStackTrace()
            })
    }


    /**
     * 自定义区域名称
     */
    private fun showCustomRegion() {
        val inputView = View.inflate(this, R.layout.bottomsheet_single_input, null)
        val et_value = inputView.findViewById<EditText>(R.id.et_value).also {
            it.setHint(getString(R.string.region_add_hint1))
        }
        Components2.showCustomBottomDialog(
            this,
            inputView,
            getString(R.string.region_add_dialog_title)
        ) {
            it.dismiss()
            val value = et_value?.text?.toString()
            // Only null or empty input gets the default name. Input made of spaces only is sent as
            // it is.
            addRegion(if (value.isNullOrEmpty()) getString(R.string.region_add_default_name) else value)
        }
    }

    /**
     * 添加区域名称
     */
    @SuppressLint("CheckResult")
    private fun addRegion(regionName: String) {
        // Nothing is changed locally. On success the whole list is fetched again, so the new
        // region shows up through the regionList observer. On failure the error is only printed.
        viewModel.addRegion(regionName)
            .subscribe({
                viewModel.showToast(getString(R.string.region_add_tip2))
                //刷新列表
                viewModel.fetchRegionList()
            }, {
                it.printStackTrace()
            })
    }
}
